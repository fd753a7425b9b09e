/*
 * Passes the album screen's requests straight to the Retrofit service: uploading an image,
 * fetching the store's menu list and saving the album. No argument is checked or changed here, and
 * the presenter subscribes to or enqueues whatever is returned.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.store.contract.IStoreAlbumContract;
import com.fenvalin.redianbusiness.module.entity.StoreMenu;
import com.fenvalin.redianbusiness.module.entity.Url;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class StoreAlbumModel extends BaseModel implements IStoreAlbumContract.Model {
    /**
     * Returns an unstarted Call; the presenter enqueues it after building the multipart parts.
     */
    @Override
    public Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> body) {
        return RetrofitUtils.getRetrofitService().uploadPic(body);
    }

    @Override
    public Observable<BaseHttpResult<List<StoreMenu>>> getStoreMenu() {
        return RetrofitUtils.getRetrofitService().getMenuList();
    }

    @Override
    public Observable<BaseHttpResult> saveAlbum(RequestBody body) {
        return RetrofitUtils.getRetrofitService().saveAlbum(body);
    }
}
