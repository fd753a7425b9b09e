/*
 * Implements IHotValueDispatchContract.Model with three service calls: a paged record lookup by
 * account, a dispatch sent as a caller-built request body, and a hot-value lookup by account. The
 * model holds no fields, so the calls share no state and can run in any order.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.bean.DispatchHotValueRecordInfo;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.bean.MyHotValue;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.IHotValueDispatchContract;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class HotValueDispatchModel extends BaseModel implements IHotValueDispatchContract.Model {
    @Override
    public Observable<BaseHttpResult<DispatchHotValueRecordInfo>> getRecords(int beAccountId, int pageNo) {
        // Page size is fixed at 10, so callers advance only pageNo; 25 records take three pages.
        return RetrofitUtils.getRetrofitService().getDispatchRecord(beAccountId, pageNo, 10);
    }

    /**
     * The body is built by the caller and forwarded untouched; the result is an untyped
     * BaseHttpResult, so callers get only its own fields and no payload type.
     */
    @Override
    public Observable<BaseHttpResult> dispatchHotValue(RequestBody requestBody) {
        return RetrofitUtils.getRetrofitService().dispatchHotValue(requestBody);
    }

    @Override
    public Observable<BaseHttpResult<MyHotValue>> getHotValue(Integer accountId) {
        return RetrofitUtils.getRetrofitService().getHotValue(accountId);
    }
}
