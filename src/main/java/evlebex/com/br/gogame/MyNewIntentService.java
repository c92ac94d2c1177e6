/*
 * Posts a reminder notification about a group when it receives an intent. onHandleIntent reads the
 * group name from the "group" extra and a timing key from the intent's action, then passes both to
 * createGroupNotification. buildChannelNotification chooses a string resource from the timing key
 * and formats it with the group name into completeTitle, which becomes the notification text. On
 * Android O and later it also registers a "default" channel before building. The built
 * notification is posted through managerCompat, which onHandleIntent sets before any building
 * starts.
 */
package evlebex.com.br.gogame;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class MyNewIntentService extends IntentService {
    /**
     * Resolved once per service instance and reused as the sound for every notification the
     * instance builds.
     */
    Uri defaultSoundUri = RingtoneManager.getDefaultUri (RingtoneManager.TYPE_NOTIFICATION);

    NotificationManagerCompat managerCompat;
    /**
     * Shared between steps: buildChannelNotification writes it in the switch and then reads it as
     * the content text.
     */
    String completeTitle;

    public MyNewIntentService(){
        super("MyNewIntentService");
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        // Set here, before createGroupNotification runs, because createGroupNotification posts
        // through this field.
        this.managerCompat = NotificationManagerCompat.from (this);

        //onHandle is used to call a method in handling method (creating a notification);
        String groupName = intent.getStringExtra ("group");
        String timeMsgVar =intent.getAction ();

        createGroupNotification (groupName,timeMsgVar);
    }

    private void createGroupNotification(String grouptitle,String timeMsgVar) {

        NotificationCompat.Builder groupBuilder = buildChannelNotification (grouptitle,timeMsgVar);
        // Every notification is posted with id 1, so a new one replaces any earlier notification
        // from this service that is still showing.
        managerCompat.notify (1, groupBuilder.build ());
    }

    private NotificationCompat.Builder buildChannelNotification(String grouptitle,String timeMsgVar) {
        NotificationChannel channel;
         NotificationCompat.Builder builder;

        // Only the actions "thirtyMinutes", "oneMinute" and "oneHour" set completeTitle. Each
        // chooses its own string resource and passes the group name as the format argument.
        switch (timeMsgVar){
            case "thirtyMinutes":
                this.completeTitle = getResources ().getString (R.string.notification_thirty_minute,grouptitle);

                break;
            case "oneMinute":
                this.completeTitle = getResources ().getString (R.string.notification_one_minute,grouptitle);

                break;
            case "oneHour":
                this.completeTitle = getResources ().getString (R.string.notification_one_hour,grouptitle);
                break;
        }

        // Notification channels exist only from Android O (API 26). On those versions the channel
        // is created before the builder refers to its id; creating a channel again with the same
        // id does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            channel = new NotificationChannel (
                    "default", "default", NotificationManager.IMPORTANCE_DEFAULT);

            NotificationManager manager = getSystemService (NotificationManager.class);
            manager.createNotificationChannel (channel);

            builder = new NotificationCompat.Builder (this,channel.getId ())
                    .setSmallIcon (R.drawable.ico_info)
                    .setLargeIcon (BitmapFactory.decodeResource (getResources (), R.drawable.ico_info))
                    .setContentTitle (grouptitle)
                    .setAutoCancel (true)
                    .setSound (this.defaultSoundUri)
                    .setVibrate (new long[]{400,500})
                    .setContentText (completeTitle);


        }else{
            // Below API 26 the channel id passed to the builder is not used, so no channel is
            // created on this branch.
            builder = new NotificationCompat.Builder (this,"default")
                    .setSmallIcon (R.drawable.ico_info)
                    .setLargeIcon (BitmapFactory.decodeResource (getResources (), R.drawable.ico_info))
                    .setContentTitle (getString (R.string.app_name))
                    .setAutoCancel (true)
                    .setSound (this.defaultSoundUri)
                    .setVibrate (new long[]{400,500})
                    .setContentText (completeTitle);
        }
        return builder;
    }
}
