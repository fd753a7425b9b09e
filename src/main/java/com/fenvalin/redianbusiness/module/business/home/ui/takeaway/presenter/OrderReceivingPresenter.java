/*
 * Reads and writes the order-receiving settings: the auto-receive switch, the meal-out time, and
 * the receive info. Each setter builds a one-entry map, turns it into a request body with
 * RequestBodyUtils.getMapRequestBody and sends it through OrderReceivingModel. All three requests
 * are composed with applySchedulers and the lifecycle provider. Results go back to the view as a
 * boolean flag, plus the ReceiveInfo on reads, and every failure also calls showError.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.IOrderReceivingContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.model.OrderReceivingModel;
import com.fenvalin.redianbusiness.module.entity.ReceiveInfo;

import java.util.HashMap;
import java.util.Map;

public class OrderReceivingPresenter extends BasePresenter<IOrderReceivingContract.Model, IOrderReceivingContract.View> implements IOrderReceivingContract.Presenter {

    @Override
    protected IOrderReceivingContract.Model createModel() {
        return new OrderReceivingModel();
    }

    @Override
    public void autoReceiveSet(boolean autoReceive) {
        Map<String, Object> map = new HashMap<>();
        // autoReceive is the field name sent, and the value keeps its boolean type in the map.
        map.put("autoReceive", autoReceive);
        getModel().autoReceiveSet(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<Object>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> t) {
                        getView().autoReceiveSetSuccess(true);
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().autoReceiveSetSuccess(false);
                        getView().showError(msg, isNetError);
                    }
                });
    }

    @Override
    public void mealOutTimeSet(String time) {
        Map<String, Object> map = new HashMap<>();
        // The time string is sent unchanged under mealOutTime; no format, empty or null check is
        // made here.
        map.put("mealOutTime", time);
        getModel().mealOutTimeSet(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<Object>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> t) {
                        getView().mealOutTimeSetSuccess(true);
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().mealOutTimeSetSuccess(false);
                        getView().showError(msg, isNetError);
                    }
                });
    }

    @Override
    public void getReceiveInfo() {
        getModel().getReceiveInfo()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<ReceiveInfo>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<ReceiveInfo> t) {
                        // The view gets the data even when it is null, so a caller that reads its
                        // fields needs its own null check.
                        getView().getReceiveInfoSuccess(true, t.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        // On failure the view gets false with null info, then showError with the
                        // message and network flag.
                        getView().getReceiveInfoSuccess(false, null);
                        getView().showError(msg, isNetError);
                    }
                });
    }
}
