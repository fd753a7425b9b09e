/*
 * Drives the My tab screen. Each public method asks the model for one request and composes it with
 * RxSchedulers.applySchedulers, bound to this presenter's lifecycle provider. It then subscribes a
 * MyBaseObserver whose onSuccess and onFailure hand the outcome to the view. Success callbacks
 * pass result.getData() on. Every failure calls showError, and all but bindPayCode pass along the
 * server's message. Several failures also report a false flag or null data so the view learns the
 * request ended. The model comes from createModel, which builds a MyModel.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.fragment.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.fragment.contract.IMyContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.fragment.model.MyModel;
import com.fenvalin.redianbusiness.module.entity.BindPayCode;
import com.fenvalin.redianbusiness.module.entity.MerchantInfo;
import com.fenvalin.redianbusiness.module.entity.MiniCode;
import com.fenvalin.redianbusiness.module.entity.RebateSubsidiary;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class MyPresenter extends BasePresenter<IMyContract.Model, IMyContract.View> implements IMyContract.Presenter {

    @Override
    protected IMyContract.Model createModel() {
        return new MyModel();
    }

    @Override
    public void modifyBusinessStatus(int businessStatus) {
        // The integer status travels as the single map entry businessStatus, which
        // RequestBodyUtils turns into the request body. For example, modifyBusinessStatus(1) sends
        // a map holding businessStatus=1.
        Map<String, Object> params = new HashMap<>();
        params.put("businessStatus", businessStatus);

        RequestBody body = RequestBodyUtils.getMapRequestBody(params);
        getModel().modifyBusinessStatus(body)
                .compose(RxSchedulers.<BaseHttpResult>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        getView().modifyBusinessStatusSuccess(true);
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        // On failure the view first gets the false flag, then the error message.
                        // On success only true is sent, and nothing is read from the result.
                        getView().modifyBusinessStatusSuccess(false);
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }

    @Override
    public void getMerchantInfo() {
        getModel().getMerchantInfo()
                .compose(RxSchedulers.<BaseHttpResult<MerchantInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<MerchantInfo>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<MerchantInfo> result) {
                        getView().getMerchantInfoSuccess(true, result.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        // This order is the reverse of modifyBusinessStatus: the error is shown
                        // first, then the view receives false with a null MerchantInfo. The view's
                        // handler must therefore accept null data.
                        getView().showError(msg, isNetWorkError);
                        getView().getMerchantInfoSuccess(false, null);
                    }
                });

    }

    @Override
    public void rebateMsgGet() {
        getModel().rebateMsgGet()
                .compose(RxSchedulers.<BaseHttpResult<RebateSubsidiary>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<RebateSubsidiary>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<RebateSubsidiary> result) {
                        // Only success reaches a view callback. A failure shows the error but
                        // calls no rebate callback, so whatever the view displayed before the
                        // request stays unchanged.
                        getView().onRebateMsgGet(result.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }

    @Override
    public void push(String logo, String businessName, String phone, String address) {
        getModel().push(logo, businessName, phone, address)
                .compose(RxSchedulers.<BaseHttpResult>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        // The response body is ignored, and pushSuccess carries no data. The four
                        // strings go to the model as separate arguments rather than as a map body.
                        getView().pushSuccess();
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }

    @Override
    public void getMiniCode(String businessId) {
        // The raw map holds three entries: the fixed page path, businessId as scene, and width as
        // the integer 400. RequestBodyUtils builds the request body from them. A null businessId
        // is stored as is, with no check.
        Map paramsMap = new HashMap();
        paramsMap.put("page", "pagesDetail/shop/index");
        paramsMap.put("scene", businessId);
        paramsMap.put("width", 400);

        RequestBody body = RequestBodyUtils.getMapRequestBody(paramsMap);
        getModel().getMiniCode(body)
                .compose(RxSchedulers.<BaseHttpResult<MiniCode>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<MiniCode>(getView(), true) {

                    @Override
                    public void onSuccess(BaseHttpResult<MiniCode> result) {
                        getView().getMiniCodeSuccess(true, result.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        // The view receives false with a null MiniCode before the error is shown,
                        // as in modifyBusinessStatus.
                        getView().getMiniCodeSuccess(false, null);
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }

    @Override
    public void bindPayCode(String shortCode) {
        getModel().bindPayCode(shortCode)
                .compose(RxSchedulers.<BaseHttpResult<BindPayCode>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<BindPayCode>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<BindPayCode> result) {
                        getView().getScanResult(result.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        // Every failure, network errors included, passes null to getScanResult and
                        // shows a fixed message in place of msg. Only isNetWorkError from the
                        // failure is passed through unchanged.
                        getView().getScanResult(null);
                        getView().showError("无效的二维码", isNetWorkError);
                    }
                });
    }
}
