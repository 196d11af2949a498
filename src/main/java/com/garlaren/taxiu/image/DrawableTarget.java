/*
 * Adapts a Glide drawable load to ImageLoader.DrawableCallback. When the image is ready it is
 * handed to the callback; with a null callback the result is dropped.
 */
package com.garlaren.taxiu.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

final class DrawableTarget extends SimpleTarget<Drawable> {
    final ImageLoader.DrawableCallback callback;

    DrawableTarget(ImageLoader.DrawableCallback callback) {
        this.callback = callback;
    }

    /**
     * Only a successful load reaches the callback, because this target does not override the
     * failure method.
     */
    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        if (callback != null)
            callback.onDrawableLoaded(drawable);
    }
}
