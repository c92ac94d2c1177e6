/*
 * Gives typed access to the start-play dialog's title, its description and three icon-and-label
 * pairs named available, playing and unavailable. inflate builds the layout's view tree and passes
 * its root to bind. bind looks up all eight views by id in a fixed order. It either returns a
 * binding that holds every one of them or throws, naming the first id it could not find. getRoot
 * returns the same root that bind received.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

/**
 * 启动播放对话框视图绑定类。
 * 该类用于生成绑定对象，方便在代码中访问视图。
 */
public final class DialogStartPlayBinding implements ViewBinding {
    /**
     * 根布局视图。
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * 可用的图标视图。
     */
    @NonNull
    public final ImageView available;
    /**
     * 可用的标签文本视图。
     */
    @NonNull
    public final TextView availableLabel;
    /**
     * 对话框描述文本视图。
     */
    @NonNull
    public final TextView dialogDescription;
    /**
     * 对话框标题文本视图。
     */
    @NonNull
    public final TextView dialogTitle;
    /**
     * 正在播放的图标视图。
     */
    @NonNull
    public final ImageView playing;
    /**
     * 正在播放的标签文本视图。
     */
    @NonNull
    public final TextView playingLabel;
    /**
     * 不可用的图标视图。
     */
    @NonNull
    public final ImageView unavailable;
    /**
     * 不可用的标签文本视图。
     */
    @NonNull
    public final TextView unavailableLabel;

    /**
     * 构造函数，初始化成员变量。
     * @param rootView 根布局视图。
     * @param available 可用的图标视图。
     * @param availableLabel 可用的标签文本视图。
     * @param dialogDescription 对话框描述文本视图。
     * @param dialogTitle 对话框标题文本视图。
     * @param playing 正在播放的图标视图。
     * @param playingLabel 正在播放的标签文本视图。
     * @param unavailable 不可用的图标视图。
     * @param unavailableLabel 不可用的标签文本视图。
     */
    private DialogStartPlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView available,
            @NonNull TextView availableLabel, @NonNull TextView dialogDescription,
            @NonNull TextView dialogTitle, @NonNull ImageView playing,
            @NonNull TextView playingLabel, @NonNull ImageView unavailable,
            @NonNull TextView unavailableLabel) {
        // The fields are final and assigned once, so a binding keeps referring to the views that
        // were found at bind time.
        this.rootView = rootView;
        this.available = available;
        this.availableLabel = availableLabel;
        this.dialogDescription = dialogDescription;
        this.dialogTitle = dialogTitle;
        this.playing = playing;
        this.playingLabel = playingLabel;
        this.unavailable = unavailable;
        this.unavailableLabel = unavailableLabel;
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
     * 从布局文件中创建一个新的 DialogStartPlayBinding 实例。
     * @param inflater 布局填充器。
     * @return 新的 DialogStartPlayBinding 实例。
     */
    @NonNull
    public static DialogStartPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root is created without container layout
        // params.
        return inflate(inflater, null, false);
    }

    /**
     * 从布局文件中创建一个新的 DialogStartPlayBinding 实例。
     * @param inflater 布局填充器。
     * @param parent 父视图。
     * @param attachToParent 是否将创建的视图添加到父视图中。
     * @return 新的 DialogStartPlayBinding 实例。
     */
    @NonNull
    public static DialogStartPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so inflate returns the layout root itself. When
        // attachment is wanted, addView below does it, so the value handed to bind is the same in
        // both cases.
        View root = inflater.inflate(R.layout.dialog_start_play, parent, false);
        if (attachToParent) {
            // This branch needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 将布局视图绑定到 DialogStartPlayBinding 实例。
     * @param rootView 根布局视图。
     * @return 新的 DialogStartPlayBinding 实例。
     * @throws NullPointerException 如果缺少必需的视图。
     */
    @NonNull
    public static DialogStartPlayBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id here, so when a lookup fails this variable still names
        // that view.
        int id;
        missingId: {
            // Lookups run in alphabetical order of field name. If two views were missing, only the
            // first in this order is reported; for example, available is reported before playing.
            id = R.id.available;
            ImageView available = rootView.findViewById(id);
            if (available == null) {
                break missingId;
            }

            id = R.id.available_label;
            TextView availableLabel = rootView.findViewById(id);
            if (availableLabel == null) {
                break missingId;
            }

            id = R.id.dialog_description;
            TextView dialogDescription = rootView.findViewById(id);
            if (dialogDescription == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TextView dialogTitle = rootView.findViewById(id);
            if (dialogTitle == null) {
                break missingId;
            }

            // findViewById searches the whole subtree below the root, so these views may be nested
            // at any depth.
            id = R.id.playing;
            ImageView playing = rootView.findViewById(id);
            if (playing == null) {
                break missingId;
            }

            id = R.id.playing_label;
            TextView playingLabel = rootView.findViewById(id);
            if (playingLabel == null) {
                break missingId;
            }

            // A null here stops the search before unavailable_label is checked, so a layout
            // missing both reports only this one.
            id = R.id.unavailable;
            ImageView unavailable = rootView.findViewById(id);
            if (unavailable == null) {
                break missingId;
            }

            id = R.id.unavailable_label;
            TextView unavailableLabel = rootView.findViewById(id);
            if (unavailableLabel == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null. The root cast requires a
            // ConstraintLayout as the layout's root element.
            return new DialogStartPlayBinding((ConstraintLayout) rootView, available, availableLabel,
                    dialogDescription, dialogTitle, playing, playingLabel, unavailable,
                    unavailableLabel);
        }
        // Converts the failed id to its resource name, so the NullPointerException message names
        // the missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
