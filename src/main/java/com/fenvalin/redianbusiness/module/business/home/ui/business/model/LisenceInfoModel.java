/*
 * Serves the license-info form with an image upload, an upload of the license fields that returns
 * a LisenceInfo, a submit of the same form and a fetch of AuthInfo. Image parts go through a
 * Retrofit Call, and the rest are RxJava Observables that send on subscription. Each method passes
 * its argument on untouched.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.ILisenceInfoContract;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.LisenceInfo;
import com.fenvalin.redianbusiness.module.entity.Url;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class LisenceInfoModel extends BaseModel implements ILisenceInfoContract.Model {
    @Override
    public Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> parts) {
        return RetrofitUtils.getRetrofitService().uploadPic(parts);
    }

    @Override
    public Observable<BaseHttpResult<LisenceInfo>> uploadLicense(RequestBody json) {
        return RetrofitUtils.getRetrofitService().uploadLicenseInfo(json);
    }

    @Override
    public Observable<BaseHttpResult> submitLicense(RequestBody json) {
        return RetrofitUtils.getRetrofitService().submitLicenseInfo(json);
    }

    @Override
    public Observable<BaseHttpResult<AuthInfo>> getAuthStatus() {
        // Hits the same auth-status endpoint as IDCardInfoModel and ShopInfoModel.
        return RetrofitUtils.getRetrofitService().getAuthStatus();
    }
}
