// Stand-in for com.pushwoosh.Pushwoosh, written for this project:
// behaves as on a device without a push service: registration fails (reported on the main
// thread), there is no push token (""), and the hardware id is a random id kept in the app's
// shared preferences, so it stays the same for this install.
package com.pushwoosh;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.pushwoosh.exception.RegisterForPushNotificationsException;
import com.pushwoosh.function.Callback;
import com.pushwoosh.function.Result;

import java.util.UUID;

public class Pushwoosh {

    private static final String PREFS = "push_standin";
    private static final String KEY_HWID = "hwid";
    private static final Pushwoosh INSTANCE = new Pushwoosh();

    private String hwid;

    private Pushwoosh() {
    }

    public static Pushwoosh getInstance() {
        return INSTANCE;
    }

    public void registerForPushNotifications(Callback<String, RegisterForPushNotificationsException> callback) {
        RegisterForPushNotificationsException error =
                new RegisterForPushNotificationsException("No push service is available on this device");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onResult(Result.fromException(error));
            }
        });
    }

    /** No push token is ever obtained. */
    public String getPushToken() {
        return "";
    }

    /** A random id made once per install (once per process if no application is reachable). */
    public synchronized String getHwid() {
        if (hwid != null) {
            return hwid;
        }
        Context app = currentApplication();
        SharedPreferences prefs = app == null ? null : app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        hwid = prefs == null ? null : prefs.getString(KEY_HWID, null);
        if (hwid == null) {
            hwid = UUID.randomUUID().toString().replace("-", "");
            if (prefs != null) {
                prefs.edit().putString(KEY_HWID, hwid).apply();
            }
        }
        return hwid;
    }

    private static Context currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
