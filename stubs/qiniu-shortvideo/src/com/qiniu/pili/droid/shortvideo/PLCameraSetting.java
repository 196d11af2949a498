/*
 * Stand-in for the Qiniu PLDroid short-video SDK, which is not served: the camera settings handed to
 * PLShortVideoRecorder. a(...) picks the camera, b(...) the preview size level and aspect ratio.
 */
package com.qiniu.pili.droid.shortvideo;

public class PLCameraSetting {

    /** Which camera records. */
    public enum CAMERA_FACING_ID {
        CAMERA_FACING_BACK,
        CAMERA_FACING_FRONT
    }

    /** Aspect ratio of the camera preview (long side : short side). */
    public enum CAMERA_PREVIEW_SIZE_RATIO {
        RATIO_4_3(4, 3),
        RATIO_16_9(16, 9);

        final int longSide;
        final int shortSide;

        CAMERA_PREVIEW_SIZE_RATIO(int longSide, int shortSide) {
            this.longSide = longSide;
            this.shortSide = shortSide;
        }
    }

    /** Preview resolution level; the number is the short side in pixels. */
    public enum CAMERA_PREVIEW_SIZE_LEVEL {
        PREVIEW_SIZE_LEVEL_1080P(1080);

        final int shortSide;

        CAMERA_PREVIEW_SIZE_LEVEL(int shortSide) {
            this.shortSide = shortSide;
        }
    }

    private CAMERA_FACING_ID facing = CAMERA_FACING_ID.CAMERA_FACING_FRONT;
    private CAMERA_PREVIEW_SIZE_RATIO ratio = CAMERA_PREVIEW_SIZE_RATIO.RATIO_16_9;
    private CAMERA_PREVIEW_SIZE_LEVEL level = CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_1080P;

    public PLCameraSetting() {
    }

    /** Chooses the camera. */
    public PLCameraSetting a(CAMERA_FACING_ID facing) {
        if (facing != null) {
            this.facing = facing;
        }
        return this;
    }

    /** Chooses the preview size level. */
    public PLCameraSetting b(CAMERA_PREVIEW_SIZE_LEVEL level) {
        if (level != null) {
            this.level = level;
        }
        return this;
    }

    /** Chooses the preview aspect ratio. */
    public PLCameraSetting b(CAMERA_PREVIEW_SIZE_RATIO ratio) {
        if (ratio != null) {
            this.ratio = ratio;
        }
        return this;
    }

    CAMERA_FACING_ID facing() {
        return facing;
    }

    CAMERA_PREVIEW_SIZE_RATIO ratio() {
        return ratio;
    }

    CAMERA_PREVIEW_SIZE_LEVEL level() {
        return level;
    }
}
