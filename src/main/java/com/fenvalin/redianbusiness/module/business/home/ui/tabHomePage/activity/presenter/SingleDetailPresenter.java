/*
 * Loads one day's merchant finance detail. merchantFinanceDayDetail wraps the monthDay argument in
 * a request body and runs the model's observable with the lifecycle provider's schedulers. It then
 * passes the returned MerchantDailyDetail to the view.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.ISingleDetailContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.model.SingleDetailModel;
import com.fenvalin.redianbusiness.module.entity.MerchantDailyDetail;

import java.util.HashMap;
import java.util.Map;

/**
 * 流水单详情
 */
public class SingleDetailPresenter extends BasePresenter<ISingleDetailContract.Model, ISingleDetailContract.View> implements ISingleDetailContract.Presenter {
    /**
     * Supplies the model that getModel returns.
     */
    @Override
    protected ISingleDetailContract.Model createModel() {
        return new SingleDetailModel();
    }

    @Override
    public void merchantFinanceDayDetail(String monthDay) {
        // The argument is sent unchanged under the "monthDay" key, with no parsing or validation,
        // so the caller must supply it in the format the server expects.
        Map<String,Object> map = new HashMap<>();
        map.put("monthDay",monthDay);

        getModel().merchantFinanceDayDetail(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<MerchantDailyDetail>(getView(),true) {
                    @Override
                    public void onSuccess(BaseHttpResult<MerchantDailyDetail> result) {
                        getView().onMerchantFinanceDayDetail(result.getData());
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetError) {
                        // Unlike the other request methods here, failure does not call
                        // onMerchantFinanceDayDetail with null, so that callback fires only on
                        // success.
                        getView().showError(errorMsg,isNetError);
                    }
                });
    }
}
