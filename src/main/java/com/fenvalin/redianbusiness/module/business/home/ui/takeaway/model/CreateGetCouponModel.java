/*
 * Maps the contract's createActivity onto the service's createCouponActivity and returns the
 * observable of a wrapped FullReduction list untouched.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.ICreateGetCouponContract;
import com.fenvalin.redianbusiness.module.entity.FullReduction;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class CreateGetCouponModel extends BaseModel implements ICreateGetCouponContract.Model{


    /**
     * Only the service method differs from CreateFanCouponModel; the signature and result type are
     * identical, so the two are easy to confuse.
     */
    @Override
    public Observable<BaseHttpResult<List<FullReduction>>> createActivity(RequestBody body) {
        return RetrofitUtils.getRetrofitService().createCouponActivity(body);
    }
}
