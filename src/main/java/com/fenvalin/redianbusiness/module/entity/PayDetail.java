/*
 * One payment record in public fields. payNum is a double, so sums can drift: 0.1 + 0.2 gives
 * 0.30000000000000004.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.io.Serializable;

public class PayDetail implements Serializable {
    public double payNum;
    public String payTime;
    public String orderId;
    public String serialNum;
    //1-小程序 2-线下收款助手
    public int customerType;
    //1-微信 2-支付宝 3-外卖助手
    public int payChannel;
}
