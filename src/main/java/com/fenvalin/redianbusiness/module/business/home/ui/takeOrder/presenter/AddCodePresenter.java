/*
 * Turns desk-code and desk-number requests from the view into request bodies built from key maps,
 * sends them through AddCodeModel and reports back to the view. Each request is composed with the
 * lifecycle-bound schedulers and handled by a MyBaseObserver created with true. The view is told
 * of success only when the response carries data; a failure shows a toast instead.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.contract.IAddCodeContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.model.AddCodeModel;

import java.util.HashMap;
import java.util.Map;

public class AddCodePresenter extends BasePresenter<IAddCodeContract.Model, IAddCodeContract.View> implements IAddCodeContract.Presenter {
    @Override
    protected IAddCodeContract.Model createModel() {
        return new AddCodeModel();
    }

    @Override
    public void addCode(String name) {
        // The single key "name" is what this body carries, and a null name is still put into the
        // map.
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        getModel().addCode(RequestBodyUtils.getMapRequestBody(map)).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new MyBaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseHttpResult result) {
                super.onSuccess(result);
                // A success with null data returns silently, so addCodeResult is not called and
                // the view gets no completion signal for this request.
                if (result.getData() == null) {
                    return;
                }
                getView().addCodeResult();
            }

            @Override
            public void onFailure(String msg, boolean isNetError) {
                // Only shows the message; the view gets no failure callback, so it must not wait
                // on addCodeResult to reset its state.
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    public void addNum(String name, String start, String end) {
        Map<String, Object> map = new HashMap<>();
        // The name argument is sent under the key "prefix". Start and end are passed as strings
        // exactly as given, with no check that start comes before end.
        map.put("prefix", name);
        map.put("start", start);
        map.put("end", end);
        getModel().addNum(RequestBodyUtils.getMapRequestBody(map)).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new MyBaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseHttpResult result) {
                super.onSuccess(result);
                // Same rule as addCode: a null-data success skips addNumResult entirely.
                if (result.getData() == null) {
                    return;
                }
                getView().addNumResult();
            }

            @Override
            public void onFailure(String msg, boolean isNetError) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
