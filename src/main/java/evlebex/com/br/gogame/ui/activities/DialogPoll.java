/*
 * Shows a poll as a dialog with its title and description, and reports the user's choice to the
 * MainView. The layout is set and its views looked up before any listener is attached. Either
 * button closes the dialog, and when the do-not-show box is ticked the poll is first passed to
 * pollDisable.
 */
package evlebex.com.br.gogame.ui.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.Poll;
import evlebex.com.br.gogame.presenter.base.MainView;

public class DialogPoll extends Dialog {
    private Activity target;
    private ViewHolder holder;
    private LayoutInflater inflater;
    private MainView view;
    private Poll poll;

    public DialogPoll(MainView view, Activity target, Poll poll) {
        super(target);
        this.target = target;
        this.view = view;
        this.poll = poll;
        this.inflater = (LayoutInflater) target.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // onClickEvent reads holder, which initialize creates, so this order must stay.
        initialize();
        onClickEvent();
    }

    /**
     * Initializing the components
     */
    private void initialize(){
        setContentView(R.layout.dialog_poll);
        // ViewHolder's fields call findViewById as it is built, so it must come after
        // setContentView or every field would be null.
        holder = new ViewHolder();

        holder.textTitle.setText(poll.getTitle());
        holder.textMessage.setText(poll.getDescription());
    }

    /**
     * Adding the click events
     */
    private void onClickEvent(){
        // The lambda parameter named view hides the MainView field, so the field is reached
        // through this.view.
        holder.btnYes.setOnClickListener(view -> {
            this.view.redirectLink(poll.getUrl());
            if(holder.checkNotShow.isChecked()){
                holder.checkNotShow.setChecked(false);
                this.view.pollDisable(poll);
            }
            dismiss();
        });

        holder.btnNo.setOnClickListener(view -> {
            if(holder.checkNotShow.isChecked()){
                holder.checkNotShow.setChecked(false);
                this.view.pollDisable(poll);
            }
            dismiss();
        });

    }

    private class ViewHolder {
        TextView textTitle = findViewById(R.id.text_title);
        TextView textMessage = findViewById(R.id.text_message);
        CheckBox checkNotShow = findViewById(R.id.check_not_show);
        Button btnYes = findViewById(R.id.btn_yes);
        Button btnNo = findViewById(R.id.btn_no);
    }
}
