package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.ImageDepot;

import io.reactivex.Observable;

public interface IImageWarehouseContract {

    interface Model extends IModel {
        /**
         * Pages by page number and page size. Each call hands the view a whole ImageDepot along
         * with a success flag.
         */
        Observable<BaseHttpResult<ImageDepot>> getImageList(String keyWords, int pageNo, int pageSize);
    }

    interface View extends IView {
        void getImageListSuccess(boolean isSuccess, ImageDepot imageDepot);
    }

    interface Presenter extends IPresenter<View> {
        void getImageList(String keyWords, int pageNo, int pageSize);
    }

}
