/*
 * Holds a batch of orders for a shop. The outer object carries shop-level counters, the store name
 * and resultList, which has one ResultListBean per order. Each order nests lists of goods lines,
 * remarks, rider status entries and after-sales status entries. No type here has any logic beyond
 * reading and writing its own fields. Every type implements Serializable because serializing an
 * OrderInfo walks the whole tree, and any nested type without it would make that fail with
 * NotSerializableException.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and bytes written under the earlier shape then fail to
 * read back with InvalidClassException.
 */
public class OrderInfo implements Serializable {

    /**
     * resultList : [{"afterSalesReason":"","afterSalesStatusDesc":"","afterSalesStatusNow":0,"afterSalesStatusList":[{"afterSalesStatus":"","afterSalesTime":0,"refundNo":""}],"buyerMemo":"","consignMode":0,"cookTime":0,"customerAddress":"","customerName":"","customerPhone":"","exceptionType":0,"expectDeliveryTime":1627200803000,"fullCutAmount":0,"isShopDispose":99,"orderCreateTime":1623680083000,"orderGoodsList":[{"goodsId":"6694886528530633","goodsName":"椒盐腌笃鲜","price":3.42,"quantity":3,"sku":"辣度:不辣+打包:不打包+餐具:不要+规格:大份","skuId":""},{"goodsId":"6684475590087168","goodsName":"椒盐劲爆鸡（辣）+龙虾","price":30,"quantity":1,"sku":"规格:","skuId":""},{"goodsId":"6694886528150617","goodsName":"进口牛排","price":88,"quantity":1,"sku":"口味:精品牛肉+加料:不加料+餐具:一次性餐具","skuId":""},{"goodsId":"6694705500005411","goodsName":"有机旺仔牛奶","price":3,"quantity":1,"sku":"规格:肮脏牛奶-100元","skuId":""}],"orderGoodsNum":6,"orderNo":"4000541062303568940","orderNoToday":"0003","orderRemarkList":[],"orderStatus":20,"outGoodsTime":0,"packingFee":0,"payment":28,"platformServiceCharge":0,"postFee":32.31,"projectedIncome":32.31,"receiverLatitude":"","receiverLongitude":"","refundNo":"","refundPic":"","reminderId":100637,"reminderNum":5,"reminderTime":1630748455000,"riderMobile":"","riderName":"","riderStatusList":[],"riderStatusNow":"","riderStatusTime":0,"tablewareNum":1}]
     */

    private int shopStatus;
    /**
     * This is its own field, not derived from resultList. Nothing here updates it when the list
     * changes, so the two can disagree if only one of them is set.
     */
    private int listSize;
    /**
     * These counters are separate ints that read 0 when never set, which looks the same as a real
     * count of zero.
     */
    private int waitConfirmOrderNum;
    private int waitCookOrderNum;
    /**
     * This reads null, not an empty list, until it is set, so code that iterates it needs a null
     * check first.
     */
    private List<ResultListBean> resultList;
    private String storeName;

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

    public int getListSize() {
        return listSize;
    }

    public void setListSize(int listSize) {
        this.listSize = listSize;
    }

    /**
     * Returns the stored list itself, so adding or removing through the returned reference changes
     * this object's content.
     */
    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show up here too.
     */
    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    /**
     * One order. Money amounts use BigDecimal so values such as 32.31 or 3.42 keep their exact
     * digits. Primitive fields read 0 and object fields read null when never set, even where the
     * sample above shows 0 or an empty value.
     */
    public static class ResultListBean implements Serializable {
        /**
         * afterSalesReason :
         * afterSalesStatusDesc :
         * afterSalesStatusNow : 0
         * afterSalesStatusList : [{"afterSalesStatus":"","afterSalesTime":0,"refundNo":""}]
         * buyerMemo :
         * consignMode : 0
         * cookTime : 0
         * customerAddress :
         * customerName :
         * customerPhone :
         * exceptionType : 0
         * expectDeliveryTime : 1627200803000
         * fullCutAmount : 0
         * isShopDispose : 99
         * orderCreateTime : 1623680083000
         * orderGoodsList : [{"goodsId":"6694886528530633","goodsName":"椒盐腌笃鲜","price":3.42,"quantity":3,"sku":"辣度:不辣+打包:不打包+餐具:不要+规格:大份","skuId":""},{"goodsId":"6684475590087168","goodsName":"椒盐劲爆鸡（辣）+龙虾","price":30,"quantity":1,"sku":"规格:","skuId":""},{"goodsId":"6694886528150617","goodsName":"进口牛排","price":88,"quantity":1,"sku":"口味:精品牛肉+加料:不加料+餐具:一次性餐具","skuId":""},{"goodsId":"6694705500005411","goodsName":"有机旺仔牛奶","price":3,"quantity":1,"sku":"规格:肮脏牛奶-100元","skuId":""}]
         * orderGoodsNum : 6
         * orderNo : 4000541062303568940
         * orderNoToday : 0003
         * orderRemarkList : []
         * orderStatus : 20
         * outGoodsTime : 0
         * packingFee : 0
         * payment : 28
         * platformServiceCharge : 0
         * postFee : 32.31
         * projectedIncome : 32.31
         * receiverLatitude :
         * receiverLongitude :
         * refundNo :
         * refundPic :
         * reminderId : 100637
         * reminderNum : 5
         * reminderTime : 1630748455000
         * riderMobile :
         * riderName :
         * riderStatusList : []
         * riderStatusNow :
         * riderStatusTime : 0
         * tablewareNum : 1
         */

