/*
 * Serializable snapshot of new-order state: three order counters, a shop status code and a list of
 * OrderListBean summaries, each with a customer name, two order numbers and a status code. The
 * nested bean is Serializable as well, so the beans in the list can be serialized along with the
 * outer object.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.io.Serializable;
import java.util.List;

public class NewOrderInfo implements Serializable {

    private int newOrderNum;
    /**
     * Shop status is an int code that this class stores without reading its values.
     */
    private int shopStatus;
    private int waitConfirmOrderNum;
    private int waitCookOrderNum;
    private List<OrderListBean> orderList;

    public int getNewOrderNum() {
        return newOrderNum;
    }

    public void setNewOrderNum(int newOrderNum) {
        this.newOrderNum = newOrderNum;
    }

    public int getShopStatus() {
        return shopStatus;
    }

    public void setShopStatus(int shopStatus) {
        this.shopStatus = shopStatus;
    }

    public int getWaitConfirmOrderNum() {
        return waitConfirmOrderNum;
    }

    public void setWaitConfirmOrderNum(int waitConfirmOrderNum) {
        this.waitConfirmOrderNum = waitConfirmOrderNum;
    }

    public int getWaitCookOrderNum() {
        return waitCookOrderNum;
    }

    public void setWaitCookOrderNum(int waitCookOrderNum) {
        this.waitCookOrderNum = waitCookOrderNum;
    }

    /**
     * Returns the stored list unchanged; it stays null until setOrderList is called, so callers
     * must check for null.
     */
    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * Implements Serializable so that instances held in orderList can be serialized along with
     * NewOrderInfo.
     */
    public static class OrderListBean implements Serializable {

        private String customerName;
        private String orderNo;
        /**
         * A second order number string kept beside orderNo; the two are set independently.
         */
        private String orderNoToday;
        private int orderStatus;

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderNoToday() {
            return orderNoToday;
        }

        public void setOrderNoToday(String orderNoToday) {
            this.orderNoToday = orderNoToday;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }
    }
}
