/*
 * Fetches one page of profit details for a child account within a time range and passes the data
 * to the view through getProfitDetailResult; failures only reach showError.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.IProfitDetailContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.model.ProfitDetailModel;
import com.fenvalin.redianbusiness.module.entity.ProfitDetail;

import java.util.HashMap;
import java.util.Map;

/**
 * 全部营收
 */

public class ProfitDetailPresenter extends BasePresenter<IProfitDetailContract.Model, IProfitDetailContract.View> implements IProfitDetailContract.Presenter {

    @Override
    protected IProfitDetailContract.Model createModel() {
        return new ProfitDetailModel();
    }

    @Override
    public void getProfitDetail(String accountChirldId, long startTime, long endTime, int pageNo) {
        Map<String, Object> map = new HashMap<>();
        // The id goes into the map under its own name, accountChirldId.
        map.put("accountChirldId", accountChirldId);
        // startTime and endTime are sent as the long values given, with no check that start comes
        // before end.
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("pageNo", pageNo);
        // Page size is fixed at 20, so callers page only through pageNo.
        map.put("pageSize", 20);
        getModel().getProfitDetail(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.<BaseHttpResult<ProfitDetail>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<ProfitDetail>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<ProfitDetail> result) {
                        // The data is passed on with no null check; on failure nothing besides
                        // showError is called.
                        getView().getProfitDetailResult(result.getData());
                    }

                    @Override
                    public void onFailure(String Message, boolean isNetError) {
                        getView().showError(Message, isNetError);
                    }
                });
    }
}
