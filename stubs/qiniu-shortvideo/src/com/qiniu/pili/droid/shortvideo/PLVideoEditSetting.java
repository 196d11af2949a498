/*
 * Stand-in for the Qiniu PLDroid short-video SDK, which is not served: the editor's files.
 * b(String) is the source video, a(String) the path the edited video is saved to.
 */
package com.qiniu.pili.droid.shortvideo;

public class PLVideoEditSetting {

    private String sourcePath;
    private String destPath;

    public PLVideoEditSetting() {
    }

    /** Sets the path the edited video is saved to. */
    public PLVideoEditSetting a(String destPath) {
        this.destPath = destPath;
        return this;
    }

    /** Sets the source video. */
    public PLVideoEditSetting b(String sourcePath) {
        this.sourcePath = sourcePath;
        return this;
    }

    String sourcePath() {
        return sourcePath;
    }

    String destPath() {
        return destPath;
    }
}
