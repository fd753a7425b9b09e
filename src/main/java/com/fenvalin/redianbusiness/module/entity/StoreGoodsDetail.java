/*
 * Full detail of one store goods item: prices, commission ratio, stock, purchase limit, shelf
 * state, images and service items. It has a sell window and a validity window, and each window is
 * a SellTime with a start and an end.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.math.BigDecimal;
import java.util.List;

public class StoreGoodsDetail {

    public BigDecimal commissionRatio;
    public String goodsDesc;
    public List<String> goodsImgList;
    public List<ReceiveObject> receiveObjects;
    public double aggregateOriginalPrice;
    public SellTime validTime;

    public SellTime sellTime;
    public int endUnusable;

    public int unArriveActivityShowStatus;
    public int purchaseLimitation;
    public String goodsId;
    public String goodsImg;
    public BigDecimal sellPrice;
    public int validNumOfDay;
    public int inventory;
    public String goodsName;
    public String goodsSerialNo;
    public int upShelf;
    public int appointmentTime;
    public List<ServiceInfo> serviceInfoList;

    public List<String> particularsImgList;


    /**
     * Start and end are long values. The same type serves both sellTime and validTime.
     */
    public static class SellTime {
        public long startTime;
        public long endTime;
    }

}
