/*
 * Defines the MVP contract for an agent detail screen: sub-agent and sub-merchant info, commission
 * and receipt pages, profit ratio, rates, limit, hot value and withdraw info. Each Model method
 * returns an RxJava Observable of BaseHttpResult and is paired with a Presenter method of the same
 * name and one View callback. Calls with several arguments reach the model as one RequestBody,
 * while single-id lookups pass the id directly.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.bean.MyHotValue;
import com.fenvalin.redianbusiness.module.entity.AgentCommission;
import com.fenvalin.redianbusiness.module.entity.BusinessInfo;
import com.fenvalin.redianbusiness.module.entity.MerchantReceipt;
import com.fenvalin.redianbusiness.module.entity.ProfitRatio;
import com.fenvalin.redianbusiness.module.entity.WithdrawInfo;

import io.reactivex.Observable;

import java.math.BigDecimal;

import okhttp3.RequestBody;

/**
 * describe：代理详情
 */
public interface ILookAtProxyContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<BusinessInfo>> getSubAgentInfo(String agentId);

        Observable<BaseHttpResult<AgentCommission>> getProxyCommission(RequestBody requestBody);

        Observable<BaseHttpResult<BusinessInfo>> getSubMerchantInfo(String merchantId);

        Observable<BaseHttpResult<ProfitRatio>> checkProfitRatio(String userId);

        /**
         * updateProfitRatio, changeRate and setLimit return a raw BaseHttpResult with no typed
         * payload.
         */
        Observable<BaseHttpResult> updateProfitRatio(RequestBody requestBody);

        Observable<BaseHttpResult> changeRate(RequestBody requestBody);

        Observable<BaseHttpResult> setLimit(RequestBody requestBody);

        Observable<BaseHttpResult<MyHotValue>> getHotValue(Integer accountId);

        Observable<BaseHttpResult<MerchantReceipt>> getMerchantReceipt(RequestBody requestBody);

        Observable<BaseHttpResult<WithdrawInfo>> checkWithdrawMoney(String userId);
    }

    interface View extends IView {
        /**
         * getSubAgentInfo and getSubMerchantInfo both yield BusinessInfo, so only the callback
         * name tells which lookup produced it.
         */
        void getSubAgentInfoSuccess(boolean isSuccess, BusinessInfo info);

        void getProxyCommissionSuccess(boolean isSuccess, AgentCommission info);

        void getSubMerchantInfoSuccess(boolean isSuccess, BusinessInfo info);

        void checkProfitRatioResult(ProfitRatio profitRatio);

        /**
         * This BigDecimal is not typed by the model's response, which has no payload.
         */
        void updateProfitRatioResult(BigDecimal value);

        void changeRateSuccess();

        /**
         * Reports a String, while setLimit takes the limit as a BigDecimal.
         */
        void setLimitResult(String value);

        /**
         * Unlike IHotValueDispatchContract.View, this callback gets no accountId, so it cannot
         * tell apart responses for different accounts.
         */
        void getHotValueSuccess(MyHotValue myHotValue);

        void getMerchantReceiptSuccess(boolean isSuccess, MerchantReceipt info);

        /**
         * Like checkProfitRatioResult, this carries no success flag, unlike the info callbacks.
         */
        void checkWithdrawMoneyResult(WithdrawInfo info);
    }

    interface Presenter extends IPresenter<View> {
        void getSubAgentInfo(String agentId);

        /**
         * pageNo and pageSize page the commission list.
         */
        void getProxyCommission(String agentId, int pageNo, int pageSize);

        void getSubMerchantInfo(String merchantId);

        void checkProfitRatio(String userId);

        void updateProfitRatio(String userId, String ratio);

        void changeRate(String accountId, BigDecimal offlineRate, BigDecimal inStoreRate, BigDecimal scanRate);

        void setLimit(String agentId, BigDecimal limit);

        void getHotValue(Integer accountId);

        /**
         * pageNo and pageSize page the receipt list. shopType is a String and is passed on as
         * given.
         */
        void getMerchantReceipt(String accountId, int pageNo, int pageSize, String shopType);

        void checkWithdrawMoney(String userId);
    }
}
