/*
 * Supplies the home page's network calls. Each method returns the Observable from the shared
 * Retrofit service as is. Threading, lifecycle binding and error handling are left to the
 * presenter that subscribes.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.fragment.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.fragment.contract.IHomePageContract;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.BusinessHomeInfo;
import com.fenvalin.redianbusiness.module.entity.SystemResult;

import io.reactivex.Observable;

import java.util.List;

public class HomePageModel extends BaseModel implements IHomePageContract.Model {

    @Override
    public Observable<BaseHttpResult<BusinessHomeInfo>> getHomeInfo() {
        return RetrofitUtils.getRetrofitService().getBusinessHomeInfo();
    }

    @Override
    public Observable<BaseHttpResult<AuthInfo>> getAuthStatus() {
        return RetrofitUtils.getRetrofitService().getAuthStatus();
    }

    @Override
    public Observable<BaseHttpResult> takeoutApproveSubmit() {
        return RetrofitUtils.getRetrofitService().takeoutApproveSubmit();
    }

    @Override
    public Observable<BaseHttpResult> storeApproveSubmit() {
        return RetrofitUtils.getRetrofitService().storeApproveSubmit();
    }

    /**
     * Maps to the service's getBindWxPic endpoint, whose payload is a string.
     */
    @Override
    public Observable<BaseHttpResult<String>> getWxPic() {
        return RetrofitUtils.getRetrofitService().getBindWxPic();
    }

    @Override
    public Observable<BaseHttpResult<List<SystemResult>>> getSystemInfo() {
        // The arguments are fixed: the integer 1, two key strings and two empty strings. So every
        // call sends the same request.
        return RetrofitUtils.getRetrofitService().getSystemInfo(1,"merchants_help_wx_pay","merchant_wx_pay_auth","","");
    }
}
