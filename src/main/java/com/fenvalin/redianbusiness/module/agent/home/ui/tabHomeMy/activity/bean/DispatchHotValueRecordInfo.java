package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * One page of hot value transfers between the agent and one account.
 */
public class DispatchHotValueRecordInfo {

    private List<TransferRecordsBean> transferRecords;

    public List<TransferRecordsBean> getTransferRecords() {
        return transferRecords;
    }

    /**
     * type 1 adds num, type 2 takes it away; time is a timestamp in milliseconds.
     */
    public static class TransferRecordsBean {

        private Integer type;
        private BigDecimal num;
        private long time;

        public Integer getType() {
            return type;
        }

        public BigDecimal getNum() {
            return num;
        }

        public long getTime() {
            return time;
        }
    }
}
