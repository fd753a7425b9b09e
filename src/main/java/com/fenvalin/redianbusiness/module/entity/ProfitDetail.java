/*
 * A stored total plus one Bean per entry, all in public fields. total is not computed from the
 * beans' commission values, and every BigDecimal reads null until set.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.math.BigDecimal;
import java.util.List;

public class ProfitDetail {
    public BigDecimal total;
    public List<Bean> list;
    public  static  class  Bean{
        public String shopName;
        public String goodsName;
        public String orderNo;
        public BigDecimal payment;
        public BigDecimal harvestProportion;
        public BigDecimal commission;
        public long orderTime;
        public String headImage;
    }
}
