/*
 * One store area shown as a tab of the second-level store page; passed in the launch intent.
 */
package com.garlaren.taxiu.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable, so the area can go into an intent's extras; only the id and name travel.
 */
public class StoreAreaBean implements Parcelable {

    public int SHOP_AREA_ID;
    public String AREA_NAME;

    /**
     * The empty constructor leaves SHOP_AREA_ID at 0 and AREA_NAME null.
     */
    public StoreAreaBean() {
    }

    /**
     * The id is read before the name, the same order writeToParcel writes them; the two methods
     * must change together.
     */
    protected StoreAreaBean(Parcel in) {
        SHOP_AREA_ID = in.readInt();
        AREA_NAME = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(SHOP_AREA_ID);
        dest.writeString(AREA_NAME);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android reads this static field to rebuild areas and arrays of areas from a Parcel.
     */
    public static final Creator<StoreAreaBean> CREATOR = new Creator<StoreAreaBean>() {
        @Override
        public StoreAreaBean createFromParcel(Parcel in) {
            return new StoreAreaBean(in);
        }

        @Override
        public StoreAreaBean[] newArray(int size) {
            return new StoreAreaBean[size];
        }
    };
}
