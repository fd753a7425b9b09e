/*
 * Declares the MVP roles for two bank lookups: bank types searched by name, and bank entries
 * searched by city id and keyword. Each model call returns an Observable list, and the presenter
 * methods mirror the model signatures one to one.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.BankInfo;
import com.fenvalin.redianbusiness.module.entity.BankType;

import io.reactivex.Observable;

import java.util.List;

public interface ISearchBankContract {


    interface Model extends IModel {

        /**
         * Bank types are fetched by bankName alone; bank entries need cityId plus keyword.
         */
        Observable<BaseHttpResult<List<BankType>>> getBankTypeList(String bankName);

        Observable<BaseHttpResult<List<BankInfo>>> getBankList(String cityId, String keyword);
    }


    interface View extends IView {
        void getBankTypeListSuccess(boolean loadSuccess, List<BankType> data);

        /**
         * Only the bank-type callback carries a success flag; this one receives the list alone.
         */
        void getBankListSuccess(List<BankInfo> data);
    }

    interface Presenter extends IPresenter<View> {
        void getBankTypeList(String bankName);

        void getBankList(String cityId, String keyword);
    }
}
