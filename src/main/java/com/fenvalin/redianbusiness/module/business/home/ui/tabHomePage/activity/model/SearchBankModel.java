package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.ISearchBankContract;
import com.fenvalin.redianbusiness.module.entity.BankInfo;
import com.fenvalin.redianbusiness.module.entity.BankType;

import io.reactivex.Observable;

import java.util.List;

public class SearchBankModel extends BaseModel implements ISearchBankContract.Model {

    /**
     * City id and keyword are forwarded as given. Empty values are not filtered here.
     */
    @Override
    public Observable<BaseHttpResult<List<BankInfo>>> getBankList(String cityId, String keyword) {
        return RetrofitUtils.getRetrofitService().getBankList(cityId, keyword);
    }

    /**
     * bankName filters the bank types returned. It is passed through without checks.
     */
    @Override
    public Observable<BaseHttpResult<List<BankType>>> getBankTypeList(String bankName) {
        return RetrofitUtils.getRetrofitService().getBankTypeList(bankName);
    }
}
