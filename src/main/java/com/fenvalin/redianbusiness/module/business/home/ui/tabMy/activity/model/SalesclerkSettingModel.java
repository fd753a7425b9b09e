/*
 * Manages one salesclerk's menu permissions and removal: it reads the permission menu for a user
 * id, writes an updated menu from a caller-built body and deletes the salesclerk by id.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.ISalesclerkSettingContract;
import com.fenvalin.redianbusiness.module.entity.SalesclerkAuthorityMenu;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class SalesclerkSettingModel extends BaseModel implements ISalesclerkSettingContract.Model{
    @Override
    public Observable<BaseHttpResult<SalesclerkAuthorityMenu>> getMenuListResult(String userId) {
        // The user id goes straight to the service as a String; the model does not check it for
        // null or blank.
        return RetrofitUtils.getRetrofitService().getMenuList(userId);
    }

    @Override
    public Observable<BaseHttpResult> updateMenuList(RequestBody body) {
        return RetrofitUtils.getRetrofitService().updateMenuList(body);
    }

    @Override
    public Observable<BaseHttpResult> deleteSalesclerk(String userId) {
        // Deletion is keyed only by userId, the same id used to read that salesclerk's menu.
        return RetrofitUtils.getRetrofitService().deleteSalesclerk(userId);
    }
}
