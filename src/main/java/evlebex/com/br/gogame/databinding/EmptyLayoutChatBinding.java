/*
 * Binds the empty-chat placeholder layout: a button, an icon, and title and description texts
 * inside a ConstraintLayout root. inflate creates the tree and passes its root to bind. bind looks
 * up four views by id and throws on the first missing one. The empty field is not looked up; it is
 * taken from the root itself.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

/**
 * 空状态聊天布局绑定类
 * 用于将布局文件与Java代码中的变量进行绑定，提高代码可读性和维护性。
 */
public final class EmptyLayoutChatBinding implements ViewBinding {
    /**
     * 根布局视图
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * 空聊天按钮
     */
    @NonNull
    public final Button buttonEmptyChat;
    /**
     * 空状态布局
     */
    @NonNull
    public final ConstraintLayout empty;
    /**
     * 空聊天图标
     */
    @NonNull
    public final ImageView iconEmptyChat;
    /**
     * 空聊天描述文本
     */
    @NonNull
    public final TextView textDescriptionEmptyChat;
    /**
     * 空聊天标题文本
     */
    @NonNull
    public final TextView textTitleEmptyChat;

    /**
     * 构造方法
     * @param rootView 根布局视图
     * @param buttonEmptyChat 空聊天按钮
     * @param empty 空状态布局
     * @param iconEmptyChat 空聊天图标
     * @param textDescriptionEmptyChat 空聊天描述文本
     * @param textTitleEmptyChat 空聊天标题文本
     */
    private EmptyLayoutChatBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button buttonEmptyChat, @NonNull ConstraintLayout empty,
            @NonNull ImageView iconEmptyChat, @NonNull TextView textDescriptionEmptyChat,
            @NonNull TextView textTitleEmptyChat) {
        this.rootView = rootView;
        this.buttonEmptyChat = buttonEmptyChat;
        // empty is the same object as rootView, because bind passes the root for both.
        this.empty = empty;
        this.iconEmptyChat = iconEmptyChat;
        this.textDescriptionEmptyChat = textDescriptionEmptyChat;
        this.textTitleEmptyChat = textTitleEmptyChat;
    }

    /**
     * 获取根布局视图
     * @return ConstraintLayout
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 初始化绑定类
     * @param inflater 布局填充器
     * @return EmptyLayoutChatBinding
     */
    @NonNull
    public static EmptyLayoutChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    /**
     * 初始化绑定类
     * @param inflater 布局填充器
     * @param parent 父视图
     * @param attachToParent 是否将根布局视图附加到父视图上
     * @return EmptyLayoutChatBinding
     */
    @NonNull
    public static EmptyLayoutChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that root is the layout's own root, which bind needs to
        // cast. Any attaching is done afterwards.
        View root = inflater.inflate(R.layout.empty_layout_chat, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定视图到绑定类
     * @param rootView 根布局视图
     * @return EmptyLayoutChatBinding
     * @throws NullPointerException 如果根布局视图中缺少必需的视图
     */
    @NonNull
    public static EmptyLayoutChatBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup, which is used to name the failing view after a
        // break.
        int id;
        missingId: {
            id = R.id.button_empty_chat;
            Button buttonEmptyChat = rootView.findViewById(id);
            if (buttonEmptyChat == null) {
                break missingId;
            }

            // No lookup is done for empty: it is the root view cast to ConstraintLayout. empty and
            // getRoot therefore return the same object, and id keeps its previous value at this
            // step.
            ConstraintLayout empty = (ConstraintLayout) rootView;

            id = R.id.icon_empty_chat;
            ImageView iconEmptyChat = rootView.findViewById(id);
            if (iconEmptyChat == null) {
                break missingId;
            }

            id = R.id.text_description_empty_chat;
            TextView textDescriptionEmptyChat = rootView.findViewById(id);
            if (textDescriptionEmptyChat == null) {
                break missingId;
            }

            id = R.id.text_title_empty_chat;
            TextView textTitleEmptyChat = rootView.findViewById(id);
            if (textTitleEmptyChat == null) {
                break missingId;
            }

            // All four lookups succeeded. Casting rootView again yields the same object already
            // held in empty.
            return new EmptyLayoutChatBinding((ConstraintLayout) rootView, buttonEmptyChat, empty,
                    iconEmptyChat, textDescriptionEmptyChat, textTitleEmptyChat);
        }
        // Reached only through a break, so id is the id whose lookup returned null. Its resource
        // name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
