/*
 * Builds one tab cell from the tabitem layout: a rounded icon image, a badge TextView and a
 * FrameLayout background. Constructors that take attributes read the icon and a background color,
 * defaulting to barCor, and apply both. The context-only constructor inflates the same views but
 * applies neither, so icon stays null and BGcolor stays 0. The enabled and disabled images, badge
 * count and checked flag are only stored for callers to read back; nothing in this class applies
 * them to the views.
 */
package evlebex.com.br.gogame.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import evlebex.com.br.gogame.R;

public class GoGameTabItem extends LinearLayout {

    private Drawable enabled;
    private Drawable disabled;
    private TextView badge;
    private String badgecount;

    private boolean checked;

    private int BGcolor;

    private Bitmap bEnabled;
    private Bitmap bDisabled;
    private Drawable icon;
    public FrameLayout contentHolder;
    private Context ctx;


    /**
     * No attributes are read, so no icon or background color is applied here.
     */
    public GoGameTabItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.tabitem, this);
        imageView = findViewById(R.id.icon);
        badge = findViewById(R.id.badge);
        contentHolder = findViewById(R.id.background);

    }

    private RoundedImageView imageView;

    public GoGameTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context, attrs);
    }



    public RoundedImageView getImageView() {
        return imageView;
    }

    private void initViews(Context context, AttributeSet attrs) {
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GoGameTabItem, 0, 0);
        icon = a.getDrawable(R.styleable.GoGameTabItem_tabItemIcon);
        // Falls back to the barCor color resource when the attribute is absent.
        BGcolor = a.getColor(R.styleable.GoGameTabItem_tabItemBackground, ContextCompat.getColor(context, R.color.barCor));
        a.recycle();

        LayoutInflater.from(context).inflate(R.layout.tabitem, this);

        imageView = findViewById(R.id.icon);
        badge = findViewById(R.id.badge);
        contentHolder = findViewById(R.id.background);

        imageView.setImageDrawable(icon);
        contentHolder.setBackgroundColor(BGcolor);

    }

    public FrameLayout getContentHolder() {
        return contentHolder;
    }

    public GoGameTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    public int getBGcolor() {
        return BGcolor;
    }

    /**
     * Updates both the value returned by getBGcolor and the visible background.
     */
    public void setBGcolor(int BGcolor) {
        this.BGcolor = BGcolor;
        contentHolder.setBackgroundColor(BGcolor);
    }

    public GoGameTabItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context, attrs);
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setDisabledImage(Drawable disabled) {
        this.disabled = disabled;
    }

    public Drawable getDisabledImage() {
        return this.disabled;
    }

    public void setEnabledImage(Drawable enabled) {
        this.enabled = enabled;
    }

    public Drawable getEnabledImage() {
        return this.enabled;
    }

    /**
     * Only stores the string for getBadgecount. The badge TextView's text is not changed here.
     */
    public void setBadgeText(String badge) {
        this.badgecount = badge;
    }

    public TextView getBadge() {
        return this.badge;
    }

    public String getBadgecount() {
        return badgecount;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Only the flag changes; no enabled or disabled image is swapped in.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDisabledImage(Bitmap di) {
        this.bDisabled = di;
    }

    public void setEnabledImage(Bitmap enabled) {
        this.bEnabled = enabled;
    }

    public Bitmap getbDisabled() {
        return bDisabled;
    }

    public Bitmap getbEnabled() {
        return bEnabled;
    }

    /**
     * Unlike setImage(Drawable), the bitmap overloads leave icon unchanged, so getIcon can report
     * an image no longer shown.
     */
    public void setImage(Bitmap bitmap) {
       imageView.setImageBitmap(bitmap);
    }

    public void setImage(Object source) {
        // Anything that is not a Bitmap is cast to Drawable, so other types throw
        // ClassCastException. null takes the Drawable branch and clears the image.
        if (source instanceof Bitmap) {
            imageView.setImageBitmap((Bitmap) source);
        } else {
            imageView.setImageDrawable((Drawable) source);
        }
    }

    public void setImage(Drawable drawable) {
        icon = drawable;
        if (imageView != null) {
            imageView.setImageDrawable(icon);
        }
    }
}
