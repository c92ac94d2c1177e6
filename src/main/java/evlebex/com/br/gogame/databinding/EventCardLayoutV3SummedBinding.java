/*
 * Binds an event card with a console image, a game cover and title, an event title and a player
 * picture held in a RoundedImageView. bind looks up five views by id in order and throws a
 * NullPointerException naming the first missing one. layout is not looked up: it is the
 * RelativeLayout root itself, so layout and getRoot refer to the same view.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

/**
 * 事件卡片布局绑定类
 * 该类用于将布局文件与 Java 代码进行绑定，提供了访问布局中视图的方法
 */
public final class EventCardLayoutV3SummedBinding implements ViewBinding {
    /**
     * 根布局视图
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * 控制台图片视图
     */
    @NonNull
    public final ImageView consoleImg;
    /**
     * 事件标题视图
     */
    @NonNull
    public final TextView eventTitle;
    /**
     * 游戏封面视图
     */
    @NonNull
    public final ImageView gameCover;
    /**
     * 游戏标题视图
     */
    @NonNull
    public final TextView gameTitle;
    /**
     * 主布局视图
     */
    @NonNull
    public final RelativeLayout layout;
    /**
     * 玩家头像视图
     */
    @NonNull
    public final RoundedImageView playerProfile;

    private EventCardLayoutV3SummedBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView consoleImg, @NonNull TextView eventTitle,
            @NonNull ImageView gameCover, @NonNull TextView gameTitle,
            @NonNull RelativeLayout layout, @NonNull RoundedImageView playerProfile) {
        this.rootView = rootView;
        this.consoleImg = consoleImg;
        this.eventTitle = eventTitle;
        this.gameCover = gameCover;
        this.gameTitle = gameTitle;
        this.layout = layout;
        // layout and rootView hold the same view, because bind passes the root for both.
        this.playerProfile = playerProfile;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * 获取事件卡片布局绑定类的实例
     * @param inflater 布局填充器
     * @return 事件卡片布局绑定类的实例
     */
    @NonNull
    public static EventCardLayoutV3SummedBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root has no container layout params.
        return inflate(inflater, null, false);
    }

    /**
     * 获取事件卡片布局绑定类的实例
     * @param inflater 布局填充器
     * @param parent 父布局
     * @param attachToParent 是否将实例添加到父布局中
     * @return 事件卡片布局绑定类的实例
     */
    @NonNull
    public static EventCardLayoutV3SummedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the layout's own root, which bind casts to RelativeLayout.
        // Attaching follows only if requested.
        View root = inflater.inflate(R.layout.event_card_layout_v3_summed, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 将布局视图绑定到事件卡片布局绑定类的实例
     * @param rootView 根布局视图
     * @return 事件卡片布局绑定类的实例
     */
    @NonNull
    public static EventCardLayoutV3SummedBinding bind(@NonNull View rootView) {
        // Keeps the id of the latest lookup, so a break can report which view was missing.
        int id;
        missingId: {
            // The search stops at the first null. A card missing both the console image and the
            // cover reports only console_img.
            id = R.id.console_img;
            ImageView consoleImg = rootView.findViewById(id);
            if (consoleImg == null) {
                break missingId;
            }

            id = R.id.event_title;
            TextView eventTitle = rootView.findViewById(id);
            if (eventTitle == null) {
                break missingId;
            }

            id = R.id.game_cover;
            ImageView gameCover = rootView.findViewById(id);
            if (gameCover == null) {
                break missingId;
            }

            id = R.id.game_title;
            TextView gameTitle = rootView.findViewById(id);
            if (gameTitle == null) {
                break missingId;
            }

            // layout is the root cast to RelativeLayout rather than a child found by id, so it
            // cannot be missing. This step leaves id unchanged.
            RelativeLayout layout = (RelativeLayout) rootView;

            // The lookup is typed as RoundedImageView, so the view with this id must be that
            // widget or a subclass. Otherwise the assignment throws ClassCastException.
            id = R.id.player_profile;
            RoundedImageView playerProfile = rootView.findViewById(id);
            if (playerProfile == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded. Passing the cast root again gives the
            // same object as layout.
            return new EventCardLayoutV3SummedBinding((RelativeLayout) rootView, consoleImg,
                    eventTitle, gameCover, gameTitle, layout, playerProfile);
        }
        // Reached only through a break. The resource name of the failed id makes the message
        // identify the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
