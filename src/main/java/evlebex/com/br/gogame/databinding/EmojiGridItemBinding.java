/*
 * Wraps the emoji grid item layout, whose root is itself a single ImageView. bind therefore does
 * no id lookups: it casts the root and uses it both as the root and as emojiImage.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

/**
 * EmojiGridItemBinding类用于绑定表情网格项的布局。
 * 该类实现了ViewBinding接口，用于将布局文件中的视图与Java代码中变量进行绑定。
 */
public final class EmojiGridItemBinding implements ViewBinding {
    // 根视图对象
    @NonNull
    private final ImageView rootView;
    // 表情图片视图对象
    @NonNull
    public final ImageView emojiImage;

    /**
     * 私有构造函数，用于初始化根视图和表情图片视图。
     * @param rootView 根视图
     * @param emojiImage 表情图片视图
     */
    private EmojiGridItemBinding(@NonNull ImageView rootView, @NonNull ImageView emojiImage) {
        this.rootView = rootView;
        this.emojiImage = emojiImage;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    /**
     * 根据布局填充器创建一个新的EmojiGridItemBinding实例。
     * @param inflater 布局填充器
     * @return 新的EmojiGridItemBinding实例
     */
    @NonNull
    public static EmojiGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 根据布局填充器和父视图创建一个新的EmojiGridItemBinding实例，并可选择是否将根视图附加到父视图。
     * @param inflater 布局填充器
     * @param parent 父视图
     * @param attachToParent 是否将根视图附加到父视图
     * @return 新的EmojiGridItemBinding实例
     */
    @NonNull
    public static EmojiGridItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the ImageView root. Attaching, when requested,
        // happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.emoji_grid_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 根据根视图绑定一个EmojiGridItemBinding实例。
     * @param rootView 根视图
     * @return 新的EmojiGridItemBinding实例
     * @throws NullPointerException 如果根视图为空，则抛出异常
     */
    @NonNull
    public static EmojiGridItemBinding bind(@NonNull View rootView) {
        // The only failure checked is a null root. There is no missing-view case, because no child
        // is looked up.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The emoji image is the root view itself, so both fields refer to the same object. A root
        // that is not an ImageView fails this cast with ClassCastException.
        ImageView emojiImage = (ImageView) rootView;

        return new EmojiGridItemBinding((ImageView) rootView, emojiImage);
    }
}
