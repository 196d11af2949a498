/*
 * Receives the bitmap that Glide decodes for a mini-program share, sends the share through
 * WeChatHelper, and then records it with the server. LoadImageRunnable creates it, and it reads
 * that runnable's activity, bean and title.
 */
package com.garlaren.taxiu.ui.activity.web;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garlaren.taxiu.api.ApiClient;
import com.garlaren.taxiu.api.SchedulerTransformers;
import com.garlaren.taxiu.platform.global.AppSettings;
import com.garlaren.taxiu.utils.WeChatHelper;

class BitmapTarget extends SimpleTarget<Bitmap>
{
    final LoadImageRunnable loader;

    BitmapTarget(LoadImageRunnable loader)
    {
        super();
        this.loader = loader;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition)
    {
        // The bitmap becomes lossless PNG bytes. The bean's other fields were already filled in by
        // getminiProgram.
        loader.bean.imageShow = loader.activity.compressBitmap(resource);
        WeChatHelper
                .getInstance(loader.activity)
                .shareMiniProgram(loader.bean);
        // Logs the share under the logged-in user id, with the shareTitle from the page.
        // ShareRecordSubscriber discards the reply.
        ApiClient.getService()
                .getBannerShare(AppSettings.getLoginUserId(), "8", loader.title)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(new ShareRecordSubscriber(BitmapTarget.this));
    }
}
