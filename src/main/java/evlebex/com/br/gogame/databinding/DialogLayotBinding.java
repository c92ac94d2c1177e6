package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

/**
 * 对话框布局绑定类。
 * 该类用于将布局文件与 Java 代码进行绑定，提供了访问布局中视图的方法。
 */
public final class DialogLayotBinding implements ViewBinding {
    /**
     * 根布局视图。
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * 图标视图。
     */
    @NonNull
    public final ImageView icon;
    /**
     * 消息文本视图。
     */
    @NonNull
    public final TextView msg;

    /**
     * 构造函数。
     * @param rootView 根布局视图。
     * @param icon 图标视图。
     * @param msg 消息文本视图。
     */
    private DialogLayotBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
            @NonNull TextView msg) {
        this.rootView = rootView;
        this.icon = icon;
        this.msg = msg;
    }

    /**
     * 获取根布局视图。
     * @return 根布局视图。
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * 从布局文件中创建一个新的 DialogLayotBinding 实例。
     * @param inflater 布局填充器。
     * @return 新的 DialogLayotBinding 实例。
     */
    @NonNull
    public static DialogLayotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 从布局文件中创建一个新的 DialogLayotBinding 实例，并将其附加到指定的父视图中。
     * @param inflater 布局填充器。
     * @param parent 父视图。
     * @param attachToParent 是否将创建的视图附加到父视图中。
     * @return 新的 DialogLayotBinding 实例。
     */
    @NonNull
    public static DialogLayotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the root's layout params come from parent but it
        // is added by hand only when asked.
        View root = inflater.inflate(R.layout.dialog_layot, parent, false);
        if (attachToParent) {
            // Here parent must be non-null when attachToParent is true, otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 将布局文件中的视图与 DialogLayotBinding 实例绑定。
     * @param rootView 根布局视图。
     * @return 绑定后的 DialogLayotBinding 实例。
     * @throws NullPointerException 如果缺少必需的视图。
     */
    @NonNull
    public static DialogLayotBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID before checking, so on break the ID of the first missing view
        // is reported.
        missingId: {
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.msg;
            TextView msg = rootView.findViewById(id);
            if (msg == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout; another root type throws
            // ClassCastException.
            return new DialogLayotBinding((FrameLayout) rootView, icon, msg);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
