/*
 * Capture callback: onCancel when abandoned, onResult with a video flag, path and bitmap.
 */
package com.garlaren.taxiu.widget.camera.callback;

import android.graphics.Bitmap;

/**
 * <p>File：点击回调</p>
 * <p>Title: CaptureCallback</p>
 * <p>Description：
 */
public interface CaptureCallback {

    void onCancel();

    void onResult(boolean isVideo, String path, Bitmap bitmap);
}
