package com.fenvalin.redianbusiness.module.entity;

import java.math.BigDecimal;

/**
 * 扫码点餐-订单商品对象
 * 参考服务端 ScanCodeGoodsDTO
 * <p>
 * private String goodsId;                  商品Id
 * private String goodsPic;                 商品图片
 * private String goodsName;                商品名称
 * private String sku;
 * private String skuId;                    规格+口味+打包
 * private BigDecimal totalFee;             总价；单价*数量
 * private BigDecimal discountTotalFee;     实际支付总价
 * private BigDecimal discountCoupon;       优惠券
 * private BigDecimal discountHongbao;      红包
 * private BigDecimal discountVip;          vip
 * private BigDecimal discountFee;          折扣金额
 * private int quantity;                    购买数量
 * private BigDecimal payment;              实际支付
 * private BigDecimal price;                每件价格
 * private BigDecimal postFee;              邮费（这里为商品分摊邮费）
 * private String weight;                   商品重量
 * private String tenantId;                 租户id
 * private String shopId;                   店铺id
 * private String sellerId;                 服务商家id
 * private String orderNo;                  订单号
 * private String extBizData;               扩展
 * private int shopType;                    店铺类型 1实体2线上 （默认2）
 * private int serviceState;                1 待评论 0普通
 * private boolean gift;                    true是赠品
 */

public class ScanCodeGoods {

    /**
     * This mirrors the server fields listed above. Per that list, totalFee is price times
     * quantity: price 3.42 and quantity 3 give 10.26. Use BigDecimal multiply to keep it exact.
     */
    public String goodsId;
    public String goodsPic;
    public String goodsName;
    public String sku;
    public String skuId;
    public BigDecimal totalFee;
    public BigDecimal discountTotalFee;
    public BigDecimal discountCoupon;
    public BigDecimal discountHongbao;
    public BigDecimal discountVip;
    public BigDecimal discountFee;
    public int quantity;

    public BigDecimal payment;
    public BigDecimal price;
    public BigDecimal postFee;
    public String weight;
    public String tenantId;
    public String shopId;
    public String sellerId;
    public String orderNo;
    public String extBizData;
    /**
     * shopType reads 0 when unset, not the server default of 2 noted above.
     */
    public int shopType;
    public int serviceState;
    public boolean gift;
    public String discountExt;

    /***********商品评价-追评-创建评价GoodsReplyDTO-关键字段属性****************/
    public String id;
    public int buSite;
    public String version;

}
