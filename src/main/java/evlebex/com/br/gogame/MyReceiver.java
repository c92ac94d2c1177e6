/*
 * Receives a broadcast and forwards it to MyNewIntentService with an explicit intent. It copies
 * the "group" extra and the action across unchanged, since the service reads the group name and
 * the timing key from exactly these two fields.
 */
package evlebex.com.br.gogame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        //capture intent extras
        String groupName = intent.getStringExtra ("group");
        String timeSetKey = intent.getAction ();


        //make intent to startService of our own intentService
        Intent serviceIntent = new Intent (context,MyNewIntentService.class);
        serviceIntent.putExtra ("group",groupName);
        serviceIntent.setAction (timeSetKey);
        context.startService (serviceIntent);

    }
}
