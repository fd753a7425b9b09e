package com.fenvalin.redianbusiness.module.entity.body;

/**
 * Request body for approving or rejecting a refund; reasonDesc applies only on rejection.
 */
public class ApproveBody {

    public String causeSide; // 注：退款原因方
    public boolean isApprove;// 注：true通过 false拒绝
    public String reasonDesc;// 注：拒绝原因
    public String refundNo;// 注：退款编号
}
