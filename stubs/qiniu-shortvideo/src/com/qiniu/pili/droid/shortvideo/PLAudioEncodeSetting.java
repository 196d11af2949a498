/*
 * Stand-in for the Qiniu PLDroid short-video SDK, which is not served: audio encoder settings.
 * a(boolean) turns hardware encoding on or off, b(int) sets the channel count.
 */
package com.qiniu.pili.droid.shortvideo;

public class PLAudioEncodeSetting {

    private boolean hardwareEncode;
    private int channels = 1;

    public PLAudioEncodeSetting() {
    }

    /** Turns hardware encoding on or off. */
    public PLAudioEncodeSetting a(boolean hardwareEncode) {
        this.hardwareEncode = hardwareEncode;
        return this;
    }

    /** Sets the number of audio channels. */
    public PLAudioEncodeSetting b(int channels) {
        this.channels = channels;
        return this;
    }

    int channels() {
        return channels;
    }
}
