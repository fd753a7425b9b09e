/*
 * Backs the goods management screen by turning each view request into a GoodsManageModel call.
 * Each call is composed with RxSchedulers.applySchedulers on the lifecycle provider and handled by
 * a MyBaseObserver. Loading categories chains into loading goods: a successful category response
 * triggers getGoodsList for the first category. Shelf and sell-out changes hand the list position
 * back to the view so it can update that row. Every failure is reported only as a short toast of
 * the message. The presenter keeps no state of its own, and all results flow back through
 * getView().
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.contract.IGoodsManageContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.model.GoodsManageModel;
import com.fenvalin.redianbusiness.module.entity.CategoryList;
import com.fenvalin.redianbusiness.module.entity.SpecifyGoodsList;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class GoodsManagePresenter extends BasePresenter<IGoodsManageContract.Model, IGoodsManageContract.View> implements IGoodsManageContract.Presenter {

    /**
     * Builds a new GoodsManageModel each time this is called and returns it as this presenter's
     * model.
     */
    @Override
    protected IGoodsManageContract.Model createModel() {
        return new GoodsManageModel();
    }

    @Override
    public void getCategoryList(int serviceType) {
        // serviceType is passed to the model unchanged, and the result type
        // BaseHttpResult<CategoryList> must match the type witness given to applySchedulers.
        getModel().getCategoryList(serviceType)
                .compose(RxSchedulers.<BaseHttpResult<CategoryList>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<CategoryList>(getView(), true) {
                    // Unlike the other success handlers in this class, this override does not call
                    // super.onSuccess first.
                    @Override
                    public void onSuccess(BaseHttpResult<CategoryList> categoryListBaseHttpResult) {
                        // Both the data wrapper and its list must be non-null before the view
                        // hears anything. An empty list is still sent to the view, but then no
                        // goods request follows.
                        if (categoryListBaseHttpResult.getData() != null && categoryListBaseHttpResult.getData().getList() != null) {
                            getView().resultGetCategoryList(categoryListBaseHttpResult.getData().getList());
                            // Only the first category is loaded automatically: for a list [A (id
                            // 5), B (id 8)] this calls getGoodsList(5). A null first entry leaves
                            // the goods list unloaded.
                            if(categoryListBaseHttpResult.getData().getList().size() > 0){
                                CategoryList.ListBean listBean = categoryListBaseHttpResult.getData().getList().get(0);
                                if(listBean!=null){
                                    getGoodsList(listBean.getId());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetworkError) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    @Override
    public void getGoodsList(int id) {
        // Also called from getCategoryList, so the id may come from the view or from the first
        // category of a fresh response.
        getModel().getGoodsList(id)
                .compose(RxSchedulers.<BaseHttpResult<SpecifyGoodsList>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<SpecifyGoodsList>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<SpecifyGoodsList> goodsListBaseHttpResult) {
                        super.onSuccess(goodsListBaseHttpResult);
                        // A null data wrapper or null list means no callback, so the view keeps
                        // whatever goods it showed before.
                        if (goodsListBaseHttpResult.getData() != null && goodsListBaseHttpResult.getData() .getList()!= null) {
                            getView().resultGetGoodsList(goodsListBaseHttpResult.getData().getList());
                        }
                    }
                    @Override
                    public void onFailure(String msg, boolean isNetworkError) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    @Override
    public void updateShelf(RequestBody requestBody,int position) {
        // The caller builds the request body, and position is not sent. Position travels only in
        // the closure for the callback.
        getModel().updateShelf(requestBody)
                .compose(RxSchedulers.<BaseHttpResult<String>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<String>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<String> stringBaseHttpResult) {
                        super.onSuccess(stringBaseHttpResult);
                        // The view is told about the row only when isSuccessFul reports success;
                        // otherwise it gets no callback.
                        if (stringBaseHttpResult.isSuccessFul()) {
                            getView().resultUpdateShelf(position);
                        }
                    }
                    @Override
                    public void onFailure(String msg, boolean isNetworkError) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    @Override
    public void updateSort(RequestBody requestBody) {
        // Fire-and-forget: the observer gets false instead of true as elsewhere, and success gives
        // the view no callback beyond the base handling. Failure still shows a toast.
        getModel().updateSort(requestBody)
                .compose(RxSchedulers.<BaseHttpResult<String>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<String>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<String> stringBaseHttpResult) {
                        super.onSuccess(stringBaseHttpResult);
                    }
                    @Override
                    public void onFailure(String msg, boolean isNetworkError) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    @Override
    public void sellOutGoods(String goodsSpecsId, int sellOutStatus,int position) {
        // The goodsSpecsId argument is sent under the key goodsId and sellOutStatus as given, and
        // RequestBodyUtils turns the map into the request body.
        Map<String,Object> params = new HashMap<>();
        params.put("goodsId",goodsSpecsId);
        params.put("sellOutStatus",sellOutStatus);
        getModel().sellOutGoods(RequestBodyUtils.getMapRequestBody(params))
                .compose(RxSchedulers.<BaseHttpResult<String>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<String>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<String> stringBaseHttpResult) {
                        super.onSuccess(stringBaseHttpResult);
                        // Success here is judged by non-null data rather than isSuccessFul as in
                        // updateShelf, so a response with null data leaves the row untouched.
                        if(stringBaseHttpResult.getData()!=null){
                            getView().resultSellOutGoods(position);
                        }
                    }
                    @Override
                    public void onFailure(String msg, boolean isNetworkError) {
                        ToastUtils.showShort(msg);
                    }
                });
    }
}
