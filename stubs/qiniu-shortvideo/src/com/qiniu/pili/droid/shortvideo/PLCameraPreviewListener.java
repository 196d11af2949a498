/*
 * Stand-in for the Qiniu PLDroid short-video SDK, which is not served: raw camera preview frames.
 * The stand-in has no camera, so it delivers none.
 */
package com.qiniu.pili.droid.shortvideo;

public interface PLCameraPreviewListener {

    boolean onPreviewFrame(byte[] data, int width, int height, int rotation, int format, long timestampNs);
}
