package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.CategoryList;
import com.fenvalin.redianbusiness.module.entity.SpecifyGoodsList;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Lists the categories and their goods, and shelves, sorts and sells out goods.
 */
public interface IGoodsManageContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<CategoryList>> getCategoryList(int serviceType);

        Observable<BaseHttpResult<SpecifyGoodsList>> getGoodsList(int categoryId);

        /**
         * The three calls below are raw, so the presenter may read the result as
         * BaseHttpResult&lt;String&gt;.
         */
        Observable updateShelf(RequestBody body);

        Observable updateSort(RequestBody body);

        Observable sellOutGoods(RequestBody body);
    }

    interface View extends IView {
        void resultGetCategoryList(List<CategoryList.ListBean> list);

        void resultGetGoodsList(List<SpecifyGoodsList.ListBean> list);

        void resultUpdateShelf(int position);

        void resultSellOutGoods(int position);
    }

    interface Presenter extends IPresenter<View> {
        void getCategoryList(int serviceType);

        void getGoodsList(int categoryId);

        /**
         * position is not sent; it is handed back to the view on success.
         */
        void updateShelf(RequestBody requestBody, int position);

        void updateSort(RequestBody requestBody);

        void sellOutGoods(String goodsSpecsId, int sellOutStatus, int position);
    }
}
