/*
 * Presenter for the member tab: it subscribes to HomeMemberModel's bind info, bind list and
 * authentication requests, schedules them through RxSchedulers with this presenter's lifecycle
 * provider, and passes each result to the matching view callback. On failure, every method both
 * calls showError and calls its success callback with null data. The order of those two calls
 * differs for authentication.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.contract.IHomeMemberContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.model.HomeMemberModel;
import com.fenvalin.redianbusiness.module.entity.Authentication;
import com.fenvalin.redianbusiness.module.entity.BindInfo;
import com.fenvalin.redianbusiness.module.entity.BindList;

import java.util.HashMap;
import java.util.Map;

public class HomeMemberPresenter extends BasePresenter<IHomeMemberContract.Model, IHomeMemberContract.View> implements IHomeMemberContract.Presenter {

    @Override
    protected IHomeMemberContract.Model createModel() {
        return new HomeMemberModel();
    }

    @Override
    public void getBindInfo() {
        getModel().getBindInfo()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<BindInfo>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<BindInfo> baseHttpResult) {
                        getView().getBindInfoSuccess(baseHttpResult.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean netWork) {
                        // Null goes to getBindInfoSuccess before showError, so the view's handler
                        // runs on every completed request and must accept null.
                        getView().getBindInfoSuccess(null);
                        getView().showError(msg, netWork);
                    }
                });
    }

    @Override
    public void getBindList(String keyword, int page) {
        // keyword and page go straight to the model, which adds the fixed 10; the view receives
        // the whole BindList, or null on failure.
        getModel().getBindList(keyword, page)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<BindList>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<BindList> baseHttpResult) {
                        getView().getBindListSuccess(baseHttpResult.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean netWork) {
                        getView().getBindListSuccess(null);
                        getView().showError(msg, netWork);
                    }
                });
    }

    @Override
    public void getAuthInfo() {
        // The map is left empty, so the authentication query sends a body with no fields; any
        // change to what is queried goes here.
        Map<String,Object> map = new HashMap<>();
        getModel().getAuthInfo(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<Authentication>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<Authentication> baseHttpResult) {
                        getView().getAuthInfoSuccess(true, baseHttpResult.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean netWork) {
                        // Here showError comes first and the result callback follows with false
                        // and null, the reverse of the bind calls. The boolean tells the view
                        // which branch it is in.
                        getView().showError(msg, netWork);
                        getView().getAuthInfoSuccess(false, null);
                    }
                });
    }
}
