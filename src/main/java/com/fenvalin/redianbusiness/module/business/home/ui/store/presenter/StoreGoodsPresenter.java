/*
 * Connects the store goods screen to StoreGoodsModel. Each public method gets an observable from
 * the model and runs it through the framework's RxSchedulers transformer, built with the
 * presenter's lifecycle provider. The result goes to the view through a matching callback that
 * takes a success flag. The two reads pass the response data on success and null on failure. The
 * two writes wrap a parameter map with RequestBodyUtils and report only the flag. Every failure
 * path notifies the view first and then calls showError with the message and the exception flag.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.store.contract.IStoreGoodsContract;
import com.fenvalin.redianbusiness.module.business.home.ui.store.model.StoreGoodsModel;
import com.fenvalin.redianbusiness.module.entity.StoreGoodsList;
import com.fenvalin.redianbusiness.module.entity.StoreGoodsNum;
import com.fenvalin.redianbusiness.module.entity.StoreGoodsSort;

import java.util.HashMap;
import java.util.List;

public class StoreGoodsPresenter extends BasePresenter<IStoreGoodsContract.Model,IStoreGoodsContract.View> implements IStoreGoodsContract.Presenter{
    /**
     * Returns a new StoreGoodsModel, which is the object getModel hands back in every request
     * method below.
     */
    @Override
    protected IStoreGoodsContract.Model createModel() {
        return new StoreGoodsModel();
    }

    @Override
    public void getGoodsList(int filterType) {
        // The filter type is passed to the model unchanged. On failure the view gets false with
        // null data before the error is shown, so getGoodsListSuccess must accept null.
        getModel().getGoodsList(filterType).compose(RxSchedulers.<BaseHttpResult<StoreGoodsList>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<StoreGoodsList>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<StoreGoodsList> result) {
                        getView().getGoodsListSuccess(true,result.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean ex) {
                        getView().getGoodsListSuccess(false,null);
                        getView().showError(msg,ex);
                    }
                });
    }

    @Override
    public void getGoodsNum() {
        // Takes no arguments, unlike getGoodsList. The view gets the StoreGoodsNum payload on
        // success and null on failure, so its handler has to accept both.
        getModel().getGoodsNum().compose(RxSchedulers.<BaseHttpResult<StoreGoodsNum>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<StoreGoodsNum>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<StoreGoodsNum> result) {
                        getView().getGoodsNumSuccess(true,result.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean ex) {
                        getView().getGoodsNumSuccess(false,null);
                        getView().showError(msg,ex);
                    }
                });
    }

    @Override
    public void updateSort(List<StoreGoodsSort> list) {
        // The list is placed whole under the single key "listParam", and its element order is
        // passed on as it stands.
        HashMap<String,Object> params = new HashMap<>();
        params.put("listParam",list);
        getModel().updateSort(RequestBodyUtils.getMapRequestBody(params))
                .compose(RxSchedulers.<BaseHttpResult>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(),true) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        getView().updateSortSuccess(true);
                    }

                    @Override
                    public void onFailure(String msg, boolean ex) {
                        getView().updateSortSuccess(false);
                        getView().showError(msg,ex);
                    }
                });
    }

    @Override
    public void updateShelf(String goodsId, int status,int position) {
        // Only goodsId and status go into the request, with status under the key "upShelf".
        // Position is never sent. It is handed back to the view in both outcomes, so the caller
        // can match the reply to its item.
        HashMap<String,Object> params = new HashMap<>();
        params.put("goodsId",goodsId);
        params.put("upShelf",status);
        getModel().updateShelf(RequestBodyUtils.getMapRequestBody(params))
                .compose(RxSchedulers.<BaseHttpResult>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(),true) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        getView().updateShelfSuccess(true,position);
                    }

                    @Override
                    public void onFailure(String msg, boolean ex) {
                        getView().updateShelfSuccess(false,position);
                        getView().showError(msg,ex);
                    }
                });
    }
}
