/*
 * Message payload whose _data and aps fields match the keys of the sample above. Data and Aps read
 * null when absent.
 */
package com.fenvalin.redianbusiness.module.entity;

public class ReceiptMessage {

    /**
     * _data : {"orderId":"12345","message":"顾客已完成支付","remark":"座位：25号，用餐人数：3","tips":"尽快打开小程序接单","pickUpCode":1234}
     * aps : {"alert":"您有一个新的外卖订单，请尽快打开小程序接单，防止订单超时"}
     */

    public Data _data;
    public Aps aps;
    public String i;
    public String m;
}
