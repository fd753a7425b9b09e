/*
 * Loads the list of banks to choose from with one parameterless Retrofit request, returning an
 * Observable of AuthBankInfo entries; the model holds no fields, so each call simply returns the
 * service's Observable.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.IBankSelectContract;
import com.fenvalin.redianbusiness.module.entity.AuthBankInfo;

import io.reactivex.Observable;

import java.util.List;

public class BankSelectModel extends BaseModel implements IBankSelectContract.Model {
    @Override
    public Observable<BaseHttpResult<List<AuthBankInfo>>> getBankList() {
        return RetrofitUtils.getRetrofitService().bankList();
    }
}
