/*
 * Sends real-name and bank-card data for a view. uploadAuth submits identity and card details,
 * getVerify sends a mobile number, checkVerify sends that number with an smsCode, and updateAuth
 * changes only the bank card fields. Each method builds a HashMap, turns it into a body with
 * RequestBodyUtils and sends it through RealNameAuthModel on the shared RxSchedulers. Each failure
 * reports false to the view first and then calls showError. The presenter keeps no state between
 * calls, so any order among them is left to the view.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.IRealNameAuthContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.model.RealNameAuthModel;
import com.fenvalin.redianbusiness.module.entity.RealNameResult;

import java.util.HashMap;

public class RealNameAuthPresenter extends BasePresenter<IRealNameAuthContract.Model, IRealNameAuthContract.View>
        implements IRealNameAuthContract.Presenter {

    @Override
    protected IRealNameAuthContract.Model createModel() {
        return new RealNameAuthModel();
    }

    @Override
    public void uploadAuth(String realName, String bankCardNo, String bankName, String idNumber, String mobile, int accountType) {
        // All six fields go into the body under the key names used here. accountType is boxed to
        // an Integer, and null strings stay in the map as null entries.
        HashMap<String, Object> map = new HashMap<>();
        map.put("realName", realName);
        map.put("bankCardNo", bankCardNo);
        map.put("bankName", bankName);
        map.put("idNumber", idNumber);
        map.put("mobile", mobile);
        map.put("accountType", accountType);
        getModel().uploadAuth(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<RealNameResult>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<RealNameResult> realNameResultBaseHttpResult) {
                        // On success the view receives the RealNameResult data from the response;
                        // on failure it gets null instead.
                        getView().uploadAuthSuccess(true, realNameResultBaseHttpResult.getData());
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean last) {
                        getView().uploadAuthSuccess(false, null);
                        getView().showError(errorMsg, last);
                    }
                });
    }

    @Override
    public void getVerify(String mobile) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        // regionCode and channel are fixed strings added to every request, so only the mobile
        // number comes from the caller.
        map.put("regionCode", "+86");
        map.put("channel", "android");
        getModel().getVerify(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult baseHttpResult) {
                        getView().getVerifyStatus(true);
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean last) {
                        getView().getVerifyStatus(false);
                        getView().showError(errorMsg, last);
                    }
                });
    }

    @Override
    public void updateAuth(String bankCardNo, String bankName) {
        // Only bankCardNo and bankName are sent, unlike uploadAuth, which also carries name, id
        // number, mobile and account type.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bankCardNo", bankCardNo);
        map.put("bankName", bankName);
        getModel().updateAuth(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult baseHttpResult) {
                        getView().updateAuthSuccess(true);
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean last) {
                        getView().updateAuthSuccess(false);
                        getView().showError(errorMsg, last);
                    }
                });
    }

    @Override
    public void checkVerify(String mobile, String smsCode) {
        // Nothing from getVerify is stored here, so the caller passes the mobile again together
        // with smsCode.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("smsCode", smsCode);
        getModel().checkVerify(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult baseHttpResult) {
                        getView().checkVerifyStatus(true);
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean last) {
                        getView().checkVerifyStatus(false);
                        getView().showError(errorMsg, last);
                    }
                });
    }
}
