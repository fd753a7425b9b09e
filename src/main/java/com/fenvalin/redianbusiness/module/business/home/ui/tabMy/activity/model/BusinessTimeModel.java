/*
 * Sends a working-hours change as a prebuilt RequestBody and returns the Observable; the body's
 * format is left entirely to the caller, and the raw BaseHttpResult fixes no payload type.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.IBusinessTimeContract;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class BusinessTimeModel extends BaseModel implements IBusinessTimeContract.Model{
    @Override
    public Observable<BaseHttpResult> workTimeModify(RequestBody body) {
        return RetrofitUtils.getRetrofitService().workTimeModify(body);
    }
}
