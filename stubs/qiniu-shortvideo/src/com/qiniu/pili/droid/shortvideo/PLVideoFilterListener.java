/*
 * Stand-in for the Qiniu PLDroid short-video SDK, which is not served: the recorder's frame-filter
 * listener. The app's implementations name the surface callbacks two ways (onSurfaceCreated /
 * onSurfaceDestroy, or the obfuscated a() / b()), so those are default methods: the recorder calls
 * onSurfaceCreated() and onSurfaceDestroy(), which fall through to a() and b() unless overridden.
 * The stand-in draws no frames, so onDrawFrame is not called.
 */
package com.qiniu.pili.droid.shortvideo;

public interface PLVideoFilterListener {

    default void onSurfaceCreated() {
        a();
    }

    void onSurfaceChanged(int width, int height);

    default void onSurfaceDestroy() {
        b();
    }

    int onDrawFrame(int texId, int texWidth, int texHeight, long timestampNs, float[] transformMatrix);

    /** Surface created (obfuscated name). */
    default void a() {
    }

    /** Surface destroyed (obfuscated name). */
    default void b() {
    }
}