        private String afterSalesReason;
        private String afterSalesStatusDesc;
        private int afterSalesStatusNow;
        private String buyerMemo;
        private int consignMode;
        private int cookTime;
        private String customerAddress;
        private String customerName;
        private String customerPhone;
        private int exceptionType;
        /**
         * Time values are long because figures like 1627200803000 far exceed int's maximum of
         * 2147483647 and would overflow if narrowed to int.
         */
        private long expectDeliveryTime;
        /**
         * The sample shows 0, but an unset BigDecimal reads null. Any sum over the money fields
         * must handle null before calling add, or it throws NullPointerException.
         */
        private BigDecimal fullCutAmount;
        /**
         * ReminderList has a field with the same name, but the two classes do not reference each
         * other, so values are only shared if other code copies them.
         */
        private int isShopDispose;
        private long orderCreateTime;
        /**
         * The sample value 6 equals the goods quantities 3+1+1+1. This class neither computes nor
         * checks that, so the value is whatever was set.
         */
        private int orderGoodsNum;
        private String orderNo;
        /**
         * Kept as a String so leading zeros survive: the sample value 0003 would become 3 as an
         * int.
         */
        private String orderNoToday;
        private int orderStatus;
        private long outGoodsTime;
        private BigDecimal packingFee;
        /**
         * No relation among payment, packingFee, postFee, platformServiceCharge and
         * projectedIncome is computed here. Each amount is set and read on its own.
         */
        private BigDecimal payment;
        private BigDecimal platformServiceCharge;
        private BigDecimal postFee;
        private BigDecimal projectedIncome;
        /**
         * The coordinates are stored as text, so any numeric use needs a parse step that copes
         * with values that are not numbers.
         */
        private String receiverLatitude;
        private String receiverLongitude;
        private String refundNo;
        private String refundPic;
        private int reminderId;
        /**
         * This is a stored count, not the length of any list in this object.
         */
        private int reminderNum;
        private long reminderTime;
        private String riderMobile;
        private String riderName;
        private String riderStatusNow;
        private long riderStatusTime;
        private int tablewareNum;
        /**
         * afterSalesStatusNow and afterSalesStatusDesc are separate fields. They are not derived
         * from the last entry of this list.
         */
        private List<AfterSalesStatusListBean> afterSalesStatusList;
        private List<OrderGoodsListBean> orderGoodsList;
        private List<OrderRemarkListBean> orderRemarkList;
        private List<RiderStatusListBean> riderStatusList;//配送状态

        public int getTablewareNum() {
            return tablewareNum;
        }

        public void setTablewareNum(int tablewareNum) {
            this.tablewareNum = tablewareNum;
        }

        /**
         * This field is not in the sample payload above, so it reads null unless something sets
         * it. It is separate from postFee, and nothing here links the two.
         */
        private BigDecimal mchPostFee;//邮费/配送费
        /**
         * Also absent from the sample. No code here derives it from payment or any other amount.
         */
        private BigDecimal commissionFee;//佣金
        public BigDecimal getMchPostFee() {
            return mchPostFee;
        }

        public void setMchPostFee(BigDecimal mchPostFee) {
            this.mchPostFee = mchPostFee;
        }

        public BigDecimal getCommissionFee() {
            return commissionFee;
        }

        public void setCommissionFee(BigDecimal commissionFee) {
            this.commissionFee = commissionFee;
        }

        public String getRiderMobile() {
            return riderMobile;
        }

        public void setRiderMobile(String riderMobile) {
            this.riderMobile = riderMobile;
        }

        public int getAfterSalesStatusNow() {
            return afterSalesStatusNow;
        }

        public void setAfterSalesStatusNow(int afterSalesStatusNow) {
            this.afterSalesStatusNow = afterSalesStatusNow;
        }

