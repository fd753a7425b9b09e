/*
 * Implements IShareContract.Model with one call that sends the caller's RequestBody to getRrCode
 * and returns the service's Observable of QrCodeMini untouched; no state is kept.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.bean.QrCodeMini;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.IShareContract;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class ShareModel extends BaseModel implements IShareContract.Model{
    @Override
    public Observable<BaseHttpResult<QrCodeMini>> getRrCode(RequestBody requestBody) {
        return RetrofitUtils.getRetrofitService().getRrCode(requestBody);
    }
}
