/*
 * Supplies the help screen's content by requesting several named system entries in one Retrofit
 * call, returned as a list of SystemResult.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.IHelpContract;
import com.fenvalin.redianbusiness.module.entity.SystemResult;

import io.reactivex.Observable;

import java.util.List;

public class HelpModel extends BaseModel implements IHelpContract.Model {
    @Override
    public Observable<BaseHttpResult<List<SystemResult>>> getSystemInfo() {
        // Reuses the five-argument getSystemInfo service call with a fixed leading 1 and its own
        // keys, so it shares that signature with the about-us model.
        return RetrofitUtils.getRetrofitService().getSystemInfo(1,"merchants_help_wx_pay","merchant_wx_pay_auth","merchants_help_wx_pay_what","");
    }
}
