/*
 * Defines the roles for loading and saving a store's labels. The Model returns labels as
 * StoreLabel entries but saves from a request body. The Presenter saves from a list of plain
 * strings, so saving works with strings rather than StoreLabel objects.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.StoreLabel;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface IStoreLabelContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<List<StoreLabel>>> getLabelList();

        Observable<BaseHttpResult> saveLabelList(RequestBody body);
    }

    interface View extends IView {
        void getLabelListSuccess(boolean success, List<StoreLabel> data);

        void saveLabelListSuccess(boolean success);
    }

    interface Presenter extends IPresenter<View> {
        void getLabelList();

        void saveLabelList(List<String> labelList);
    }
}
