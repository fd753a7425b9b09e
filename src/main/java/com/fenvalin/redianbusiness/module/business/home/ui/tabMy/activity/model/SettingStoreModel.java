/*
 * Loads the store's settings with one Retrofit request that takes no arguments, mapping the
 * contract's getSettingStore onto the merchantSettingInfo service call and returning its
 * Observable for the caller to subscribe to.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.ISettingStoreContract;
import com.fenvalin.redianbusiness.module.entity.MerchantSettingInfo;

import io.reactivex.Observable;

public class SettingStoreModel extends BaseModel implements ISettingStoreContract.Model{

    @Override
    public Observable<BaseHttpResult<MerchantSettingInfo>> getSettingStore() {
        return RetrofitUtils.getRetrofitService().merchantSettingInfo();
    }
}
