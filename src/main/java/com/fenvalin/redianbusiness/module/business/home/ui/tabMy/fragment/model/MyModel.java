/*
 * Network layer for the My tab. Each method passes its arguments unchanged to the service from
 * RetrofitUtils.getRetrofitService() and returns that Observable without subscribing to it.
 * Request bodies arrive already built, so scheduling, subscription and handling of results all
 * happen in MyPresenter, which creates this model in its createModel.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.fragment.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.fragment.contract.IMyContract;
import com.fenvalin.redianbusiness.module.entity.BindPayCode;
import com.fenvalin.redianbusiness.module.entity.MerchantInfo;
import com.fenvalin.redianbusiness.module.entity.MiniCode;
import com.fenvalin.redianbusiness.module.entity.RebateSubsidiary;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class MyModel extends BaseModel implements IMyContract.Model {


    @Override
    public Observable<BaseHttpResult> modifyBusinessStatus(RequestBody params) {
        return RetrofitUtils.getRetrofitService().modifyBusinessStatus(params);
    }

    @Override
    public Observable<BaseHttpResult<MerchantInfo>> getMerchantInfo() {

        // The service method is named merchantInfo, not getMerchantInfo, so searching the service
        // for the contract's name will not find it.
        return RetrofitUtils.getRetrofitService().merchantInfo();
    }

    @Override
    public Observable<BaseHttpResult<RebateSubsidiary>> rebateMsgGet() {

        return RetrofitUtils.getRetrofitService().rebateMsgGet();
    }

    @Override
    public Observable<BaseHttpResult> push(String logo, String businessName, String phone, String address) {
        return RetrofitUtils.getRetrofitService().push(logo, businessName, phone, address);
    }

    @Override
    public Observable<BaseHttpResult<MiniCode>> getMiniCode(RequestBody params) {
        return RetrofitUtils.getRetrofitService().getMiniCode(params);
    }

    @Override
    public Observable<BaseHttpResult<BindPayCode>> bindPayCode(String shortCode) {

        // The contract's bindPayCode maps to the service's getBindPayCodeResult. The short code is
        // sent as given, with no check for null or empty here.
        return RetrofitUtils.getRetrofitService().getBindPayCodeResult(shortCode);
    }

}
