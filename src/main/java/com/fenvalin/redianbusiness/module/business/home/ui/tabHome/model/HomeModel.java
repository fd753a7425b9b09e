/*
 * Implements the home contract's model by forwarding each request to the shared Retrofit service
 * from RetrofitUtils. It returns that Observable without subscribing or changing it. Threading,
 * lifecycle binding and error handling are left to the presenter that subscribes.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHome.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHome.contract.IHomeContract;
import com.fenvalin.redianbusiness.module.entity.AppVersionInfo;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.SalesclerkAuthorityMenu;
import com.fenvalin.redianbusiness.module.entity.ScanOrder;

import io.reactivex.Observable;

public class HomeModel extends BaseModel implements IHomeContract.Model {

    @Override
    public Observable<BaseHttpResult<AuthInfo>> getAuthStatus() {
        return RetrofitUtils.getRetrofitService().getAuthStatus();
    }

    @Override
    public Observable<BaseHttpResult<AppVersionInfo>> getAppVersion(int clientUserType , int systemType) {
        return RetrofitUtils.getRetrofitService().getAppVersion(clientUserType , systemType);
    }

    @Override
    public Observable<BaseHttpResult> bindDevice(String deviceId, String authCode) {
        return RetrofitUtils.getRetrofitService().bindDevice(deviceId, authCode);
    }

    @Override
    public Observable<BaseHttpResult<ScanOrder>> getScanOrder(int pageNum, int type, Long date) {
       // The page size is fixed at 10 here, so callers choose only the page number, type and date.
       // A different size would need a change in this call.
       return RetrofitUtils.getRetrofitService().getScanOrder(pageNum,type,10,date);
    }

    @Override
    public Observable<BaseHttpResult<SalesclerkAuthorityMenu>> getMenuListResult(String code) {
        // The method names differ, but the code argument is passed through to the service's
        // getMenuList unchanged.
        return RetrofitUtils.getRetrofitService().getMenuList(code);
    }
}
