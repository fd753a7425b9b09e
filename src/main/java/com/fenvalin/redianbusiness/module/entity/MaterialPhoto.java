/*
 * Media entry with a pixel size, a resource type code, image and video URLs and an optional Rect,
 * passed between components through a Parcel. writeToParcel and the Parcel constructor must write
 * and read the seven fields in the same order.
 */
package com.fenvalin.redianbusiness.module.entity;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public class MaterialPhoto implements Parcelable{

    public int height;
    public int resourceType;
    public String resourceUrl;
    public String videoPicUrl;
    public int width;
    public String videoUrl;
    /**
     * Bounds Rect, written with writeParcelable, so a null value is written and read back as null.
     */
    public Rect bounds;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.height);
        dest.writeInt(this.resourceType);
        dest.writeString(this.resourceUrl);
        dest.writeString(this.videoPicUrl);
        dest.writeInt(this.width);
        dest.writeString(this.videoUrl);
        dest.writeParcelable(this.bounds, flags);
    }

    public MaterialPhoto() {
    }

    /**
     * Reads the fields in write order; Rect's class loader lets readParcelable find the Rect
     * creator.
     */
    protected MaterialPhoto(Parcel in) {
        this.height = in.readInt();
        this.resourceType = in.readInt();
        this.resourceUrl = in.readString();
        this.videoPicUrl = in.readString();
        this.width = in.readInt();
        this.videoUrl = in.readString();
        this.bounds = in.readParcelable(Rect.class.getClassLoader());
    }

    public static final Parcelable.Creator<MaterialPhoto> CREATOR = new Parcelable.Creator<MaterialPhoto>() {
        @Override
        public MaterialPhoto createFromParcel(Parcel source) {
            return new MaterialPhoto(source);
        }

        @Override
        public MaterialPhoto[] newArray(int size) {
            return new MaterialPhoto[size];
        }
    };
}