        public String getBuyerMemo() {
            return buyerMemo;
        }

        public void setBuyerMemo(String buyerMemo) {
            this.buyerMemo = buyerMemo;
        }

        public int getConsignMode() {
            return consignMode;
        }

        public void setConsignMode(int consignMode) {
            this.consignMode = consignMode;
        }

        public int getExceptionType() {
            return exceptionType;
        }

        public void setExceptionType(int exceptionType) {
            this.exceptionType = exceptionType;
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

        public int getReminderId() {
            return reminderId;
        }

        public void setReminderId(int reminderId) {
            this.reminderId = reminderId;
        }

        public int getIsShopDispose() {
            return isShopDispose;
        }

        public void setIsShopDispose(int isShopDispose) {
            this.isShopDispose = isShopDispose;
        }

        public String getRefundPic() {
            return refundPic;
        }

        public void setRefundPic(String refundPic) {
            this.refundPic = refundPic;
        }

        public BigDecimal getPlatformServiceCharge() {
            return platformServiceCharge;
        }

        public void setPlatformServiceCharge(BigDecimal platformServiceCharge) {
            this.platformServiceCharge = platformServiceCharge;
        }

        /**
         * This is the order-level refund number. Each AfterSalesStatusListBean carries its own
         * refundNo, and nothing keeps the two equal.
         */
        public String getRefundNo() {
            return refundNo;
        }

        public void setRefundNo(String refundNo) {
            this.refundNo = refundNo;
        }

        public int getCookTime() {
            return cookTime;
        }

        public void setCookTime(int cookTime) {
            this.cookTime = cookTime;
        }

        public String getCustomerAddress() {
            return customerAddress;
        }

        public void setCustomerAddress(String customerAddress) {
            this.customerAddress = customerAddress;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public long getExpectDeliveryTime() {
            return expectDeliveryTime;
        }

        public void setExpectDeliveryTime(long expectDeliveryTime) {
            this.expectDeliveryTime = expectDeliveryTime;
        }

        public BigDecimal getFullCutAmount() {
            return fullCutAmount;
        }

        public void setFullCutAmount(BigDecimal fullCutAmount) {
            this.fullCutAmount = fullCutAmount;
        }

        public long getOrderCreateTime() {
            return orderCreateTime;
        }

        public void setOrderCreateTime(long orderCreateTime) {
            this.orderCreateTime = orderCreateTime;
        }

        public int getOrderGoodsNum() {
            return orderGoodsNum;
        }

        public void setOrderGoodsNum(int orderGoodsNum) {
            this.orderGoodsNum = orderGoodsNum;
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

        public long getOutGoodsTime() {
            return outGoodsTime;
        }

        public void setOutGoodsTime(long outGoodsTime) {
            this.outGoodsTime = outGoodsTime;
        }

        public BigDecimal getPackingFee() {
            return packingFee;
        }

        public void setPackingFee(BigDecimal packingFee) {
            this.packingFee = packingFee;
        }

        public BigDecimal getPayment() {
            return payment;
        }

        public void setPayment(BigDecimal payment) {
            this.payment = payment;
        }

        public BigDecimal getPostFee() {
            return postFee;
        }

        public void setPostFee(BigDecimal postFee) {
            this.postFee = postFee;
        }

        public BigDecimal getProjectedIncome() {
            return projectedIncome;
        }

        public void setProjectedIncome(BigDecimal projectedIncome) {
            this.projectedIncome = projectedIncome;
        }

        public int getReminderNum() {
            return reminderNum;
        }

        public void setReminderNum(int reminderNum) {
            this.reminderNum = reminderNum;
        }

        public long getReminderTime() {
            return reminderTime;
        }

        public void setReminderTime(long reminderTime) {
            this.reminderTime = reminderTime;
        }

        public String getRiderName() {
            return riderName;
        }

        public void setRiderName(String riderName) {
            this.riderName = riderName;
        }

        public String getRiderStatusNow() {
            return riderStatusNow;
        }

        public void setRiderStatusNow(String riderStatusNow) {
            this.riderStatusNow = riderStatusNow;
        }

        public long getRiderStatusTime() {
            return riderStatusTime;
        }

        public void setRiderStatusTime(long riderStatusTime) {
            this.riderStatusTime = riderStatusTime;
        }

        /**
         * The list accessors below follow the same rule as getResultList and setResultList: they
         * hand out and keep the very list reference, with no copy made.
         */
        public List<OrderGoodsListBean> getOrderGoodsList() {
            return orderGoodsList;
        }

        public void setOrderGoodsList(List<OrderGoodsListBean> orderGoodsList) {
            this.orderGoodsList = orderGoodsList;
        }

        public List<OrderRemarkListBean> getOrderRemarkList() {
            return orderRemarkList;
        }

        public void setOrderRemarkList(List<OrderRemarkListBean> orderRemarkList) {
            this.orderRemarkList = orderRemarkList;
        }

        public List<RiderStatusListBean> getRiderStatusList() {
            return riderStatusList;
        }

        public void setRiderStatusList(List<RiderStatusListBean> riderStatusList) {
            this.riderStatusList = riderStatusList;
        }

        public String getAfterSalesReason() {
            return afterSalesReason;
        }

        public void setAfterSalesReason(String afterSalesReason) {
            this.afterSalesReason = afterSalesReason;
        }

        public String getAfterSalesStatusDesc() {
            return afterSalesStatusDesc;
        }

        public void setAfterSalesStatusDesc(String afterSalesStatusDesc) {
            this.afterSalesStatusDesc = afterSalesStatusDesc;
        }

        /**
         * Reads the order-level field declared near the end of this class. It is independent of
         * the afterSalesTime in each AfterSalesStatusListBean, so setting one does not update the
         * other.
         */
        public long getAfterSalesTime() {
            return afterSalesTime;
        }

        public void setAfterSalesTime(long afterSalesTime) {
            this.afterSalesTime = afterSalesTime;
        }

        public List<AfterSalesStatusListBean> getAfterSalesStatusList() {
            return afterSalesStatusList;
        }

        public void setAfterSalesStatusList(List<AfterSalesStatusListBean> afterSalesStatusList) {
            this.afterSalesStatusList = afterSalesStatusList;
        }

        /**
         * Declaration order has no effect in Java, so this field behaves the same as the ones
         * declared at the top.
         */
        private long afterSalesTime;

        /**
         * One goods line of an order. No line total is stored; getting one means multiplying price
         * by quantity. For example, 3.42 × 3 = 10.26, which BigDecimal gives exactly while double
         * arithmetic can drift in the last digits.
         */
        public static class OrderGoodsListBean implements Serializable {
            /**
             * goodsId : 6694886528530633
             * goodsName : 椒盐腌笃鲜
             * price : 3.42
             * quantity : 3
             * sku : 辣度:不辣+打包:不打包+餐具:不要+规格:大份
             * skuId :
             */

            private String goodsId;
            private String goodsName;
            /**
             * Reads null when never set. Multiplying by quantity needs
             * BigDecimal.valueOf(quantity), since quantity is an int.
             */
            private BigDecimal price;
            private int quantity;
            /**
             * Free text as in the sample, with option pairs joined by + and name and value split
             * by a colon. No parsing of it happens here.
             */
            private String sku;
            private String skuId;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public BigDecimal getPrice() {
                return price;
            }

            public void setPrice(BigDecimal price) {
                this.price = price;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public String getSku() {
                return sku;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }
        }

        /**
         * One remark on an order, with its time. The order sample lists none, and an empty list
         * there differs from this field being null.
         */
        public static class OrderRemarkListBean implements Serializable {

            /**
             * createTime : 1621589312000
             * remark : 快点送
             */

            private long createTime;
            private String remark;

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }

        //配送状态
        public static class RiderStatusListBean implements Serializable {

            /**
             * riderStatus : 骑手已取货
             * statusTime : 1611284983939
             */

            private String riderStatus;
            /**
             * Its sample value 1611284983939 has 13 digits, so it needs long like the other time
             * fields.
             */
            private long statusTime;

            public String getRiderStatus() {
                return riderStatus;
            }

            public void setRiderStatus(String riderStatus) {
                this.riderStatus = riderStatus;
            }

            public long getStatusTime() {
                return statusTime;
            }

            public void setStatusTime(long statusTime) {
                this.statusTime = statusTime;
            }
        }

        /**
         * One after-sales step: a status text, its time and a refund number. Entries stay in
         * whatever order the list was given.
         */
        public static class AfterSalesStatusListBean implements Serializable {
            /**
             * afterSalesStatus :
             * afterSalesTime : 0
             * refundNo :
             */

            private String afterSalesStatus;
            private long afterSalesTime;
            private String refundNo;

            public String getAfterSalesStatus() {
                return afterSalesStatus;
            }

            public void setAfterSalesStatus(String afterSalesStatus) {
                this.afterSalesStatus = afterSalesStatus;
            }

            public long getAfterSalesTime() {
                return afterSalesTime;
            }

            public void setAfterSalesTime(long afterSalesTime) {
                this.afterSalesTime = afterSalesTime;
            }

            public String getRefundNo() {
                return refundNo;
            }

            public void setRefundNo(String refundNo) {
                this.refundNo = refundNo;
            }
        }
    }
}
