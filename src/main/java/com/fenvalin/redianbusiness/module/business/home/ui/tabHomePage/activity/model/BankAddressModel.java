/*
 * Gets and sends merchant datum data and reads a service phone; each method hands off to the
 * shared Retrofit service, and no state is kept between calls.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.IBankAddressContract;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class BankAddressModel extends BaseModel implements IBankAddressContract.Model {
    /**
     * The payload is declared as a plain String, so any parsing is left to the caller.
     */
    @Override
    public Observable<BaseHttpResult<String>> merchantInfoDatumGet() {
        return RetrofitUtils.getRetrofitService().merchantInfoDatumGet();
    }

    /**
     * Returns the raw BaseHttpResult type, so no payload type is declared for the send.
     */
    @Override
    public Observable<BaseHttpResult> merchantInfoDatumSend(RequestBody requestBody) {
        return RetrofitUtils.getRetrofitService().merchantInfoDatumSend(requestBody);
    }

    @Override
    public Observable<BaseHttpResult<String>> getServicePhone() {
        return RetrofitUtils.getRetrofitService().getServicePhone();
    }
}
