/*
 * Puts the six views of CommentsActivity into its fields and clears them again. Each lookup goes
 * through Utils.findRequiredViewAsType, which fails if the id is missing or the view has another
 * type. The one-argument constructor searches the window's decor view. unbind nulls every field
 * and may run only once; a second call throws IllegalStateException.
 */
package evlebex.com.br.gogame.ui.view.feed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlebex.com.br.gogame.R;

public class CommentsActivity_ViewBinding implements Unbinder {
    private CommentsActivity target;

    public CommentsActivity_ViewBinding(CommentsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommentsActivity_ViewBinding(CommentsActivity target, View source) {
        this.target = target;

        target.messagesContainer = Utils.findRequiredViewAsType(source, R.id.messagesContainer, "field 'messagesContainer'", RecyclerView.class);
        target.messageEdit = Utils.findRequiredViewAsType(source, R.id.messageEdit, "field 'messageEdit'", EditText.class);
        target.chatSendButton = Utils.findRequiredViewAsType(source, R.id.chatSendButton, "field 'chatSendButton'", ImageView.class);
        target.chatInput = Utils.findRequiredViewAsType(source, R.id.chat_input, "field 'chatInput'", LinearLayout.class);
        target.pgMain = Utils.findRequiredViewAsType(source, R.id.pg_main, "field 'pgMain'", ProgressBar.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        // target is copied and nulled before the fields are cleared, so a second unbind finds null
        // and throws instead of clearing again.
        CommentsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messagesContainer = null;
        target.messageEdit = null;
        target.chatSendButton = null;
        target.chatInput = null;
        target.pgMain = null;
        target.toolbar = null;
    }
}
