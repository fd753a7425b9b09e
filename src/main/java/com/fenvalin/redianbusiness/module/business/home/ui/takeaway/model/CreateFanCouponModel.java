/*
 * Implements the contract's createActivity by calling the service's createFanActivity. The same
 * method name here reaches a different endpoint than it does in ActivityCreateModel and
 * CreateGetCouponModel.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.ICreateFanCouponContract;
import com.fenvalin.redianbusiness.module.entity.FullReduction;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class CreateFanCouponModel extends BaseModel implements ICreateFanCouponContract.Model{

    /**
     * The body goes through unchanged, and the result is the same wrapped FullReduction list type.
     */
    @Override
    public Observable<BaseHttpResult<List<FullReduction>>> createActivity(RequestBody body) {
        return RetrofitUtils.getRetrofitService().createFanActivity(body);
    }
}
