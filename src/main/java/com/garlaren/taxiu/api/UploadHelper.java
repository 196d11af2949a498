/*
 * Sends image files as one multipart request and reports the result through a listener. upload
 * builds the parts and subscribes on the io scheduler with a progress-showing UploadSubscriber
 * that delivers on the main thread. It returns the same observable.
 */
package com.garlaren.taxiu.api;

import android.content.Context;

import com.garlaren.taxiu.bean.UploadResultBean;

import java.io.File;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @描述:图片上传
 */

public class UploadHelper {

    /**
     * 上传图片列表中存在的文件，并通过回调接口返回上传后的图片地址
     *
     * @param imageDir 图片文件列表
     * @param listener 图片上传回调接口
     */
    public static Observable upload(Context context, List<File> imageDir, UploadListener listener) {
        // Null or empty input returns null without making a request or calling the listener.
        if(imageDir==null||imageDir.size()==0){
            return null;
        }
        TreeMap treeMap = new TreeMap();
        for (File image : imageDir) {
            if (image.exists()) {
                // Missing files are skipped. The key carries the PICS part name plus a filename
                // built from the current millis and the file name, and TreeMap sends parts in key
                // order.
                treeMap.put("PICS\";filename=\"" + System.currentTimeMillis()+ image.getName() ,
                        RequestBody.create(MediaType.parse("image/*"), image));
            }
        }
        Observable<UploadResultBean> uploadPictureCall =
                ApiClient.getService().uploadPicture(treeMap);
        uploadPictureCall.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UploadSubscriber(context, true, listener));
        return uploadPictureCall;
    }

    /**
     * 上传回调接口
     */
    public interface UploadListener {
        void onSuccess(String url);

        void onFailure(String msg);
    }


}
