/*
 * Parcelable attribute with a name and a list of string values. The getter creates the list
 * lazily, so callers can add values without a null check, while writeToParcel writes the field as
 * it stands. The Parcel constructor reads the two fields in the same order they are written.
 */
package com.fenvalin.redianbusiness.module.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GoodsAttributeInfo implements Parcelable {

    private String attrName;
    private List<String> attrValues;

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public List<String> getAttrValues() {
        // Replaces a null list with a new empty ArrayList and keeps it, so later calls return that
        // same list.
        if (attrValues == null) {
            attrValues = new ArrayList<>();
        }
        return attrValues;
    }

    public void setAttrValues(List<String> attrValues) {
        this.attrValues = attrValues;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.attrName);
        // Writes the raw field, so a list that was never set or fetched through the getter goes
        // out as null and comes back as null.
        dest.writeStringList(this.attrValues);
    }

    public GoodsAttributeInfo() {
    }

    protected GoodsAttributeInfo(Parcel in) {
        this.attrName = in.readString();
        this.attrValues = in.createStringArrayList();
    }

    public static final Parcelable.Creator<GoodsAttributeInfo> CREATOR = new Parcelable.Creator<GoodsAttributeInfo>() {
        @Override
        public GoodsAttributeInfo createFromParcel(Parcel source) {return new GoodsAttributeInfo(source);}

        @Override
        public GoodsAttributeInfo[] newArray(int size) {return new GoodsAttributeInfo[size];}
    };
}
