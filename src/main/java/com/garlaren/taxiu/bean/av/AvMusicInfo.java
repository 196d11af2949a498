/*
 * Music track record whose URL maps to a cache file named by the URL's MD5 hex in the music
 * directory; that file's existence marks the track as local.
 */
package com.garlaren.taxiu.bean.av;

import android.text.TextUtils;

import com.garlaren.taxiu.utils.Md5Util;
import com.garlaren.taxiu.utils.av.AvConfig;

import java.io.File;

public class AvMusicInfo {

    public int MUSIC_ID;
    public String NAME;
    public String AUTHOR;
    public int STATUS;
    public String CREATETIME;
    public int SORT;
    public int TYPE;
    public String MUSIC_TIME;
    public String URL;

    public String getFormatUrl() {
        // An empty or null URL gives an empty name, leaving only the directory path.
        if (TextUtils.isEmpty(URL)) {
            return "";
        }
        return Md5Util.md5Hex(URL.getBytes());
    }

    public String getPath() {
        return AvConfig.INSTANCE.getMusicDir() + getFormatUrl();
    }

    public boolean localMusicIsExist() {
        File file = new File(getPath());
        return file.exists() ;
    }
}
