/*
 * Stand-in for the Qiniu PLDroid short-video SDK, which is not served (obfuscated name): the
 * editor's preview-player listener. O() = the preview reached the end of the video.
 */
package com.qiniu.pili.droid.shortvideo;

public interface u {

    void O();
}
