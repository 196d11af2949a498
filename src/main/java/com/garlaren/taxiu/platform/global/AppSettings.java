/*
 * Static accessors over the app's shared preferences, all reached through the application context
 * from GlobalApplication. They hold first-run guide flags, banner and poster settings, the pet
 * category, and the login state. The stored user id is the single source of login state: "0" or
 * empty means logged out. onLogin, logout, requireLogin and openMainActivity build on that rule.
 * Several methods also start activities, so calling them can change the screen as a side effect.
 */
package com.garlaren.taxiu.platform.global;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.garlaren.jumpbox.jumpboxlibrary.utils.SharedPreferencesUtil;
import com.garlaren.taxiu.MainActivity;
import com.garlaren.taxiu.bean.LoginBean;
import com.garlaren.taxiu.ui.activity.account.LoginGuideActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class AppSettings {

    public static void setFirstEnter(boolean first) {
        SharedPreferencesUtil.putBoolean(GlobalApplication.Companion.getApplicationDelegate(), "firstEnter", first);
    }

    public static void setFirstEnterHome(boolean firstEnterHome) {
        SharedPreferencesUtil.putBoolean(GlobalApplication.Companion.getApplicationDelegate(), "firstEnterHome", firstEnterHome);
    }

    /**
     * When nothing has been stored, this returns the built-in default banner path.
     */
    public static String getHelpBanner() {
        return SharedPreferencesUtil.getString(GlobalApplication.Companion.getApplicationDelegate(), "helpBanner", "/upload/banner/20190715/ezqrzc96vw0odi1fq3mdfvhup4lj8m0a.jpg");
    }

    public static void setPayPwd(boolean payPwd) {
        SharedPreferencesUtil.putBoolean(GlobalApplication.Companion.getApplicationDelegate(), "payPwd", payPwd);
    }

    public static void setHelpBanner(String helpBanner) {
        SharedPreferencesUtil.putString(GlobalApplication.Companion.getApplicationDelegate(), "helpBanner", helpBanner);
    }

    public static int getPetCategory() {
        return SharedPreferencesUtil.getInt(GlobalApplication.Companion.getApplicationDelegate(), "PetCategory", 1);
    }

    public static void setPetCategory(int petCategory) {
        SharedPreferencesUtil.putInt(GlobalApplication.Companion.getApplicationDelegate(), "PetCategory", petCategory);
    }

    public static void setPosterPageURL(String posterPageURL) {
        SharedPreferencesUtil.putString(GlobalApplication.Companion.getApplicationDelegate(), "posterPageURL", posterPageURL);
    }

    public static void setPosterURL(String posterURL) {
        SharedPreferencesUtil.putString(GlobalApplication.Companion.getApplicationDelegate(), "PosterURL", posterURL);
    }

    /**
     * All the first-enter flags default to true, so a fresh install counts as a first visit until
     * the matching setter stores false.
     */
    public static boolean isFirstEnter() {
        return SharedPreferencesUtil.getBoolean(GlobalApplication.Companion.getApplicationDelegate(), "firstEnter", true);
    }

    /**
     * 是否第一次进入首页
     */
    public static boolean isFirstEnterHome() {
        return SharedPreferencesUtil.getBoolean(GlobalApplication.Companion.getApplicationDelegate(), "firstEnterHome", true);
    }

    public static void setFirstEnterHome2(boolean firstEnterHome2) {
        SharedPreferencesUtil.putBoolean(GlobalApplication.Companion.getApplicationDelegate(), "firstEnterHome2", firstEnterHome2);
    }

    public static boolean isFirstEnterHome2() {
        return SharedPreferencesUtil.getBoolean(GlobalApplication.Companion.getApplicationDelegate(), "firstEnterHome2", true);
    }

    public static void setFirstEnterStore(boolean firstEnterStore) {
        SharedPreferencesUtil.putBoolean(GlobalApplication.Companion.getApplicationDelegate(), "firstEnterStore", firstEnterStore);
    }

    public static boolean isFirstEnterStore() {
        return SharedPreferencesUtil.getBoolean(GlobalApplication.Companion.getApplicationDelegate(), "firstEnterStore", true);
    }

    public static void setFirstEnterTaxiu(boolean firstEnterTaxiu) {
        SharedPreferencesUtil.putBoolean(GlobalApplication.Companion.getApplicationDelegate(), "firstEnterTaxiu", firstEnterTaxiu);
    }

    public static boolean isFirstEnterTaxiu() {
        return SharedPreferencesUtil.getBoolean(GlobalApplication.Companion.getApplicationDelegate(), "firstEnterTaxiu", true);
    }

    /**
     * Defaults to false, meaning no payment password is recorded.
     */
    public static boolean isPayPwd() {
        return SharedPreferencesUtil.getBoolean(GlobalApplication.Companion.getApplicationDelegate(), "payPwd", false);
    }

    public static String getPosterPageURL() {
        // Both poster getters return an empty string when nothing has been stored.
        return SharedPreferencesUtil.getString(GlobalApplication.Companion.getApplicationDelegate(), "posterPageURL", "");
    }

    public static String getPosterURL() {
        return SharedPreferencesUtil.getString(GlobalApplication.Companion.getApplicationDelegate(), "PosterURL", "");
    }

    /**
     * Reads the UMENG_CHANNEL manifest meta-data entry. A null context returns null, and any
     * lookup exception is printed and also gives null. If the meta-data exists but lacks the key,
     * String.valueOf turns the null into the text "null".
     */
    public static String getChannel(Context context) {
        if (context == null) {
            return null;
        }
        String channel = null;
        try {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                ApplicationInfo appInfo = pm.getApplicationInfo(context
                        .getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo != null && appInfo.metaData != null) {
                    Object chn = appInfo.metaData.get("UMENG_CHANNEL");
                    channel = String.valueOf(chn);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channel;
    }

    public static void setUserId(String userId) {
        SharedPreferencesUtil.putString(GlobalApplication.Companion.getApplicationDelegate(), "userId", userId);
    }

    public static String getUserId() {
        // A missing or empty id is normalised to "0", which isLoggedIn treats as logged out.
        String userId = SharedPreferencesUtil.getString(GlobalApplication.Companion.getApplicationDelegate(), "userId", "");
        if (TextUtils.isEmpty(userId)) {
            userId = "0";
        }
        return userId;
    }

    /**
     * Not a plain getter: when the user is logged out, requireLogin opens the login guide screen
     * before "0" is returned.
     */
    public static String getLoginUserId() {
        if (!requireLogin()) {
            return "0";
        } else {
            return getUserId();
        }
    }

    public static void setUserToken(String token) {
        SharedPreferencesUtil.putString(GlobalApplication.Companion.getApplicationDelegate(), "userToken", token);
    }

    /**
     * Returns null when no user info is stored or when the stored JSON can't be parsed.
     */
    public static String getLoginUserPhone() {
        LoginBean loginBean = getUserInfo();
        return loginBean == null ? null : loginBean.PHONE;
    }

    /**
     * "0" until the user has added a pet: the home screen then opens pet selection.
     */
    public static String getPetIsOpen() {
        return SharedPreferencesUtil.getString(GlobalApplication.Companion.getApplicationDelegate(), "petIsOpen", "0");
    }

    public static void setUserInfo(LoginBean loginBean) {
        // The whole bean is stored as one Gson JSON string under "userInfo"; getUserInfo reverses
        // this.
        Gson gson = new Gson();

        String jsonString = gson.toJson(loginBean);
        SharedPreferencesUtil.putString(GlobalApplication.Companion.getApplicationDelegate(), "userInfo", jsonString);
    }


    public static void clearUserInfo() {
        // Clears by writing an empty string rather than removing the key; getUserInfo maps the
        // empty value to null.
        SharedPreferencesUtil.putString(GlobalApplication.Companion.getApplicationDelegate(), "userInfo", "");
    }

    public static LoginBean getUserInfo() {
        String jsonString = SharedPreferencesUtil.getString(GlobalApplication.Companion.getApplicationDelegate(), "userInfo", "");
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }

        // Malformed stored JSON is printed and treated as no user info rather than thrown.
        try {
            return new Gson().fromJson(jsonString, LoginBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }


    /**
     * Login depends only on the stored user id; the token and the user info are not checked.
     */
    public static boolean isLoggedIn() {
        String userId = getUserId();
        if (!TextUtils.isEmpty(userId) && !userId.equals("0")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true when logged in. Otherwise it launches LoginGuideActivity and returns false.
     * FLAG_ACTIVITY_NEW_TASK is needed because the launch uses the application context, not an
     * activity.
     */
    public static boolean requireLogin() {
        if (!isLoggedIn()) {
            Intent intent = new Intent(GlobalApplication.Companion.getApplicationDelegate(), LoginGuideActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            GlobalApplication.Companion.getApplicationDelegate().startActivity(intent);
            return false;
        }
        return true;
    }


    /**
     * loginBean must be non-null because its fields are dereferenced directly. Analytics and push
     * alias registration use SORT, while the stored id uses USER_ID. The id and user info are
     * written last, so isLoggedIn becomes true only after the tracking calls have run.
     */
    public static void onLogin(LoginBean loginBean) {
        MobclickAgent.onProfileSignIn(loginBean.USER_ID + "");
        JPushInterface.setAlias(GlobalApplication.Companion.getApplicationDelegate(), loginBean.SORT, "TX_" + loginBean.SORT);
        SensorsDataAPI.sharedInstance().login(String.valueOf(loginBean.SORT));
        try {
            JSONObject properties = new JSONObject();
            // The Login event is sent with an empty login_method value.
            properties.put("login_method", "");
            SensorsDataAPI.sharedInstance().track("Login", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setUserId(loginBean.USER_ID + "");
        setUserInfo(loginBean);
    }

    /**
     * Resets only the id, token and user info. The first-enter flags, pay-password flag and other
     * settings are left as they are.
     */
    public static void logout() {
        setUserId("");
        setUserToken("");
        clearUserInfo();
    }

    /**
     * Does nothing when logged out. Otherwise CLEAR_TASK together with NEW_TASK replaces the whole
     * back stack with MainActivity.
     */
    public static void openMainActivity() {
        if (isLoggedIn()) {
            Intent intent = new Intent(GlobalApplication.Companion.getApplicationDelegate(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            GlobalApplication.Companion.getApplicationDelegate().startActivity(intent);
        }
    }


}
