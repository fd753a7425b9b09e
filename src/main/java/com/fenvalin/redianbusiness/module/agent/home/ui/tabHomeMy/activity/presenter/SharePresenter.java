/*
 * Presenter for the share screen: it requests QR code data for a given share type from its model,
 * passes a non-null result to the view, and sends failures to showError. The request goes through
 * the same lifecycle-bound scheduler transform as the other presenters.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.bean.QrCodeMini;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.IShareContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.model.ShareModel;

import java.util.HashMap;
import java.util.Map;

public class SharePresenter extends BasePresenter<IShareContract.Model, IShareContract.View> implements IShareContract.Presenter {

    @Override
    protected IShareContract.Model createModel() {
        return new ShareModel();
    }

    @Override
    public void getRrCode(int shareType) {
        // Initial capacity 1 fits the single shareType entry.
        Map<String, Object> map = new HashMap<>(1);
        map.put("shareType", shareType);
        getModel().getRrCode(RequestBodyUtils.getMapRequestBody(map))
            .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
            .subscribe(new MyBaseObserver<QrCodeMini>(getView(), false) {
                @Override
                public void onSuccess(BaseHttpResult<QrCodeMini> result) {
                    // The base observer's onSuccess runs first, before this override checks the
                    // data.
                    super.onSuccess(result);
                    // When the response carries no data, neither getRrCodeSuccess nor showError is
                    // called, so the view receives no callback for that request.
                    if (result.getData() != null) {
                        SharePresenter.this.getView().getRrCodeSuccess(result.getData());
                    }
                }

                @Override
                public void onFailure(String msg, boolean isShowError) {
                    SharePresenter.this.getView().showError(msg, isShowError);
                }
            });
    }
}
