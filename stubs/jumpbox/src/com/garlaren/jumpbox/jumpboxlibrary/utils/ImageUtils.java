// Stands in for the maker's jumpbox library (com.garlaren.jumpbox.jumpboxlibrary), written from the app's calls.
package com.garlaren.jumpbox.jumpboxlibrary.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes a bitmap to a file: PNG when the path ends in .png, JPEG otherwise. */
public final class ImageUtils {

    private ImageUtils() {
    }

    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            LogUtils.log("ImageUtils", "saveBitmap failed: " + e);
            return false;
        }
    }
}
