/*
 * Holds the spec options of one goods item as a list of nested Bean entries, each with a price,
 * packing expense, commission ratio, inventory, SKU id, name and type. The outer object writes its
 * list with Parcel.writeList and rebuilds it in the Parcel constructor, which reads each Bean back
 * with Bean's class loader. Each Bean is written and read by its own writeToParcel and Parcel
 * constructor, and the two must keep the same field order. The getter creates the list on first
 * use, so callers can add specs to it directly.
 */
package com.fenvalin.redianbusiness.module.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GoodsSpecList implements Parcelable {

    private List<Bean> takeOutGoodsSpecResultList;

    /**
     * Returns the stored list, first creating and storing an empty ArrayList when it is null, so
     * callers always get a list and any items they add land in this object.
     */
    public List<Bean> getTakeOutGoodsSpecResultList() {
        if (takeOutGoodsSpecResultList == null){
            takeOutGoodsSpecResultList = new ArrayList<>();
        }
        return takeOutGoodsSpecResultList;
    }

    /**
     * Accepts null; the next getter call then replaces it with a new empty list.
     */
    public void setTakeOutGoodsSpecResultList(List<Bean> takeOutGoodsSpecResultList) {
        this.takeOutGoodsSpecResultList = takeOutGoodsSpecResultList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(takeOutGoodsSpecResultList);
    }

    public GoodsSpecList() {
    }

    /**
     * Creates the list before reading because readList fills an existing list; Bean's class loader
     * lets the Parcel find Bean's CREATOR.
     */
    protected GoodsSpecList(Parcel in) {
        this.takeOutGoodsSpecResultList = new ArrayList<>();
        in.readList(this.takeOutGoodsSpecResultList, Bean.class.getClassLoader());
    }

    public static final Parcelable.Creator<GoodsSpecList> CREATOR = new Parcelable.Creator<GoodsSpecList>() {
        @Override
        public GoodsSpecList createFromParcel(Parcel source) {
            return new GoodsSpecList(source);
        }

        @Override
        public GoodsSpecList[] newArray(int size) {
            return new GoodsSpecList[size];
        }
    };

    /**
     * One spec option; money values are BigDecimal so prices and ratios keep exact decimals.
     */
    public static class Bean implements Parcelable{

        private BigDecimal commissionRatio;
        private int inventory;
        private BigDecimal packingExpense;
        private String skuId;
        private String specName;
        private BigDecimal specPrice;
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public BigDecimal getCommissionRatio() {
            return commissionRatio;
        }

        public void setCommissionRatio(BigDecimal commissionRatio) {
            this.commissionRatio = commissionRatio;
        }

        public int getInventory() {
            return inventory;
        }

        public void setInventory(int inventory) {
            this.inventory = inventory;
        }

        public BigDecimal getPackingExpense() {
            return packingExpense;
        }

        public void setPackingExpense(BigDecimal packingExpense) {
            this.packingExpense = packingExpense;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getSpecName() {
            return specName;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public BigDecimal getSpecPrice() {
            return specPrice;
        }

        public void setSpecPrice(BigDecimal specPrice) {
            this.specPrice = specPrice;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This field order is the read order in Bean(Parcel): commission, inventory, packing, SKU
         * id, name, price, type. BigDecimal values are written as Serializable, so a null value is
         * written and read back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeSerializable(this.commissionRatio);
            dest.writeInt(this.inventory);
            dest.writeSerializable(this.packingExpense);
            dest.writeString(this.skuId);
            dest.writeString(this.specName);
            dest.writeSerializable(this.specPrice);
            dest.writeInt(this.type);
        }

        public Bean() {
        }

        /**
         * Leaves skuId null, since this constructor takes no SKU id.
         */
        public Bean(BigDecimal commissionRatio, int inventory, BigDecimal packingExpense, String specName, BigDecimal specPrice, int type) {
            this.commissionRatio = commissionRatio;
            this.inventory = inventory;
            this.packingExpense = packingExpense;
            this.specName = specName;
            this.specPrice = specPrice;
            this.type = type;
        }

        protected Bean(Parcel in) {
            this.commissionRatio = (BigDecimal) in.readSerializable();
            this.inventory = in.readInt();
            this.packingExpense = (BigDecimal) in.readSerializable();
            this.skuId = in.readString();
            this.specName = in.readString();
            this.specPrice = (BigDecimal) in.readSerializable();
            this.type = in.readInt();
        }

        public static final Parcelable.Creator<Bean> CREATOR = new Parcelable.Creator<Bean>() {
            @Override
            public Bean createFromParcel(Parcel source) {
                return new Bean(source);
            }

            @Override
            public Bean[] newArray(int size) {
                return new Bean[size];
            }
        };
    }
}
