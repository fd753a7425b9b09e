/*
 * Three private int counts, sum, inventoryShortage and offShelf, exposed through plain getters and
 * setters with no checks. Nothing here ties sum to the other two, and each count defaults to 0.
 */
package com.fenvalin.redianbusiness.module.entity;

public class GoodsNum {

    private int sum;

    private int inventoryShortage;

    private int offShelf;

    public int getInventoryShortage() {
        return inventoryShortage;
    }

    public void setInventoryShortage(int inventoryShortage) {
        this.inventoryShortage = inventoryShortage;
    }

    public int getOffShelf() {
        return offShelf;
    }

    public void setOffShelf(int offShelf) {
        this.offShelf = offShelf;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

}
