/*
 * Supplies horizontal pager pages from an array of Pic objects. A page is either an inline native
 * ad, when the pic's name is "ads", or an image loaded with Picasso at a width matched to the
 * screen. instantiateItem inflates a page, adds it to the container and returns that same view as
 * the page key, which isViewFromObject compares by identity. destroyItem destroys any ad views on
 * a page before removing it, and all pages share one ad request builder and the cached screen
 * width.
 */
package evlebex.com.br.gogame.ui.view.feed.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.Pic;
import evlebex.com.br.gogame.di.GoGameApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewsFeedHorizontalPageAdapter extends PagerAdapter {

    private Context context;

    /**
     * Created on the first ad page and reused to build the request for every later ad.
     */
    private AdRequest.Builder adRequestBuilder;
    /**
     * Holds only the most recently created ad view, since each ad page replaces it.
     */
    private NativeExpressAdView mNativeExpressAdView;
    private List<Pic> list = null;

    /**
     * Zero means not yet read, and the first image page fills it from the display metrics.
     */
    private int screenWidth = 0;

    public NewsFeedHorizontalPageAdapter(Context context, Pic[] values, ViewGroup pager) {
        this.context = context;

        list = new ArrayList<>(Arrays.asList(values));
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Wraps the position into the list's range the same way instantiateItem does, so position
        // 7 with 3 pics gives index 1. The modulo needs a non-empty list.
        position = position % getCount();
        destroyVirtualItem(container, position, object);
    }

    public void destroyVirtualItem(ViewGroup container, int position, Object object) {
        // Ad views sit inside the R.id.layout child, so they are searched for there and destroyed
        // to release them before the page leaves the container.
        View frame = ((View) object).findViewById(R.id.layout);
        if (frame instanceof ViewGroup) {
            ViewGroup frameGroup = (ViewGroup) frame;
            for (int i = 0; i < frameGroup.getChildCount(); i++) {
                if (frameGroup.getChildAt(i) instanceof NativeExpressAdView) {
                    ((NativeExpressAdView) frameGroup.getChildAt(i)).destroy();
                }
            }
        }
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "t";
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // With 3 pics, positions 0, 3 and 6 all show the first pic.
        int index = position % getCount();

        final Pic pic = list.get(index);

        ViewGroup layout;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching so it can serve as the page key, and it is added to the
        // container at the end.
        layout = (ViewGroup) inflater.inflate(R.layout.news_feed_item, container, false);

        final ImageView image = layout.findViewById(R.id.avatar);

        // A null pic or a null image URL skips both branches and leaves the inflated page
        // unfilled, but the click listener is still set.
        if (pic != null && pic.getImage_url() != null) {
            if (pic.getName().equals("ads")) {
                LinearLayout frameLayout = layout.findViewById(R.id.layout);
                frameLayout.setVisibility(View.VISIBLE);
                image.setVisibility(View.GONE);

                frameLayout.setOrientation(LinearLayout.VERTICAL);

                mNativeExpressAdView = new NativeExpressAdView(context);
                AdSize adSize = new AdSize(352, 115);
                mNativeExpressAdView.setAdSize(adSize);
                mNativeExpressAdView.setAdUnitId(context.getString(R.string.upper_news_feed));

                if (adRequestBuilder == null) {
                    adRequestBuilder = new AdRequest.Builder();

                    adRequestBuilder.addTestDevice("207007887379606D6189DF5568B1C16E");
                    adRequestBuilder.addTestDevice("E692CDD6809D3E02EB3E90D2B09EC330");
                }

                if (mNativeExpressAdView != null) {
                    mNativeExpressAdView.loadAd(adRequestBuilder.build());
                    frameLayout.addView(mNativeExpressAdView);
                }

                // Removing and re-adding frameLayout moves it to the end of layout. Any exception
                // here is printed, and the page is still returned.
                try {
                    layout.removeView(frameLayout);
                    layout.addView(frameLayout);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                String url = pic.getImage_url();
                if (screenWidth == 0) {
                    screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                }

                // On a 1080-pixel-wide screen, a URL containing w_300 gets w_1080 instead, and a
                // URL without w_300 is loaded unchanged.
                url = url.replace("w_300", "w_" + screenWidth);

                // NO_CACHE skips Picasso's memory cache lookup, and NO_STORE keeps the loaded
                // image out of that cache.
                Picasso.get()
                        .load(url)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .into(image, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                // On failure, the original URL rather than the resized one is
                                // retried, with w_1000 in place of w_300.
                                Picasso.get()
                                        .load(pic.getImage_url().replace("w_300", "w_1000"))
                                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                        .into(image);
                            }
                        });
            }
        }
        // The redirect URL is read when the page is clicked, and ad pages get the same listener.
        layout.setOnClickListener(view -> GoGameApp.getInstance().redirectTo(pic.getRedirect_url()));
        container.addView(layout);
        return layout;
    }
}
