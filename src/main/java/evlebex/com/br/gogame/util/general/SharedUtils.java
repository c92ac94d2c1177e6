/*
 * Opens a link with an ACTION_VIEW intent, showing a toast through the GoGameApp singleton when
 * the link is null or empty, or when no app can handle it.
 */
package evlebex.com.br.gogame.util.general;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.di.GoGameApp;

public class SharedUtils {

    public static void redirectLink(Context context, String link, boolean setHttpIfNotInLink) {
        if (link == null || link.equals("")) {
            GoGameApp.getInstance().showCustomToast(context.getString(R.string.erro_share_link));
            return;
        }

        try {
            Intent i = new Intent(Intent.ACTION_VIEW);

            if (setHttpIfNotInLink && !link.contains("http"))
                link = "http://" + link;

            i.setData(Uri.parse(link));
            context.startActivity(i);
        } catch (ActivityNotFoundException e) {
            GoGameApp.getInstance().showCustomToast(context.getString(R.string.destination_not_found));
        }
    }
}
