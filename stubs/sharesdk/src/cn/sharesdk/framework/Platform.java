/*
 * Stand-in for ShareSDK's Platform (not served): one sign-in/share platform (WeChat, QQ). The outside
 * service is not rebuilt: showUser() reports, on the main thread, an error to the listener
 * (the platform is not available in this build), so the app's error path runs.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {
    private static final int ACTION_USER_INFO = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener platformActionListener;
    private boolean ssoDisabled;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public PlatformActionListener getPlatformActionListener() {
        return platformActionListener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.platformActionListener = listener;
    }

    /** Whether the platform's own app may be used for sign-in; kept, has no effect here. */
    public void SSOSetting(boolean disable) {
        this.ssoDisabled = disable;
    }

    /** Forgets the stored account. */
    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    /** Asks for the user's profile (after sign-in); here it always ends in onError. */
    public void showUser(String account) {
        final PlatformActionListener listener = platformActionListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(Platform.this, ACTION_USER_INFO,
                        new UnsupportedOperationException(name + " sign-in is not available in this build"));
            }
        });
    }
}
