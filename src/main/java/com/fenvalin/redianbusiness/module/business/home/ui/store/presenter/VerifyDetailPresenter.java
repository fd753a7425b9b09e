/*
 * Looks up and verifies coupons. A code can be resolved to its ShopCouponInfo from a scan or from
 * manual input, and each route has its own model call and view callback. verifyCouponCode then
 * submits a list of coupon codes. The lookups pass data or null with a flag, while verification
 * passes a message instead.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.store.contract.IVerifyDetailContract;
import com.fenvalin.redianbusiness.module.business.home.ui.store.model.VerifyDetailModel;
import com.fenvalin.redianbusiness.module.entity.ShopCouponInfo;

import java.util.HashMap;
import java.util.List;

public class VerifyDetailPresenter extends BasePresenter<IVerifyDetailContract.Model,IVerifyDetailContract.View>
        implements IVerifyDetailContract.Presenter{
    @Override
    protected IVerifyDetailContract.Model createModel() {
        return new VerifyDetailModel();
    }

    @Override
    public void getVerifyDetailByScan(String code) {
        // The scan and input lookups differ only in the model method and the view callback, so the
        // view can tell which entry route produced the result.
        getModel().getVerifyDetailByScan(code).compose(RxSchedulers.<BaseHttpResult<ShopCouponInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<ShopCouponInfo>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<ShopCouponInfo> result) {
                        getView().getVerifyDetailByScanSuccess(true,result.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean ex) {
                        getView().getVerifyDetailByScanSuccess(false,null);
                        getView().showError(msg,ex);
                    }
                });
    }

    @Override
    public void getVerifyDetailByInput(String code) {
        getModel().getVerifyDetailByInput(code).compose(RxSchedulers.<BaseHttpResult<ShopCouponInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<ShopCouponInfo>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<ShopCouponInfo> result) {
                        getView().getVerifyDetailByInputSuccess(true,result.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean ex) {
                        getView().getVerifyDetailByInputSuccess(false,null);
                        getView().showError(msg,ex);
                    }
                });
    }

    @Override
    public void verifyCouponCode(List<String> couponCodeList) {
        HashMap<String,Object> params = new HashMap<>();
        // Several codes can be verified in one request. They go under the key "couponCodeList".
        params.put("couponCodeList",couponCodeList);
        getModel().verifyCouponCode(RequestBodyUtils.getMapRequestBody(params))
                .compose(RxSchedulers.<BaseHttpResult>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(),true) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        // On success the view gets result.msg, the response's message field,
                        // rather than any data.
                        getView().verifyCouponCodeSuccess(true,result.msg);
                    }



                    @Override
                    public void onFailure(String msg, boolean ex) {
                        // On failure the message goes to verifyCouponCodeSuccess with false, and
                        // showError is not called. Showing the failure is therefore left entirely
                        // to the view.
                        getView().verifyCouponCodeSuccess(false,msg);
                    }
                });
    }
}
