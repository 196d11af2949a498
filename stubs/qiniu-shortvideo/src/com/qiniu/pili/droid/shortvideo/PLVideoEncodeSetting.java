/*
 * Stand-in for the Qiniu PLDroid short-video SDK, which is not served: video encoder settings.
 * a(level) sets the output size, a(int) the bitrate, a(boolean) hardware encoding.
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLVideoEncodeSetting {

    /** Output size of the encoded video, width x height in portrait. */
    public enum VIDEO_ENCODING_SIZE_LEVEL {
        /** 720 x 720 (1:1). */
        VIDEO_ENCODING_SIZE_LEVEL_720P_1(720, 720),
        /** 720 x 960 (3:4). */
        VIDEO_ENCODING_SIZE_LEVEL_720P_2(720, 960),
        /** 720 x 1280 (9:16). */
        VIDEO_ENCODING_SIZE_LEVEL_720P_3(720, 1280);

        final int width;
        final int height;

        VIDEO_ENCODING_SIZE_LEVEL(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private final Context context;
    private VIDEO_ENCODING_SIZE_LEVEL sizeLevel = VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_720P_3;
    private int bitrate;
    private boolean hardwareEncode;

    public PLVideoEncodeSetting(Context context) {
        this.context = context;
    }

    /** Sets the output size. */
    public PLVideoEncodeSetting a(VIDEO_ENCODING_SIZE_LEVEL sizeLevel) {
        if (sizeLevel != null) {
            this.sizeLevel = sizeLevel;
        }
        return this;
    }

    /** Sets the encoding bitrate. */
    public PLVideoEncodeSetting a(int bitrate) {
        this.bitrate = bitrate;
        return this;
    }

    /** Turns hardware encoding on or off. */
    public PLVideoEncodeSetting a(boolean hardwareEncode) {
        this.hardwareEncode = hardwareEncode;
        return this;
    }

    VIDEO_ENCODING_SIZE_LEVEL sizeLevel() {
        return sizeLevel;
    }

    int bitrate() {
        return bitrate;
    }
}
