/*
 * Holds a refund request as the server sends it: a reason, a total refund fee and the refunded
 * lines. It has getters only, so the screen cannot change it. All amounts are BigDecimal.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.math.BigDecimal;
import java.util.List;

/**
 * A user's refund request as the refund dialog shows it: reason, amount and the goods.
 */
public class SimpleRefundDetail {

    private String refundReason;
    private BigDecimal refundFee;
    private List<RefundItemListBean> refundItemList;

    public String getRefundReason() {
        return refundReason;
    }

    public BigDecimal getRefundFee() {
        return refundFee;
    }

    public List<RefundItemListBean> getRefundItemList() {
        return refundItemList;
    }

    /**
     * One refunded line: goods name, quantity and price, all read-only.
     */
    public static class RefundItemListBean {

        private String goodsName;
        private int quantity;
        private BigDecimal goodsPrice;

        public String getGoodsName() {
            return goodsName;
        }

        public int getQuantity() {
            return quantity;
        }

        public BigDecimal getGoodsPrice() {
            return goodsPrice;
        }
    }
}
