/*
 * Defines the MVP contract for a detail screen with sub-agent and sub-merchant info, commission
 * and receipt pages, rate change and hot value. Its six model calls and six callbacks have the
 * same signatures as their namesakes in ILookAtProxyContract, which adds profit ratio, limit and
 * withdraw calls. Multi-argument calls reach the model as one RequestBody; id lookups pass the id
 * directly.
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

import io.reactivex.Observable;

import java.math.BigDecimal;

import okhttp3.RequestBody;

/**
 * describe：查看详情
 */
public interface IViewDetailsContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<BusinessInfo>> getSubAgentInfo(String agentId);

        Observable<BaseHttpResult<AgentCommission>> getProxyCommission(RequestBody requestBody);

        Observable<BaseHttpResult<BusinessInfo>> getSubMerchantInfo(String merchantId);

        /**
         * The response is a raw BaseHttpResult, which is why changeRateSuccess takes no arguments.
         */
        Observable<BaseHttpResult> changeRate(RequestBody requestBody);

        Observable<BaseHttpResult<MyHotValue>> getHotValue(Integer accountId);

        Observable<BaseHttpResult<MerchantReceipt>> getMerchantReceipt(RequestBody requestBody);
    }

    interface View extends IView {
        /**
         * Both info callbacks take BusinessInfo, so each lookup needs its own callback to tell
         * agent from merchant.
         */
        void getSubAgentInfoSuccess(boolean isSuccess, BusinessInfo businessInfo);

        void getProxyCommissionSuccess(boolean isSuccess, AgentCommission agentCommission);

        void getSubMerchantInfoSuccess(boolean isSuccess, BusinessInfo businessInfo);

        void changeRateSuccess();

        /**
         * Carries neither a success flag nor the accountId the request was made for.
         */
        void getHotValueSuccess(MyHotValue myHotValue);

        void getMerchantReceiptSuccess(boolean isSuccess, MerchantReceipt merchantReceipt);
    }

    interface Presenter extends IPresenter<View> {
        void getSubAgentInfo(String agentId);

        /**
         * pageNo and pageSize page the commission list.
         */
        void getProxyCommission(String agentId, int pageNo, int pageSize);

        void getSubMerchantInfo(String merchantId);

        /**
         * Same three BigDecimal values as ILookAtProxyContract.changeRate.
         * changeRateSuccess returns none of them.
         */
        void changeRate(String accountId, BigDecimal offlineRate, BigDecimal inStoreRate, BigDecimal scanRate);

        /**
         * accountId is a boxed Integer here, while getMerchantReceipt and changeRate take the
         * account id as a String.
         */
        void getHotValue(Integer accountId);

        /**
         * Same arguments as ILookAtProxyContract.getMerchantReceipt: the account, the page and
         * pageSize, and the shop type.
         */
        void getMerchantReceipt(String accountId, int pageNo, int pageSize, String shopType);
    }
}
