/*
 * Stand-in for the Qiniu PLDroid short-video SDK, which is not served: microphone capture settings.
 * c(channelConfig) takes an android.media.AudioFormat CHANNEL_IN_* value.
 */
package com.qiniu.pili.droid.shortvideo;

import android.media.AudioFormat;

public class PLMicrophoneSetting {

    private int channelConfig = AudioFormat.CHANNEL_IN_MONO;

    public PLMicrophoneSetting() {
    }

    /** Sets the capture channel layout (AudioFormat.CHANNEL_IN_MONO or CHANNEL_IN_STEREO). */
    public PLMicrophoneSetting c(int channelConfig) {
        this.channelConfig = channelConfig;
        return this;
    }

    int channelConfig() {
        return channelConfig;
    }
}
