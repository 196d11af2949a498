/*
 * Starts the bitmap download for a mini-program share on the UI thread. It carries the activity,
 * bean and title through to BitmapTarget, which finishes the share once Glide delivers the image.
 */
package com.garlaren.taxiu.ui.activity.web;

import com.bumptech.glide.Glide;
import com.garlaren.taxiu.bean.WechatminiProgramBean;

class LoadImageRunnable implements Runnable
{
    final WebActivity activity;
    final String imageUrl;
    final WechatminiProgramBean bean;
    final String title;

    LoadImageRunnable(WebActivity activity, String imageUrl, WechatminiProgramBean bean, String title)
    {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.bean = bean;
        this.title = title;
    }

    @Override
    public void run()
    {
        // Glide.with(activity) ties the load to the activity's lifecycle, so the target may never
        // fire if the screen is destroyed first.
        Glide.with(activity)
                .asBitmap()
                .load(imageUrl)
                .into(new BitmapTarget(LoadImageRunnable.this));
    }
}
