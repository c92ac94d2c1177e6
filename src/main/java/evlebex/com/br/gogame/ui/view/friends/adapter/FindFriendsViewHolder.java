/*
 * Holds the three views of one list row, two text views and a button, looked up by id once when
 * the holder is built so binding code can reach them as fields.
 */
package evlebex.com.br.gogame.ui.view.friends.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import evlebex.com.br.gogame.R;

public class FindFriendsViewHolder extends RecyclerView.ViewHolder {


    public TextView emp_msg;
    public TextView emp_msg_long;
    public Button empty_click;

    public FindFriendsViewHolder(View v) {
        super(v);
        emp_msg = v.findViewById(R.id.emp_msg);
        emp_msg_long = v.findViewById(R.id.emp_msg_long);
        empty_click = v.findViewById(R.id.empty_click);
    }


}
