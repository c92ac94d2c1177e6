/*
 * Binds an event card with a console image, a game cover and title, an event title, a player
 * picture and a LinearLayout title container. inflate produces the root, and bind resolves six
 * children by id. bind stops at the first missing child and throws with its resource name. layout
 * is the root itself cast to RelativeLayout, so layout and getRoot return one object. A returned
 * binding therefore holds non-null references in all eight fields.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

/**
 * 事件卡片布局绑定类。
 * 该类用于生成绑定对象，将布局文件中的视图与 Java 代码中的对象关联起来。
 */
public final class EventCardLayoutV5Binding implements ViewBinding {
    /**
     * 根布局视图。
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * 控制台图标视图。
     */
    @NonNull
    public final ImageView consoleImg;
    /**
     * 事件标题文本视图。
     */
    @NonNull
    public final TextView eventTitle;
    /**
     * 游戏封面图片视图。
     */
    @NonNull
    public final ImageView gameCover;
    /**
     * 游戏标题文本视图。
     */
    @NonNull
    public final TextView gameTitle;
    /**
     * 主布局视图。
     */
    @NonNull
    public final RelativeLayout layout;
    /**
     * 玩家头像视图。
     */
    @NonNull
    public final RoundedImageView playerProfile;
    /**
     * 标题容器布局视图。
     */
    @NonNull
    public final LinearLayout titleContainer;

    /**
     * 构造函数，初始化成员变量。
     * @param rootView 根布局视图。
     * @param consoleImg 控制台图标视图。
     * @param eventTitle 事件标题文本视图。
     * @param gameCover 游戏封面图片视图。
     * @param gameTitle 游戏标题文本视图。
     * @param layout 主布局视图。
     * @param playerProfile 玩家头像视图。
     * @param titleContainer 标题容器布局视图。
     */
    private EventCardLayoutV5Binding(@NonNull RelativeLayout rootView,
            @NonNull ImageView consoleImg, @NonNull TextView eventTitle,
            @NonNull ImageView gameCover, @NonNull TextView gameTitle,
            @NonNull RelativeLayout layout, @NonNull RoundedImageView playerProfile,
            @NonNull LinearLayout titleContainer) {
        this.rootView = rootView;
        this.consoleImg = consoleImg;
        this.eventTitle = eventTitle;
        this.gameCover = gameCover;
        this.gameTitle = gameTitle;
        // layout receives the root itself, so after construction this.layout and this.rootView are
        // the same object.
        this.layout = layout;
        this.playerProfile = playerProfile;
        this.titleContainer = titleContainer;
    }

    /**
     * 获取根布局视图。
     * @return 根布局视图。
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view that bind received, which is also the value of layout.
        return rootView;
    }

    /**
     * 生成绑定对象。
     * @param inflater 布局填充器。
     * @return 绑定对象。
     */
    @NonNull
    public static EventCardLayoutV5Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, giving a detached card root.
        return inflate(inflater, null, false);
    }

    /**
     * 生成绑定对象。
     * @param inflater 布局填充器。
     * @param parent 父视图组。
     * @param attachToParent 是否将根布局视图附加到父视图组。
     * @return 绑定对象。
     */
    @NonNull
    public static EventCardLayoutV5Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the card's own root, which bind needs for its
        // RelativeLayout cast. Adding to the parent is done separately.
        View root = inflater.inflate(R.layout.event_card_layout_v5, parent, false);
        if (attachToParent) {
            // This path dereferences parent, so a null parent with attachToParent true throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 将布局视图绑定到绑定对象。
     * @param rootView 根布局视图。
     * @return 绑定对象。
     */
    @NonNull
    public static EventCardLayoutV5Binding bind(@NonNull View rootView) {
        // 初始化视图 ID。
        int id;
        // 标记缺失的 ID。
        missingId: {
            // 获取控制台图标视图。
            id = R.id.console_img;
            ImageView consoleImg = rootView.findViewById(id);
            // A null result means no view with that id exists beneath the root. Breaking skips
            // every later lookup.
            if (consoleImg == null) {
                break missingId;
            }

            // 获取事件标题文本视图。
            id = R.id.event_title;
            TextView eventTitle = rootView.findViewById(id);
            if (eventTitle == null) {
                break missingId;
            }

            // 获取游戏封面图片视图。
            id = R.id.game_cover;
            // Because this check comes after the two title and image checks, the cover is only
            // reported when both of those were found.
            ImageView gameCover = rootView.findViewById(id);
            if (gameCover == null) {
                break missingId;
            }

            // 获取游戏标题文本视图。
            id = R.id.game_title;
            TextView gameTitle = rootView.findViewById(id);
            if (gameTitle == null) {
                break missingId;
            }

            // 获取主布局视图。
            RelativeLayout layout = (RelativeLayout) rootView;

            // 获取玩家头像视图。
            id = R.id.player_profile;
            // The value is assigned through findViewById's generic return. A view with this id of
            // a different class fails with ClassCastException rather than the missing-view error.
            RoundedImageView playerProfile = rootView.findViewById(id);
            if (playerProfile == null) {
                break missingId;
            }

            // 获取标题容器布局视图。
            id = R.id.title_container;
            // This is checked last, so if both this and an earlier view were missing, the earlier
            // id is the one reported.
            LinearLayout titleContainer = rootView.findViewById(id);
            if (titleContainer == null) {
                break missingId;
            }

            // 创建绑定对象。
            return new EventCardLayoutV5Binding((RelativeLayout) rootView, consoleImg, eventTitle,
                    gameCover, gameTitle, layout, playerProfile, titleContainer);
        }
        // 如果有缺失的 ID，则抛出异常。
        String missingId = rootView.getResources().getResourceName(id);
        // id still holds the value set just before the failed lookup, for example R.id.game_cover
        // when the cover was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
