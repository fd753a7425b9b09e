package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.ICustomerListContract;
import com.fenvalin.redianbusiness.module.entity.Customer;

import io.reactivex.Observable;

public class CustomerListModel extends BaseModel implements ICustomerListContract.Model {

    /**
     * Invite code and paging values go to the service as given. No range check here, and a null
     * or empty invite code is not handled.
     */
    @Override
    public Observable<BaseHttpResult<Customer>> merchantInfoCustomerMsg(String inviteCode, int pageNum, int pageSize) {
        return RetrofitUtils.getRetrofitService().merchantInfoCustomerMsg(inviteCode, pageNum, pageSize);
    }

}
