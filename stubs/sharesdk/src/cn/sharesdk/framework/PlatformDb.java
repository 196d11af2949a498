/*
 * Stand-in for ShareSDK's PlatformDb (not served): the signed-in account of a platform. Nothing ever
 * signs in here, so the fields stay empty unless removeAccount clears them again.
 */
package cn.sharesdk.framework;

public class PlatformDb {
    private String userName;
    private String userIcon;
    private String token;

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getToken() {
        return token;
    }

    void clear() {
        userName = null;
        userIcon = null;
        token = null;
    }
}
