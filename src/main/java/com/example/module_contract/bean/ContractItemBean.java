/*
 * A list-item model with a title, a count and a drawable, which is passed between components as a
 * Parcelable. Only the title and count are written to a Parcel, so an item rebuilt from a Parcel
 * has a null picture.
 */
package com.example.module_contract.bean;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * item bean
 */
public class ContractItemBean implements Parcelable {

    private String title;
    private int num;
    /**
     * A Drawable is not written to the Parcel, so it does not survive a round trip.
     */
    private Drawable picture;

    /**
     * Returns the count as text, for example num 5 gives "5".
     */
    public String getNum() {
        return num + "";
    }

    public ContractItemBean() {
    }

    public static Creator<ContractItemBean> getCREATOR() {
        return CREATOR;
    }

    public Drawable getPicture() {
        return picture;
    }

    public String getTitle() {
        return title;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPicture(Drawable picture) {
        this.picture = picture;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // 用来实现 parcelable 的方法

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order (string, then int) must match the read order in the Parcel constructor,
        // or the fields will be read wrongly.
        dest.writeString(title);
        dest.writeInt(num);
    }

    protected ContractItemBean(Parcel in) {
        this.title = in.readString();
        this.num = in.readInt();
    }

    /**
     * Android builds instances through this static field, which calls the Parcel constructor.
     */
    public static final Creator<ContractItemBean> CREATOR = new Creator<ContractItemBean>() {
        @Override
        public ContractItemBean createFromParcel(Parcel source) {
            return new ContractItemBean(source);
        }

        @Override
        public ContractItemBean[] newArray(int size) {
            return new ContractItemBean[size];
        }
    };
}
