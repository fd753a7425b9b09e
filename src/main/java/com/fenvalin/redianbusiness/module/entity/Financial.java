/*
 * Parcelable finance record that nests its own type: one dayFinance and two lists of Financial, so
 * a single parcel can carry a tree of these objects. writeToParcel and the Parcel constructor must
 * keep the same field order, seven strings then dayFinance, detailList and list, because Parcel
 * data is read back by position. CREATOR rebuilds each instance, including every element of the
 * nested lists.
 */
package com.fenvalin.redianbusiness.module.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Financial implements Parcelable {
    public String bankCost;
    public String checkingDate;
    public String checkingNum;
    public String waitSettleNum;
    public String id;
    public String platformCost;
    public String receiptNum;
    public Financial dayFinance;
    public java.util.List<Financial> detailList;
    public java.util.List<Financial> list;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bankCost);
        dest.writeString(this.checkingDate);
        dest.writeString(this.checkingNum);
        dest.writeString(this.waitSettleNum);
        dest.writeString(this.id);
        dest.writeString(this.platformCost);
        dest.writeString(this.receiptNum);
        // writeParcelable also records the class name, so readParcelable needs a class loader to
        // rebuild it. A null dayFinance is written out and read back as null.
        dest.writeParcelable(this.dayFinance, flags);
        // writeTypedList writes a -1 length for a null list, which createTypedArrayList turns back
        // into null rather than an empty list.
        dest.writeTypedList(this.detailList);
        dest.writeTypedList(this.list);
    }

    public Financial() {
    }

    protected Financial(Parcel in) {
        this.bankCost = in.readString();
        this.checkingDate = in.readString();
        this.checkingNum = in.readString();
        this.waitSettleNum = in.readString();
        this.id = in.readString();
        this.platformCost = in.readString();
        this.receiptNum = in.readString();
        this.dayFinance = in.readParcelable(Financial.class.getClassLoader());
        this.detailList = in.createTypedArrayList(Financial.CREATOR);
        this.list = in.createTypedArrayList(Financial.CREATOR);
    }

    public static final Parcelable.Creator<Financial> CREATOR = new Parcelable.Creator<Financial>() {
        @Override
        public Financial createFromParcel(Parcel source) {return new Financial(source);}

        @Override
        public Financial[] newArray(int size) {return new Financial[size];}
    };
}
