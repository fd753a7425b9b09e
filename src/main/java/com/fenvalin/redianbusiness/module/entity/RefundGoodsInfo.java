package com.fenvalin.redianbusiness.module.entity;

/**
 * The refunded goods of one refund. The code requests it but reads none of its fields.
 */
public class RefundGoodsInfo {
}
