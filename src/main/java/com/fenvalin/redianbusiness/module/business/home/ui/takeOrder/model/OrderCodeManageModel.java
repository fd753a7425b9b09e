/*
 * Supplies the calls behind desk code management: listing codes filtered by name, printing,
 * deleting, binding an ordering code and releasing a desk number. Each method forwards its
 * argument unchanged to the shared Retrofit service and returns the Observable for a presenter to
 * subscribe to.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.contract.IOrderCodeManageContract;
import com.fenvalin.redianbusiness.module.entity.DeskCode;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class OrderCodeManageModel extends BaseModel implements IOrderCodeManageContract.Model {
    @Override
    public Observable<BaseHttpResult<List<DeskCode>>> getCodeList(String name) {
        return RetrofitUtils.getRetrofitService().getDeskCodeList(name);
    }

    @Override
    public Observable<BaseHttpResult> printCode() {
        // Sends no arguments from the client side at all.
        return RetrofitUtils.getRetrofitService().printDeskCode();
    }

    @Override
    public Observable<BaseHttpResult> delCode(String id) {
        return RetrofitUtils.getRetrofitService().delDeskCode(id);
    }

    @Override
    public Observable<BaseHttpResult> bindCode(RequestBody body) {
        return RetrofitUtils.getRetrofitService().bindOrderingCode(body);
    }

    @Override
    public Observable<BaseHttpResult> relieveCode(String id) {
        // Takes only an id string, whereas bindCode takes a body the caller has already built.
        return RetrofitUtils.getRetrofitService().relieveDeskNum(id);
    }
}
