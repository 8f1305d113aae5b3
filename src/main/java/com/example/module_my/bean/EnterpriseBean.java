/*
 * Carries three strings and a tri-state certification flag, and can be passed between Android
 * components as a Parcelable. writeToParcel flattens the fields in a fixed order, and the
 * protected constructor, reached through CREATOR, reads them back in that same order.
 */
package com.example.module_my.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EnterpriseBean implements Parcelable {
    private String title;
    private String name;
    private String code;
    private Boolean isCertification;

    public EnterpriseBean() {
    }

    public Boolean getCertification() {
        return isCertification;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public void setCertification(Boolean certification) {
        isCertification = certification;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.name);
        dest.writeString(this.code);
        // 0 = null, 1 = true, 2 = false
        dest.writeByte(this.isCertification == null ? (byte) 0 : this
                .isCertification ? (byte) 1 : (byte) 2);
    }

    protected EnterpriseBean(Parcel in) {
        // Reads must follow the exact order of writeToParcel (title, name, code, then the byte);
        // reordering either side shifts every later value into the wrong field.
        this.title = in.readString();
        this.name = in.readString();
        this.code = in.readString();
        // Decodes the inverse of the write mapping. For example, false is written as 2, fails the
        // == 0 test and then fails 2 == 1, so it reads back as false. Any other nonzero byte
        // except 1 also decodes to false.
        byte tmpIsCertification = in.readByte();
        this.isCertification = tmpIsCertification == 0 ? null :
                tmpIsCertification == 1;
    }

    public static final Creator<EnterpriseBean> CREATOR = new Creator<EnterpriseBean>() {
        @Override
        public EnterpriseBean createFromParcel(Parcel source) {
            return new EnterpriseBean(source);
        }

        @Override
        public EnterpriseBean[] newArray(int size) {
            return new EnterpriseBean[size];
        }
    };

}
