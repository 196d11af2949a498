// Stands in for the maker's jumpbox library (com.garlaren.jumpbox.jumpboxlibrary), written from the app's calls.
package com.garlaren.jumpbox.jumpboxlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.regex.Pattern;

/** Input checks (phone, password), phone display and dialing, and the app's file directories. */
public final class ValidateUtils {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    private ValidateUtils() {
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    /** 6 to 16 characters, no spaces. */
    public static boolean isPassword(String password) {
        return password != null && password.length() >= 6 && password.length() <= 16 && !password.contains(" ");
    }

    public static boolean isValidPassword(String password) {
        return isPassword(password);
    }

    /** Hides the middle four digits of an 11-digit number: 13812345678 -> 138****5678; other text is returned unchanged. */
    public static String formatPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** Opens the dialer with the number filled in. */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone.trim())));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The app's external files directory of the given type (internal files/type when there is no external storage), created. */
    public static String getFilesDirPath(Context context, String dirType) {
        File dir = context.getExternalFilesDir(dirType);
        if (dir == null) {
            dir = dirType == null ? context.getFilesDir() : new File(context.getFilesDir(), dirType);
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getStoragePath(Context context) {
        return getFilesDirPath(context, null);
    }

    /** The shared Pictures directory, created, where saved images go; the image's url does not change it. */
    public static String getImageDir(String url) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
