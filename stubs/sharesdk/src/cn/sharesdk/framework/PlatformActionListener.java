/*
 * Stand-in for ShareSDK's PlatformActionListener (not served): the result of a platform action
 * (sign-in, user info, share). In this build every action ends in onError or onCancel.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> data);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
