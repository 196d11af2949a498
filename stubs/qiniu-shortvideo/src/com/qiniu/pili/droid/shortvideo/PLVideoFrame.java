/*
 * Stand-in for the Qiniu PLDroid short-video SDK, which is not served: one captured camera frame.
 * a() is its height, b() its width, c() the frame as a Bitmap.
 */
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;

public class PLVideoFrame {

    private final Bitmap bitmap;

    PLVideoFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Height in pixels. */
    public int a() {
        return bitmap.getHeight();
    }

    /** Width in pixels. */
    public int b() {
        return bitmap.getWidth();
    }

    /** The frame's pixels. */
    public Bitmap c() {
        return bitmap;
    }
}
