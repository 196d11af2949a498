/*
 * Stand-in for the Qiniu PLDroid short-video SDK, which is not served: receives the frame asked for
 * with PLShortVideoRecorder.captureFrame (null when none could be taken).
 */
package com.qiniu.pili.droid.shortvideo;

public interface PLCaptureFrameListener {

    void onFrameCaptured(PLVideoFrame frame);
}
