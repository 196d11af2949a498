/*
 * Stand-in for the Qiniu PLDroid short-video SDK, which is not served (obfuscated name): the size of
 * a video. b() is the width, a() the height, both in pixels as displayed (rotation applied). Built
 * from a width and height, or read from a video file (0 x 0 when it can't be read).
 */
package com.qiniu.pili.droid.shortvideo;

import android.media.MediaMetadataRetriever;

public class j {

    private final int width;
    private final int height;

    public j(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public j(String videoPath) {
        int w = 0;
        int h = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            w = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            h = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int rotation = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            if (rotation == 90 || rotation == 270) {
                int swap = w;
                w = h;
                h = swap;
            }
        } catch (RuntimeException e) {
            w = 0;
            h = 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
        this.width = w;
        this.height = h;
    }

    private static int parse(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Height in pixels. */
    public int a() {
        return height;
    }

    /** Width in pixels. */
    public int b() {
        return width;
    }
}
