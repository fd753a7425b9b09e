package com.fenvalin.redianbusiness.module.entity;

import java.io.Serializable;

/**
 * code is a String such as "0" or "-1", so compare it as text; applymentState likewise holds the
 * listed names, e.g. "FINISH".
 */
public class WxApplyMsg implements Serializable {


    /**
     * 是否成功
     */
    public boolean success;
    /**
     * 处理信息
     */
    public String message;
    /**
     * 返回码，如：0/-1
     */
    public String code;
    /**
     * 申请详情
     */
    public String detail;
    /**
     * 申请二维码数据
     */
    public String qrcodeData;
    /**
     * 商户进件状态确认 REJECTED- 驳回; AUDITING- 审核中; NEED_SIGN- 待签约; FINISH- 完成; FREEZE- 已冻结; TO_BE_CONFIRMED- 待账户验证; TO_BE_SIGNED- 待签约;
     */
    public String applymentState;
    /**
     * 是否通过状态
     */
    public boolean passed;
    /**
     * auth 状态
     */
    public boolean authState;

    /**
     * 驳回原因
     */
    public String rejectReason;
    /**
     * 驳回原因链接
     */
    public String rejectParam;
}
