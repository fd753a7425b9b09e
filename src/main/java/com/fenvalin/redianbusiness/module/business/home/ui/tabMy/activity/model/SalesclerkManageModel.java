/*
 * Lists salesclerks and adds new ones through two Retrofit calls; the list request takes no
 * arguments, and the add request forwards a caller-built body.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.ISalesclerkManageContract;
import com.fenvalin.redianbusiness.module.entity.SalesclerkInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class SalesclerkManageModel extends BaseModel implements ISalesclerkManageContract.Model{
    @Override
    public Observable<BaseHttpResult<SalesclerkInfo>> getSalesclerkList() {
        // The list arrives as one SalesclerkInfo object rather than a List, so any entries are
        // carried inside that wrapper.
        return RetrofitUtils.getRetrofitService().getSalesclerkInfo();
    }

    @Override
    public Observable<BaseHttpResult> addSalesclerk(RequestBody body) {
        return RetrofitUtils.getRetrofitService().addSalesclerk(body);
    }
}
