/*
 * Counts of store goods in each listing state, as the field comments describe.
 */
package com.fenvalin.redianbusiness.module.entity;

public class StoreGoodsNum {

    public int audit;
    public int auditPass;//已上架
    public int auditRefuse;//已下架
    public int expired;   //非上架状态下的数量  例如(待审核/已过期/拒绝/下架)
}
