/*
 * Fetches agreement content through two Retrofit requests: one for a single rule chosen by title
 * and one for the whole agreement list.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.IAgreementContract;
import com.fenvalin.redianbusiness.module.entity.Agreement;
import com.fenvalin.redianbusiness.module.entity.SystemResult;

import io.reactivex.Observable;

import java.util.List;

public class AgreementModel extends BaseModel implements IAgreementContract.Model {

    @Override
    public Observable<BaseHttpResult<List<SystemResult>>> getSystemInfo(String title) {
        // The method name and the service call differ: getSystemInfo forwards the title to
        // getRuleInfo, with a fixed leading 1.
        return RetrofitUtils.getRetrofitService().getRuleInfo(1,title);
    }

    @Override
    public Observable<BaseHttpResult<List<Agreement>>> getRuleInfo() {
        // Likewise, getRuleInfo calls getAgreementInfo and passes only the fixed 1.
        return RetrofitUtils.getRetrofitService().getAgreementInfo(1);
    }
}
