/*
 * Parcelable wrapper around a list of GoodsAttributeInfo, so a whole attribute set moves through
 * one Parcel. The getter creates an empty list on first call when none is set, and later calls
 * return that same list. Each element is parceled through GoodsAttributeInfo's own writeToParcel
 * and rebuilt through its CREATOR.
 */
package com.fenvalin.redianbusiness.module.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GoodsAttributeList implements Parcelable {

    private List<GoodsAttributeInfo> goodsAttributeInfoList;

    public List<GoodsAttributeInfo> getGoodsAttributeInfoList() {
        if (goodsAttributeInfoList== null){
            goodsAttributeInfoList = new ArrayList<>();
        }
        return goodsAttributeInfoList;
    }

    public void setGoodsAttributeInfoList(List<GoodsAttributeInfo> goodsAttributeInfoList) {
        this.goodsAttributeInfoList = goodsAttributeInfoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a null marker and read back as null by createTypedArrayList,
        // not as an empty list.
        dest.writeTypedList(this.goodsAttributeInfoList);
    }

    public GoodsAttributeList() {
    }

    protected GoodsAttributeList(Parcel in) {
        this.goodsAttributeInfoList = in.createTypedArrayList(GoodsAttributeInfo.CREATOR);
    }

    public static final Parcelable.Creator<GoodsAttributeList> CREATOR = new Parcelable.Creator<GoodsAttributeList>() {
        @Override
        public GoodsAttributeList createFromParcel(Parcel source) {return new GoodsAttributeList(source);}

        @Override
        public GoodsAttributeList[] newArray(int size) {return new GoodsAttributeList[size];}
    };
}
