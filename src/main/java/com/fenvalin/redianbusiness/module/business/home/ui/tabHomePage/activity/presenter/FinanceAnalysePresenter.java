/*
 * Requests income statistics for a period and a date, and hands the StatisticsIncome result to the
 * view. getStatisticsIncome builds a two-field map, converts it with RequestBodyUtils into a
 * request body, composes the shared scheduler transformer with the lifecycle provider, and
 * subscribes. Success passes the data on unchecked, while failure only shows the error and leaves
 * getStatisticsIncomeResult uncalled.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.IFinanceAnalyseContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.model.FinanceAnalyseModel;
import com.fenvalin.redianbusiness.module.entity.StatisticsIncome;

import java.util.HashMap;

public class FinanceAnalysePresenter extends BasePresenter<IFinanceAnalyseContract.Model, IFinanceAnalyseContract.View>
        implements IFinanceAnalyseContract.Presenter {
    @Override
    protected IFinanceAnalyseContract.Model createModel() {
        return new FinanceAnalyseModel();
    }

    @Override
    public void getStatisticsIncome(int period, String statisticsDate) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // period is boxed into an Integer, and statisticsDate is sent as the caller's string;
        // neither is parsed or checked here.
        paramsMap.put("period", period);
        paramsMap.put("statisticsDate", statisticsDate);
        getModel().getStatisticsIncome(RequestBodyUtils.getMapRequestBody(paramsMap))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<StatisticsIncome>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<StatisticsIncome> baseHttpResult) {
                        // The data is passed on without a null check, so the view callback may
                        // receive null if the response carries none.
                        getView().getStatisticsIncomeResult(baseHttpResult.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean netWorkError) {
                        // There is no result callback on failure, so getStatisticsIncomeResult is
                        // reached only on success.
                        getView().showError(msg, netWorkError);
                    }
                });
    }
}
