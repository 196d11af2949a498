/*
 * Holds the settings for a guide mask overlay: the target view, offsets and margins, mask, text
 * and background colours, gravity and touch behaviour. The object can be flattened to a Parcel and
 * rebuilt by ConfigurationCreator, which reads the values back in the same order they are written
 * here. Only the int and touch flags are parcelled; targetView, fullScreen, lineColor and
 * lineWidth are not written, so a rebuilt copy holds their field defaults.
 */
package com.garlaren.taxiu.widget.guideview;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * <p>File：遮罩配置类</p>
 * <p>Title: Configuration</p>
 * <p>Description：遮罩配置
 */
class Configuration implements Parcelable {
    /**
     * Kept only in memory; a copy rebuilt from a Parcel has this as null.
     */
    View targetView = null;    // view you will show around or at it
    int offsetX = 0;         // offset of x when relative show and have on effect when gravity is CENTER
    int offsetY = 0;         // offset of y when relative show and have on effect when gravity is CENTER
    int marginLeft = 0;      // left margin by parent's width
    int marginTop = 0;       // top margin by parent's height
    int marginRight = 0;       // right margin by parent's width
    int maskAlpha = 255;      // alpha color for mask, from 0 to 255
    int maskColor = -1;       // light color for mask bg, android.R.color.**, value will be coerced where use
    int textColor = -1;       // text color, android.R.color.**, value will be coerced where use
    int textSize = 0;         // text size, dip unit, value will be coerced where use
    int gravity = 0;          // gravity for location, default will relative show at center bottom
    int backgroundColor = android.R.color.black;// background color for dialog, value will be coerced where use
    boolean dismissOnTouch = true;// make dialog be dismissed when touch screen
    boolean ignoreOutside = false;// mark it if your shown view has listen touch event, will be ignore touch event outside to dismiss
    boolean fullScreen = false;
    int lineColor = -1;   // default android.R.color.**, value will be coerced where use
    int lineWidth = -1;    // default one pixel, value will be coerced where use

    /*******************************
     *  Parcel Support
     *******************************/
    public static final Creator<Configuration> CREATOR = new ConfigurationCreator();

    @Override
    public int describeContents() {
        // Nothing written is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in ConfigurationCreator.createFromParcel
        // exactly, because a Parcel is read back by position; a new field has to go in at the same
        // place in both methods.
        dest.writeInt(maskAlpha);
        dest.writeInt(maskColor);
        dest.writeInt(textColor);
        dest.writeInt(backgroundColor);
        dest.writeInt(textSize);
        dest.writeInt(offsetX);
        dest.writeInt(offsetY);
        dest.writeInt(marginLeft);
        dest.writeInt(marginTop);
        dest.writeInt(marginRight);
        dest.writeInt(gravity);
        // Booleans are written as one byte each, 1 for true and 0 for false.
        dest.writeByte((byte) (dismissOnTouch ? 1 : 0));
        dest.writeByte((byte) (ignoreOutside ? 1 : 0));
    }

}
