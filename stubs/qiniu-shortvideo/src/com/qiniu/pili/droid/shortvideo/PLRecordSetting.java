/*
 * Stand-in for the Qiniu PLDroid short-video SDK, which is not served: where and how long the
 * recorder records. a(long) sets the maximum total duration in ms (read back with c()), a(String)
 * the folder for the recorded sections, b(String) the file the joined video is written to.
 */
package com.qiniu.pili.droid.shortvideo;

public class PLRecordSetting {

    private long maxDurationMs = 10000L;
    private String cacheDir;
    private String videoPath;

    public PLRecordSetting() {
    }

    /** Sets the maximum total recording time in milliseconds. */
    public PLRecordSetting a(long maxDurationMs) {
        this.maxDurationMs = maxDurationMs;
        return this;
    }

    /** Sets the folder where recorded sections are kept. */
    public PLRecordSetting a(String cacheDir) {
        this.cacheDir = cacheDir;
        return this;
    }

    /** Sets the path of the joined output video. */
    public PLRecordSetting b(String videoPath) {
        this.videoPath = videoPath;
        return this;
    }

    /** The maximum total recording time in milliseconds. */
    public long c() {
        return maxDurationMs;
    }

    String cacheDir() {
        return cacheDir;
    }

    String videoPath() {
        return videoPath;
    }
}
