/*
 * Implements IViewDetailsContract.Model with the same service mappings that LookAtProxyModel uses
 * for its first six methods, without the limit, withdrawal and profit-ratio calls. Each method
 * forwards its argument unchanged and returns the service Observable, so a change to one of these
 * service signatures must be made in both classes. No fields are kept, so calls are independent.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.bean.MyHotValue;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.IViewDetailsContract;
import com.fenvalin.redianbusiness.module.entity.AgentCommission;
import com.fenvalin.redianbusiness.module.entity.BusinessInfo;
import com.fenvalin.redianbusiness.module.entity.MerchantReceipt;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class ViewDetailsModel extends BaseModel implements IViewDetailsContract.Model {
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

    /**
     * accountId is a boxed Integer passed on as given, so a null reaches the service call
     * unchanged.
     */
    @Override
    public Observable<BaseHttpResult<MyHotValue>> getHotValue(Integer accountId) {
        return RetrofitUtils.getRetrofitService().getHotValue(accountId);
    }

    /**
     * changeRate maps to setRate here too, and its untyped result carries only the base response
     * fields.
     */
    @Override
    public Observable<BaseHttpResult> changeRate(RequestBody requestBody) {
        return RetrofitUtils.getRetrofitService().setRate(requestBody);
    }
}
