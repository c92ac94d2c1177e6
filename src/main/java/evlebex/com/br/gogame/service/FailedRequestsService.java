/*
 * A started service that listens for connectivity changes. On a broadcast that has extras, while
 * Util.hasInternet reports a connection, it starts the failed-request resend. The receiver is
 * registered in onCreate and unregistered in onDestroy, so it listens only while the service is
 * alive.
 */
package evlebex.com.br.gogame.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import evlebex.com.br.gogame.presenter.service.FailedRequestPresenter;
import evlebex.com.br.gogame.util.general.Util;

public class FailedRequestsService extends Service {

    /**
     * Intent naming this service, built in onCreate and passed to stopService in onDestroy.
     */
    private Intent intent;

    // * BroadcastReceiver to detect connectivity changes.
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("SERVICE_FEEDBACK", "Receiver listening connectivity");
            Bundle extras = intent.getExtras();
            boolean hasConnection = Util.hasInternet(context);

            Log.d("SERVICE_FEEDBACK", "hasConnection? " + hasConnection);

            // Each qualifying broadcast builds a fresh presenter, which starts its own resend run.
            if (extras != null && hasConnection) {
                FailedRequestPresenter presenter = new FailedRequestPresenter(context);
                Log.d("SERVICE_FEEDBACK", "Starting failed requests process");
                presenter.failedRequest();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // * Start receiver
        intent = new Intent(this, FailedRequestsService.class);
        this.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        Log.d("SERVICE_FEEDBACK", "Service on create and registering receiver");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Returns the base class's default start mode; the work happens in the receiver, not here.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // * Unregister receiver
        unregisterReceiver(receiver);
        stopService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Because this throws, the service can only be started, never bound.
        throw new UnsupportedOperationException("Not yet implemented");
    }

}
