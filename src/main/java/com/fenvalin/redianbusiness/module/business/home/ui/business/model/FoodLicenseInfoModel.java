/*
 * Backs the food-license form with three requests: a multipart image upload, an upload of the
 * license fields as a JSON body that returns a FoodLicenseInfo, and a final submission of the same
 * kind of body. The image upload comes back as a Retrofit Call, and the others come back as RxJava
 * Observables that start on subscription.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.IFoodLicenseInfoContract;
import com.fenvalin.redianbusiness.module.entity.FoodLicenseInfo;
import com.fenvalin.redianbusiness.module.entity.Url;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class FoodLicenseInfoModel extends BaseModel implements IFoodLicenseInfoContract.Model {


    @Override
    public Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> parts) {
        return RetrofitUtils.getRetrofitService().uploadPic(parts);
    }


    @Override
    public Observable<BaseHttpResult<FoodLicenseInfo>> uploadLicense(RequestBody json) {
        // Callers build the RequestBody; this method adds nothing to it.
        return RetrofitUtils.getRetrofitService().uploadFoodLicense(json);
    }

    @Override
    public Observable<BaseHttpResult> submitLicense(RequestBody json) {
        return RetrofitUtils.getRetrofitService().submitFoodLicense(json);
    }
}
