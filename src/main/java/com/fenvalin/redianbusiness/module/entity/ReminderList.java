/*
 * Holds one order reminder entry in private fields with plain getters and setters. The fields
 * match the keys of the sample list above, plus the coordinate, creation-time and consign-mode
 * fields listed after it. No method does more than read or write its own field, so values are kept
 * exactly as set. Ints and longs read 0 and Strings read null until then.
 */
package com.fenvalin.redianbusiness.module.entity;

//"reminderList": [
//        {
//        "address": "",
//        "consigneeName": "",
//        "consigneePhone": "",
//        "firstReminderTime": 1625982136000,
//        "isShopDispose": 1,
//        "orderNo": "3004567654311234567",
//        "reminderId": 1,
//        "todayOrderNo": "0001",
//        "whichReminder": 1
//        },

//orderCreatedAt	long	订单创建时间
//        receiverLatitude	String	收货人纬度
//        receiverLongitude	String	收货人经度

public class ReminderList {
    /**
     * This is named orderCreatedAt, while OrderInfo uses orderCreateTime, so code moving data
     * between the two must map the names explicitly.
     */
    private long orderCreatedAt;

    /**
     * The coordinates are text, so numeric use needs parsing that handles non-numeric content.
     */
    private String receiverLatitude;

    private String receiverLongitude;
    private String address;

    private String consigneeName;
    private String consigneePhone;

    /**
     * A long because the sample value 1625982136000 exceeds int's maximum of 2147483647.
     */
    private long firstReminderTime;

    private int isShopDispose;
    private String orderNo;
    private int reminderId;
    /**
     * A String keeps the leading zeros in the sample's 0001, which as an int would read 1.
     */
    private String todayOrderNo;
    /**
     * A plain int kept as given. Nothing here increments it or ties it to reminderId.
     */
    private int whichReminder;

    private int consignMode;

    public int getConsignMode() {
        return consignMode;
    }

    public void setConsignMode(int consignMode) {
        this.consignMode = consignMode;
    }

    public String getReceiverLatitude() {
        return receiverLatitude;
    }

    public void setReceiverLatitude(String receiverLatitude) {
        this.receiverLatitude = receiverLatitude;
    }

    public String getReceiverLongitude() {
        return receiverLongitude;
    }

    public void setReceiverLongitude(String receiverLongitude) {
        this.receiverLongitude = receiverLongitude;
    }

    public long getOrderCreatedAt() {
        return orderCreatedAt;
    }

    public void setOrderCreatedAt(long orderCreatedAt) {
        this.orderCreatedAt = orderCreatedAt;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public long getFirstReminderTime() {
        return firstReminderTime;
    }

    public void setFirstReminderTime(long firstReminderTime) {
        this.firstReminderTime = firstReminderTime;
    }

    public int getIsShopDispose() {
        return isShopDispose;
    }

    public void setIsShopDispose(int isShopDispose) {
        this.isShopDispose = isShopDispose;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getReminderId() {
        return reminderId;
    }

    public void setReminderId(int reminderId) {
        this.reminderId = reminderId;
    }

    public String getTodayOrderNo() {
        return todayOrderNo;
    }

    public void setTodayOrderNo(String todayOrderNo) {
        this.todayOrderNo = todayOrderNo;
    }

    public int getWhichReminder() {
        return whichReminder;
    }

    public void setWhichReminder(int whichReminder) {
        this.whichReminder = whichReminder;
    }
}
