/*
 * Holds typed references to the five views of the poll dialog: two buttons, a checkbox and two
 * text views. Callers either inflate the layout, which creates the root and then calls bind, or
 * call bind directly on an existing root. bind looks up each view by id and fails on the first one
 * it cannot find, so a returned instance always holds all five views.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

/**
 * 对话框布局绑定类。
 * 该类用于将布局文件与 Java 代码进行绑定，提供了访问布局中视图的方法。
 */
public final class DialogPollBinding implements ViewBinding {
    /**
     * 根布局视图。
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * “否”按钮视图。
     */
    @NonNull
    public final Button btnNo;
    /**
     * “是”按钮视图。
     */
    @NonNull
    public final Button btnYes;
    /**
     * “不再显示”复选框视图。
     */
    @NonNull
    public final CheckBox checkNotShow;
    /**
     * 文本消息视图。
     */
    @NonNull
    public final TextView textMessage;
    /**
     * 文本标题视图。
     */
    @NonNull
    public final TextView textTitle;

    /**
     * 构造函数。
     * @param rootView 根布局视图。
     * @param btnNo “否”按钮视图。
     * @param btnYes “是”按钮视图。
     * @param checkNotShow “不再显示”复选框视图。
     * @param textMessage 文本消息视图。
     * @param textTitle 文本标题视图。
     */
    private DialogPollBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNo,
            @NonNull Button btnYes, @NonNull CheckBox checkNotShow, @NonNull TextView textMessage,
            @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.checkNotShow = checkNotShow;
        this.textMessage = textMessage;
        this.textTitle = textTitle;
    }

    /**
     * 获取根布局视图。
     * @return 根布局视图。
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 从布局文件中创建一个新的 DialogPollBinding 实例。
     * @param inflater 布局填充器。
     * @return 新的 DialogPollBinding 实例。
     */
    @NonNull
    public static DialogPollBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    /**
     * 从布局文件中创建一个新的 DialogPollBinding 实例，并将其附加到指定的父视图中。
     * @param inflater 布局填充器。
     * @param parent 父视图。
     * @param attachToParent 是否将创建的视图附加到父视图中。
     * @return 新的 DialogPollBinding 实例。
     */
    @NonNull
    public static DialogPollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params without adding
        // the view. inflate then returns the layout's own root rather than the parent, and the add
        // is done separately below.
        View root = inflater.inflate(R.layout.dialog_poll, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 将布局文件中的视图与 DialogPollBinding 实例绑定。
     * @param rootView 根布局视图。
     * @return 绑定后的 DialogPollBinding 实例。
     * @throws NullPointerException 如果缺少必需的视图。
     */
    @NonNull
    public static DialogPollBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so after a break it names the missing view for
        // the error message.
        int id;
        // Each break leaves the labelled block, skips the constructor call and falls through to
        // the throw below.
        missingId: {
            id = R.id.btn_no;
            Button btnNo = rootView.findViewById(id);
            if (btnNo == null) {
                break missingId;
            }

            id = R.id.btn_yes;
            Button btnYes = rootView.findViewById(id);
            if (btnYes == null) {
                break missingId;
            }

            id = R.id.check_not_show;
            CheckBox checkNotShow = rootView.findViewById(id);
            if (checkNotShow == null) {
                break missingId;
            }

            id = R.id.text_message;
            TextView textMessage = rootView.findViewById(id);
            if (textMessage == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout; a root of any
            // other type throws ClassCastException here.
            return new DialogPollBinding((ConstraintLayout) rootView, btnNo, btnYes, checkNotShow,
                    textMessage, textTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the view. For example, it ends in btn_yes when that lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
