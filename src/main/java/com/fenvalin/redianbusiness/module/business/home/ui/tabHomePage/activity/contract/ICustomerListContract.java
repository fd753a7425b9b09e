/*
 * Declares the MVP roles for loading customers by invite code. The presenter and model share the
 * inviteCode, pageNum and pageSize signature. The model's Observable yields one Customer object
 * per request, and the view receives it with a success flag.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.Customer;

import io.reactivex.Observable;

public interface ICustomerListContract {

    interface Model extends IModel {

        Observable<BaseHttpResult<Customer>> merchantInfoCustomerMsg(String inviteCode, int pageNum, int pageSize);
    }


    interface View extends IView {
        void onMerchantInfoCustomerMsg(boolean loadSuccess, Customer customer);
    }

    interface Presenter extends IPresenter<View> {
        void merchantInfoCustomerMsg(String inviteCode, int pageNum, int pageSize);

    }

}
