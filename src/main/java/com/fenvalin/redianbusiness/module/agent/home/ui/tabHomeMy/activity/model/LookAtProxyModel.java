/*
 * Implements ILookAtProxyContract.Model by mapping each contract method to one Retrofit service
 * call and returning that Observable with no operators added, so threading, error handling and
 * subscription all happen in the caller. Lookups by user take a String id, the hot-value lookup
 * takes an Integer account id, and the rest take a RequestBody the caller has already built. The
 * class has no fields, so its calls are independent and may be made in any order.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.bean.MyHotValue;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.ILookAtProxyContract;
import com.fenvalin.redianbusiness.module.entity.AgentCommission;
import com.fenvalin.redianbusiness.module.entity.BusinessInfo;
import com.fenvalin.redianbusiness.module.entity.MerchantReceipt;
import com.fenvalin.redianbusiness.module.entity.ProfitRatio;
import com.fenvalin.redianbusiness.module.entity.WithdrawInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class LookAtProxyModel extends BaseModel implements ILookAtProxyContract.Model {
    @Override
    public Observable<BaseHttpResult<BusinessInfo>> getSubMerchantInfo(String userId) {
        return RetrofitUtils.getRetrofitService().subMerchantInfo(userId);
    }

    @Override
    public Observable<BaseHttpResult<BusinessInfo>> getSubAgentInfo(String userId) {
        return RetrofitUtils.getRetrofitService().subAgentInfo(userId);
    }

    @Override
    public Observable<BaseHttpResult<MerchantReceipt>> getMerchantReceipt(RequestBody requestBody) {
        return RetrofitUtils.getRetrofitService().merchantReceiptRecord(requestBody);
    }

    @Override
    public Observable<BaseHttpResult<AgentCommission>> getProxyCommission(RequestBody requestBody) {
        return RetrofitUtils.getRetrofitService().agentEverydayCommission(requestBody);
    }

    @Override
    public Observable<BaseHttpResult<MyHotValue>> getHotValue(Integer accountId) {
        return RetrofitUtils.getRetrofitService().getHotValue(accountId);
    }

    /**
     * changeRate goes to the service's setRate under a different name; the untyped result exposes
     * only the base response fields.
     */
    @Override
    public Observable<BaseHttpResult> changeRate(RequestBody requestBody) {
        return RetrofitUtils.getRetrofitService().setRate(requestBody);
    }

    /**
     * setLimit is routed to withdrawFreeze, so a search of the service for a limit call finds it
     * under that name.
     */
    @Override
    public Observable<BaseHttpResult> setLimit(RequestBody requestBody) {
        return RetrofitUtils.getRetrofitService().withdrawFreeze(requestBody);
    }

    @Override
    public Observable<BaseHttpResult<WithdrawInfo>> checkWithdrawMoney(String userId) {
        return RetrofitUtils.getRetrofitService().checkWithdrawMoney(userId);
    }

    @Override
    public Observable<BaseHttpResult<ProfitRatio>> checkProfitRatio(String userId) {
        return RetrofitUtils.getRetrofitService().checkProfitRatio(userId);
    }

    /**
     * Writes through a caller-built body, while checkProfitRatio above reads by user id; the write
     * returns only the base result, so a caller wanting the new ratio reads it again.
     */
    @Override
    public Observable<BaseHttpResult> updateProfitRatio(RequestBody body) {
        return RetrofitUtils.getRetrofitService().updateProfitRatio(body);
    }


}
