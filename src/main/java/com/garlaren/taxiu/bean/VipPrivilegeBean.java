/*
 * Holds one VIP privilege and implements Parcelable so instances can be passed in an Android
 * Parcel. writeToParcel flattens the ten fields, and CREATOR rebuilds an object through the Parcel
 * constructor, which must read them back in the same sequence. The empty constructor builds an
 * instance without a Parcel.
 */
package com.garlaren.taxiu.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VipPrivilegeBean implements Parcelable {

    public int EQUITY_ID;
    public String NAME;
    public String LOGO;
    public String ICON;
    public int TYPE;
    public String CONTENT;
    public String BZ;
    public int SORT;
    public int STATUS;
    public String CREATETIME;

    public VipPrivilegeBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, so there are no content flags to
        // report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.EQUITY_ID);
        dest.writeString(this.NAME);
        dest.writeString(this.LOGO);
        dest.writeString(this.ICON);
        dest.writeInt(this.TYPE);
        dest.writeString(this.CONTENT);
        dest.writeString(this.BZ);
        dest.writeInt(this.SORT);
        dest.writeInt(this.STATUS);
        dest.writeString(this.CREATETIME);
    }

    /**
     * Reached through CREATOR.createFromParcel; reads each value in the order writeToParcel wrote
     * it.
     */
    protected VipPrivilegeBean(Parcel in) {
        this.EQUITY_ID = in.readInt();
        this.NAME = in.readString();
        this.LOGO = in.readString();
        this.ICON = in.readString();
        this.TYPE = in.readInt();
        this.CONTENT = in.readString();
        this.BZ = in.readString();
        this.SORT = in.readInt();
        this.STATUS = in.readInt();
        this.CREATETIME = in.readString();
    }

    public static final Parcelable.Creator<VipPrivilegeBean> CREATOR = new Parcelable.Creator<VipPrivilegeBean>() {
        @Override
        public VipPrivilegeBean createFromParcel(Parcel source) {
            return new VipPrivilegeBean(source);
        }

        @Override
        public VipPrivilegeBean[] newArray(int size) {
            return new VipPrivilegeBean[size];
        }
    };
}
