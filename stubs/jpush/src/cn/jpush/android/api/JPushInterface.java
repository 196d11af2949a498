/*
 * Stand-in for JPush's JPushInterface (not served). Push is an outside service and is not rebuilt:
 * setAlias/deleteAlias only log (nothing is registered anywhere), and the
 * constants are the broadcast actions and extra key that receiver/PushReceiver reads.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /** Extra holding the notification's custom JSON. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String TAG = "JPushInterface";

    private JPushInterface() {
    }

    /** Sets the device's push alias (only logged). */
    public static void setAlias(Context context, int sequence, String newAlias) {
        Log.i(TAG, "setAlias(" + sequence + "): " + newAlias + " (push service not available in this build)");
    }

    /** Removes the device's push alias. */
    public static void deleteAlias(Context context, int sequence) {
        Log.i(TAG, "deleteAlias(" + sequence + ") (push service not available in this build)");
    }
}
