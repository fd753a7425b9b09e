/*
 * Wraps bank-related calls on the shared Retrofit service: an SMS request, an info upload, account
 * and city lists, and an image upload. Four of them return Observables, while the upload returns a
 * Retrofit Call.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.ISignBankContract;
import com.fenvalin.redianbusiness.module.entity.BankAccount;
import com.fenvalin.redianbusiness.module.entity.CityInfo;
import com.fenvalin.redianbusiness.module.entity.Url;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class SignBankModel extends BaseModel implements ISignBankContract.Model {

    /**
     * Maps to the service's getBankSms.
     */
    @Override
    public Observable<BaseHttpResult> getVerify(RequestBody body) {
        return RetrofitUtils.getRetrofitService().getBankSms(body);
    }

    /**
     * Forwards to businessEnter; the raw result type declares no payload.
     */
    @Override
    public Observable<BaseHttpResult> uploadBankInfo(RequestBody body) {
        return RetrofitUtils.getRetrofitService().businessEnter(body);
    }

    @Override
    public Observable<BaseHttpResult<List<BankAccount>>> getBankAccountList() {
        return RetrofitUtils.getRetrofitService().getBankAccountList();
    }

    /**
     * Backed by the service's getCityJson call.
     */
    @Override
    public Observable<BaseHttpResult<List<CityInfo>>> getCityList() {
        return RetrofitUtils.getRetrofitService().getCityJson();
    }

    /**
     * Returns a Call, not an Observable, so the caller must execute or enqueue it; a Retrofit Call
     * can run only once.
     */
    @Override
    public Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> list) {
        return RetrofitUtils.getRetrofitService().uploadPic(list);
    }
}
