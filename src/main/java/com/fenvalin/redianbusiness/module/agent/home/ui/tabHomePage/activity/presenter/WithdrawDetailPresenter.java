/*
 * Loads one page of withdrawal details for a date range. It converts the view's raw arguments into
 * a map, turns that into a request body, and sends it through WithdrawDetailModel. The response is
 * then routed to getWithdrawDetailResult on success or showError on failure, with scheduling bound
 * to the presenter's lifecycle.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.activity.contract.IWithdrawDetailContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.activity.model.WithdrawDetailModel;
import com.fenvalin.redianbusiness.module.entity.WithdrawDetail;

import java.util.HashMap;
import java.util.Map;

public class WithdrawDetailPresenter extends BasePresenter<IWithdrawDetailContract.Model, IWithdrawDetailContract.View> implements IWithdrawDetailContract.Presenter {

    @Override
    protected IWithdrawDetailContract.Model createModel() {
        return new WithdrawDetailModel();
    }

    @Override
    public void getWithdrawDetail(long beginDate, long endDate, int page) {
        Map<String, Object> map = new HashMap<>();
        // A value of 0 means "no start bound". The key is still put with a null value rather than
        // left out.
        if (beginDate == 0) {
            map.put("startTime", null);
        } else {
            map.put("startTime", beginDate);
        }
        // The end date follows the same rule. For example, beginDate 0 and endDate 5000 give
        // startTime null and endTime 5000.
        if (endDate == 0) {
            map.put("endTime", null);
        } else {
            map.put("endTime", endDate);
        }
        // The page number is passed through unchanged, while the page size is fixed at 10, the
        // same size WithdrawRecordPresenter uses.
        map.put("pageNo", page);
        map.put("pageSize", 10);

        getModel().getWithdrawDetail(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<WithdrawDetail>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<WithdrawDetail> bean) {
                        // The data is forwarded as received, and the view is responsible for
                        // appending it or replacing the list based on the page it asked for.
                        getView().getWithdrawDetailResult(bean.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().showError(msg, isNetWorkError);
                    }
                });

    }
}
