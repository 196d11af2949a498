/*
 * Pairs a screen aspect ratio with the matching encoder size level and camera preview ratio, and
 * computes the height-to-width ratio once at construction.
 */
package com.garlaren.taxiu.bean.av;

import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;

public class RatioInfo {

    public int res;
    public int ratioWidth;
    public int ratioHeight;
    public float radioValue;
    public PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL encodingSizeLevel;
    public PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO previewRatio;
    
    public RatioInfo(int res, int ratioWidth, int ratioHeight, PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL encodingSizeLevel,
                     PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO previewRatio) {
        this.res = res;
        this.ratioWidth = ratioWidth;
        this.ratioHeight = ratioHeight;
        // Casting width to float avoids integer division: width 9 and height 16 give 1.777…, not
        // 1. A zero width gives infinity or NaN instead of throwing.
        this.radioValue = ratioHeight / (float) ratioWidth;
        this.encodingSizeLevel = encodingSizeLevel;
        this.previewRatio = previewRatio;
        
    }
}
