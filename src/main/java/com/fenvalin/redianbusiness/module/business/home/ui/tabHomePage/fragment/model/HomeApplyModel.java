/*
 * Supplies the apply screen's network calls. Each method hands straight off to the shared Retrofit
 * service from RetrofitUtils and returns its result unchanged, with no caching or mapping.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.fragment.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.fragment.contract.IHomeApplyContract;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.Url;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class HomeApplyModel extends BaseModel implements IHomeApplyContract.Model {


    /**
     * Returns a Call that has not run yet; the presenter starts it with enqueue.
     */
    @Override
    public Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> imgs) {
        return RetrofitUtils.getRetrofitService().uploadPic(imgs);
    }

    /**
     * The presenter builds the body from a map, so this only forwards it.
     */
    @Override
    public Observable<BaseHttpResult> uploadLogo(RequestBody requestBody) {
        return RetrofitUtils.getRetrofitService().uploadLogo(requestBody);
    }

    @Override
    public Observable<BaseHttpResult<AuthInfo>> getAuthStatus() {
        return RetrofitUtils.getRetrofitService().getAuthStatus();
    }
}
