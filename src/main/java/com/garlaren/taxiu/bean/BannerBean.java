/*
 * One banner or picture page: LOGO is the picture; CATEGORY tells what a tap opens (URL, CONTENT, a product by
 * PRODUCT_ID/FORM_ID). A video page carries isVideo and its VIDEO_URL.
 */
package com.garlaren.taxiu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Both Serializable and Parcelable, so the same object can travel either way. The Parcelable path
 * depends on the field order kept below.
 */
public class BannerBean implements Serializable, Parcelable {

    public String TITLE;
    public String LOGO;
    public String URL;
    public int CATEGORY;
    public String CONTENT;
    public String PRODUCT_ID;
    public String FORM_ID;
    public String INFO;  //分享描述
    public String ICON;  //分享图标
    public String VIDEO_URL;
    public boolean isVideo;

    public BannerBean() {
    }

    /**
     * Sets only the picture. CATEGORY stays 0 and the other strings stay null.
     */
    public BannerBean(String logo) {
        this.LOGO = logo;
    }

    /**
     * Builds a video page: LOGO is its picture, VIDEO_URL the video it plays.
     */
    public BannerBean(String logo, boolean isVideo, String videoUrl) {
        this.LOGO = logo;
        this.isVideo = isVideo;
        this.VIDEO_URL = videoUrl;
    }

    // WebActivity hands the banner on in its intent
    protected BannerBean(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them. Adding, removing or
        // moving a field in one method without the other shifts every later value.
        TITLE = in.readString();
        LOGO = in.readString();
        URL = in.readString();
        CATEGORY = in.readInt();
        CONTENT = in.readString();
        PRODUCT_ID = in.readString();
        FORM_ID = in.readString();
        INFO = in.readString();
        ICON = in.readString();
        VIDEO_URL = in.readString();
        // The boolean travels as one byte, where any non-zero value reads as true.
        isVideo = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(TITLE);
        dest.writeString(LOGO);
        dest.writeString(URL);
        dest.writeInt(CATEGORY);
        dest.writeString(CONTENT);
        dest.writeString(PRODUCT_ID);
        dest.writeString(FORM_ID);
        dest.writeString(INFO);
        dest.writeString(ICON);
        dest.writeString(VIDEO_URL);
        // Writes 1 for a video and 0 otherwise, matching the read in the Parcel constructor.
        dest.writeByte((byte) (isVideo ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field to rebuild banners from a Parcel; newArray backs the
     * rebuilding of arrays.
     */
    public static final Creator<BannerBean> CREATOR = new Creator<BannerBean>() {
        @Override
        public BannerBean createFromParcel(Parcel in) {
            return new BannerBean(in);
        }

        @Override
        public BannerBean[] newArray(int size) {
            return new BannerBean[size];
        }
    };
}
