/*
 * Rebuilds a Configuration from a Parcel by reading its ints and two flag bytes in the order
 * Configuration.writeToParcel writes them, and creates typed arrays for the Parcelable framework.
 */
package com.garlaren.taxiu.widget.guideview;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>File：解析封装器</p>
 * <p>Title: ConfigurationCreator</p>
 * <p>Description：ConfigurationCreator
 */
final class ConfigurationCreator implements Parcelable.Creator<Configuration> {
    @Override
    public Configuration createFromParcel(Parcel in) {
        // Starting from a fresh instance means unparcelled fields such as targetView, fullScreen
        // and the line settings keep their initial values.
        Configuration configuration = new Configuration();
        configuration.maskAlpha = in.readInt();
        configuration.maskColor = in.readInt();
        configuration.textColor = in.readInt();
        configuration.backgroundColor = in.readInt();
        configuration.textSize = in.readInt();
        configuration.offsetX = in.readInt();
        configuration.offsetY = in.readInt();
        configuration.marginLeft = in.readInt();
        configuration.marginTop = in.readInt();
        configuration.marginRight = in.readInt();
        configuration.gravity = in.readInt();
        // Only a byte of exactly 1 reads as true; any other value gives false.
        configuration.dismissOnTouch = in.readByte() == 1;
        configuration.ignoreOutside = in.readByte() == 1;
        return configuration;
    }

    @Override
    public Configuration[] newArray(int size) {
        return new Configuration[size];
    }
}
