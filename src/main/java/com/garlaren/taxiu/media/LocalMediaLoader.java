/*
 * Reads image entries from the device's external media store through a content resolver and turns
 * each cursor row into a bean. loadPictures returns file paths with their bucket names, either for
 * one bucket or for all of them, newest first by date taken. loadDirectories returns one row per
 * bucket, so its names can be passed back to loadPictures as the directory filter.
 */
package com.garlaren.taxiu.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.garlaren.taxiu.bean.LocalDirectoryBean;
import com.garlaren.taxiu.bean.LocalPictureBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 用于从媒体库读取各种媒体文件
 */

public class LocalMediaLoader extends BaseApi {



    /**
     * 获取指定文件夹名的图片列表，文件夹名为空时返回全部图片
     */
    public List<LocalPictureBean> loadPictures(Context context, String directoryName) {
        Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] columns = new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
        };
        Cursor cursor = null;
        // A non-empty name becomes a bound selection argument on the bucket column; null or empty
        // means no filter, so every external image is returned.
        if (!TextUtils.isEmpty(directoryName)) {
            String selections = new StringBuilder("")
                    .append(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                    .append("=?")
                    .toString();
            String[] whereArgs = {directoryName};
            // Sorting by datetaken descending puts the most recently taken photos first in the
            // returned list.
            cursor = context.getContentResolver()
                    .query(baseUri, columns, selections, whereArgs, "datetaken DESC");
        } else {
            cursor = context.getContentResolver()
                    .query(baseUri, columns, null, null, "datetaken DESC");
        }

        List<LocalPictureBean> pictureBeanList = new ArrayList<>();
        // Rows are copied in cursor order; a query that matches nothing leaves the list empty.
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            String parentDirName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
            LocalPictureBean bean = new LocalPictureBean(path,parentDirName);
            pictureBeanList.add(bean);
        }
        cursor.close();
        return pictureBeanList;
    }

    /**
     * 获取图片文件夹
     */
    public List<LocalDirectoryBean> loadDirectories(Context context) {
        Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] columns = new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
        };
        // The selection closes the WHERE clause early to group the rows by directory
        Cursor cursor = context.getContentResolver().query(baseUri, columns, "0=0) GROUP BY (" + MediaStore.Images.Media.BUCKET_DISPLAY_NAME, null, null);
        List<LocalDirectoryBean> directoryBeanList = new ArrayList<LocalDirectoryBean>();
        // Each grouped row yields one directory, and its path is the DATA value of one image from
        // that bucket, as the grouped query returns it.
        while (cursor.moveToNext()) {

            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            String name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
            // The id is read from the same bucket display name column as name, so directories are
            // keyed by display name, which is the filter loadPictures accepts.
            String id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
            LocalDirectoryBean bean = new LocalDirectoryBean(id,name,path);
            directoryBeanList.add(bean);
        }
        cursor.close();
        return directoryBeanList;
    }


}
