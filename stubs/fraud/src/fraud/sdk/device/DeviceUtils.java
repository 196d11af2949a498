/*
 * Stand-in for the fraud SDK's DeviceUtils (not served): getDeviceId() gives an id for this install -
 * the device's ANDROID_ID, or a random UUID when there is none - stored in the app's preferences on
 * first use and returned unchanged afterwards. The callers pass no Context, so the application is
 * looked up from the running process.
 */
package fraud.sdk.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceUtils {
    private static final String PREFS = "fraud_sdk_device";
    private static final String KEY_DEVICE_ID = "device_id";
    /** The ANDROID_ID that many old devices share, so it identifies nothing. */
    private static final String SHARED_ANDROID_ID = "9774d56d682e549c";

    private static String deviceId;

    private DeviceUtils() {
    }

    public static synchronized String getDeviceId() {
        if (deviceId != null) {
            return deviceId;
        }
        Context context = application();
        if (context == null) {
            // No application yet: an id for this process only; the next call with a context stores one.
            return UUID.randomUUID().toString();
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String stored = prefs.getString(KEY_DEVICE_ID, null);
        if (TextUtils.isEmpty(stored)) {
            String androidId = null;
            try {
                androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (RuntimeException ignored) {
                // No settings provider: fall back to a UUID.
            }
            if (TextUtils.isEmpty(androidId) || SHARED_ANDROID_ID.equals(androidId)) {
                stored = UUID.randomUUID().toString();
            } else {
                stored = androidId;
            }
            prefs.edit().putString(KEY_DEVICE_ID, stored).apply();
        }
        deviceId = stored;
        return deviceId;
    }

    /** The running application, read through the framework's ActivityThread.currentApplication(). */
    private static Context application() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication")
                    .invoke(null);
            return app instanceof Context ? (Context) app : null;
        } catch (Exception e) {
            return null;
        }
    }
}
