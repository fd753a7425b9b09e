/*
 * Fetches goods categories and goods lists from the model and passes them to the view, and sends
 * shelf, sort and count requests. getCategoryList hands the categories to the view and then chains
 * into getGoodsList for the first category, so one call fills both lists. updateShelf echoes the
 * caller's list position back only when the response reports success. Every failure here only
 * shows a short toast and never calls the view.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.IAllGoodsContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.model.AllGoodsModel;
import com.fenvalin.redianbusiness.module.entity.CategoryList;
import com.fenvalin.redianbusiness.module.entity.GoodsNum;
import com.fenvalin.redianbusiness.module.entity.SpecifyGoodsList;

import okhttp3.RequestBody;

public class AllGoodsPresenter extends BasePresenter<IAllGoodsContract.Model, IAllGoodsContract.View> implements IAllGoodsContract.Presenter {
    @Override
    protected IAllGoodsContract.Model createModel() {
        return new AllGoodsModel();
    }

    @Override
    public void getCategoryList(int filterType, int type) {
        getModel().getCategoryList(type)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<CategoryList>(getView(), true) {
                    @Override
                    public void onFailure(String value, boolean isNetWorkError) {
                        ToastUtils.showShort(value);
                    }

                    @Override
                    public void onSuccess(BaseHttpResult<CategoryList> categoryListBaseHttpResult) {
                        // A null body or null list stops here with no view call and no goods
                        // request.
                        if (categoryListBaseHttpResult.getData() != null && categoryListBaseHttpResult.getData().getList() != null) {
                            getView().resultGetCategoryList(categoryListBaseHttpResult.getData().getList());
                            // Example: categories [id 5, id 9] are all given to the view, then
                            // getGoodsList(filterType, 5) runs; an empty list is still given to
                            // the view, but no goods request is made.
                            if (categoryListBaseHttpResult.getData().getList().size() > 0) {
                                //获取第一个分类下面的商品列表
                                CategoryList.ListBean listBean = categoryListBaseHttpResult.getData().getList().get(0);
                                if (listBean != null) {
                                    getGoodsList(filterType, listBean.getId());
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void getGoodsList(int filterType, int categoryId) {
        getModel().getGoodsList(filterType, categoryId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<SpecifyGoodsList>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<SpecifyGoodsList> response) {
                        // This handler runs the base onSuccess before its own checks; the category
                        // handler above does not.
                        super.onSuccess(response);
                        if (response.getData() != null && response.getData().getList() != null) {
                            getView().resultGetGoodsList(response.getData().getList());
                        }
                    }

                    @Override
                    public void onFailure(String value, boolean isNetWorkError) {
                        ToastUtils.showShort(value);
                    }
                });
    }

    @Override
    public void updateShelf(RequestBody body, int position) {
        getModel().updateShelf(body)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult response) {
                        super.onSuccess(response);
                        // A delivered response can still carry a false success flag; then the view
                        // is not told and no toast is shown.
                        if (response.isSuccessFul()) {
                            getView().resultUpdateShelf(position);
                        }
                    }

                    @Override
                    public void onFailure(String value, boolean isNetWorkError) {
                        ToastUtils.showShort(value);
                    }
                });
    }

    @Override
    public void updateSort(RequestBody body) {
        // Success does nothing beyond the base handler, so the view is never told the new order
        // was saved.
        getModel().updateSort(body)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult response) {
                        super.onSuccess(response);
                    }

                    @Override
                    public void onFailure(String value, boolean isNetWorkError) {
                        ToastUtils.showShort(value);
                    }
                });
    }

    @Override
    public void getGoodsNum() {
        getModel().getGoodsNum()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<GoodsNum>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<GoodsNum> response) {
                        super.onSuccess(response);
                        // Null data skips the view call.
                        if (response.getData() != null) {
                            getView().resultGetGoodsNum(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(String value, boolean isNetWorkError) {
                        ToastUtils.showShort(value);
                    }
                });
    }
}
