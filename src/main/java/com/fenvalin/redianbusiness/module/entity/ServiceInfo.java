package com.fenvalin.redianbusiness.module.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * One service line of an in-store goods item: what it is, how many and the price of one.
 * Parcelable, because the edit screen takes and returns the lines as a parcelable list.
 */
public class ServiceInfo implements Parcelable {

    public String content;
    public int num;
    public BigDecimal unitPrice;

    public ServiceInfo() {
    }

    protected ServiceInfo(Parcel in) {
        // The order here must match writeToParcel.
        this.content = in.readString();
        this.num = in.readInt();
        this.unitPrice = (BigDecimal) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BigDecimal goes through writeSerializable.
        dest.writeString(this.content);
        dest.writeInt(this.num);
        dest.writeSerializable(this.unitPrice);
    }

    public static final Parcelable.Creator<ServiceInfo> CREATOR = new Parcelable.Creator<ServiceInfo>() {
        @Override
        public ServiceInfo createFromParcel(Parcel source) {
            return new ServiceInfo(source);
        }

        @Override
        public ServiceInfo[] newArray(int size) {
            return new ServiceInfo[size];
        }
    };
}
