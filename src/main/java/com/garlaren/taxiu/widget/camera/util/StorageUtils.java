/*
 * File helper; deleteFile removes a file by path if it exists and reports whether it was deleted.
 */
package com.garlaren.taxiu.widget.camera.util;

import android.os.Environment;

import java.io.File;

/**
 * <p>File：文件工具类</p>
 * <p>Title: StorageUtils</p>
 */
public class StorageUtils {


    private static final File externalStorageDir =
            Environment.getExternalStorageDirectory();

    private static String savePath = "";

    private static String folderName = "JCamera";



    public static boolean deleteFile(String path) {

        File file = new File(path);

        // A missing path returns false, the same as a failed delete, so callers cannot tell the
        // two apart.
        if (file.exists()) {
            return file.delete();
        }

        return false;
    }
}
