/*
 * Loads and saves the store's labels. getLabelList reads the current StoreLabel list from
 * StoreLabelModel and passes it to the view, or passes null on failure. saveLabelList posts a list
 * of label strings and reports only whether the save worked. Both calls go through the framework
 * scheduler transformer built with the presenter's lifecycle provider. Both failure paths call the
 * view's result callback before showError.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.store.contract.IStoreLabelContract;
import com.fenvalin.redianbusiness.module.business.home.ui.store.model.StoreLabelModel;
import com.fenvalin.redianbusiness.module.entity.StoreLabel;

import java.util.HashMap;
import java.util.List;

public class StoreLabelPresenter extends BasePresenter<IStoreLabelContract.Model,IStoreLabelContract.View>
        implements IStoreLabelContract.Presenter{
    @Override
    protected IStoreLabelContract.Model createModel() {
        return new StoreLabelModel();
    }

    @Override
    public void getLabelList() {
        getModel().getLabelList()
                .compose(RxSchedulers.<BaseHttpResult<List<StoreLabel>>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<List<StoreLabel>>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<StoreLabel>> result) {
                        getView().getLabelListSuccess(true,result.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean ex) {
                        getView().getLabelListSuccess(false,null);
                        getView().showError(msg,ex);
                    }
                });
    }

    @Override
    public void saveLabelList(List<String> list) {
        // Labels are sent as plain strings under the key "labelList", although the read returns
        // StoreLabel objects. The caller has to reduce them to strings before saving.
        HashMap<String,Object> params = new HashMap<>();
        params.put("labelList",list);
        getModel().saveLabelList(RequestBodyUtils.getMapRequestBody(params))
                .compose(RxSchedulers.<BaseHttpResult>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(),true) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        // The response body is not read here. A refreshed label list comes only
                        // from another getLabelList call.
                        getView().saveLabelListSuccess(true);
                    }

                    @Override
                    public void onFailure(String msg, boolean ex) {
                        getView().saveLabelListSuccess(false);
                        getView().showError(msg,ex);
                    }
                });
    }
}
