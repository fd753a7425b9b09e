/*
 * Implements the supply-shop-info contract's model by forwarding to the Retrofit service. Images
 * go up as multipart parts via a Call, and the form goes up as a JSON body via an Observable that
 * sends on subscription.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.ISupplyShopInfoContract;
import com.fenvalin.redianbusiness.module.entity.Url;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class SupplyShopInfoModel extends BaseModel implements ISupplyShopInfoContract.Model {
    @Override
    public Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> parts) {
        return RetrofitUtils.getRetrofitService().uploadPic(parts);
    }

    @Override
    public Observable<BaseHttpResult> uploadShopInfo(RequestBody json) {
        // The contract's uploadShopInfo maps to the service's supplyShopInfo, not to the
        // uploadShopInfo endpoint that ShopInfoModel uses.
        return RetrofitUtils.getRetrofitService().supplyShopInfo(json);
    }
}
