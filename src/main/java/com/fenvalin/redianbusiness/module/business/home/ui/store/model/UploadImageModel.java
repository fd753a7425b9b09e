/*
 * Backs the image-upload and menu screen with an image upload returned as an unstarted Retrofit
 * Call, and with add, update and delete requests for menu entries returned as streams. Each method
 * forwards its argument to the Retrofit service without checks.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.store.contract.IUploadImageContract;
import com.fenvalin.redianbusiness.module.entity.Url;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class UploadImageModel extends BaseModel implements IUploadImageContract.Model {
    @Override
    public Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> body) {
        return RetrofitUtils.getRetrofitService().uploadPic(body);
    }

    @Override
    public Observable<BaseHttpResult> addMenu(RequestBody body) {
        return RetrofitUtils.getRetrofitService().addMenu(body);
    }

    @Override
    public Observable<BaseHttpResult> updateMenu(RequestBody body) {
        return RetrofitUtils.getRetrofitService().updateMenu(body);
    }

    /**
     * Delete takes only the id string, while add and update take a body the caller builds.
     */
    @Override
    public Observable<BaseHttpResult> deleteMenu(String menuId) {
        return RetrofitUtils.getRetrofitService().deleteMenu(menuId);
    }


}
