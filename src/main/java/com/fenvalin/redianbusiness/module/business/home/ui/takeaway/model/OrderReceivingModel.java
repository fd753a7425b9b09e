/*
 * Reads and writes order-receiving settings. One call fetches the current ReceiveInfo, and two
 * calls submit prebuilt bodies for auto-receive and meal out-time settings. Each returns the
 * service observable directly.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.IOrderReceivingContract;
import com.fenvalin.redianbusiness.module.entity.ReceiveInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class OrderReceivingModel extends BaseModel implements IOrderReceivingContract.Model {
    /**
     * The two setters take separate bodies and reach separate endpoints, so changing both settings
     * means two requests.
     */
    @Override
    public Observable<BaseHttpResult> autoReceiveSet(RequestBody body) {
        return RetrofitUtils.getRetrofitService().autoReceiveSet(body);
    }

    @Override
    public Observable<BaseHttpResult> mealOutTimeSet(RequestBody body) {
        return RetrofitUtils.getRetrofitService().mealOutTimeSet(body);
    }

    @Override
    public Observable<BaseHttpResult<ReceiveInfo>> getReceiveInfo() {
        return RetrofitUtils.getRetrofitService().getReceiveInfo();
    }
}
