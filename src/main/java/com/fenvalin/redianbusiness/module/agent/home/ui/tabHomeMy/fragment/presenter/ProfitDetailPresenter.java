/*
 * Presenter that requests one page of profit detail records. getProfitDetail packs its arguments
 * into a map, which also gets a fixed page size. RequestBodyUtils turns the map into a request
 * body, and ProfitDetailModel sends it. A success forwards the payload to getProfitDetailResult,
 * and a failure forwards the message and netError flag to showError.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.fragment.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.fragment.contract.IProfitDetailContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.fragment.model.ProfitDetailModel;
import com.fenvalin.redianbusiness.module.entity.ProfitDetail;

import java.util.HashMap;
import java.util.Map;

public class ProfitDetailPresenter extends BasePresenter<IProfitDetailContract.Model, IProfitDetailContract.View> implements IProfitDetailContract.Presenter {

    @Override
    protected IProfitDetailContract.Model createModel() {
        return new ProfitDetailModel();
    }

    @Override
    public void getProfitDetail(String accountId, long startTime, long endTime, int pageNo) {
        Map<String, Object> map = new HashMap<>();
        // The key strings, including the spelling "accountChirldId", are passed on verbatim to
        // RequestBodyUtils, so changing one changes the request content.
        map.put("accountChirldId", accountId);
        // The order and unit of startTime and endTime are passed through unchecked.
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        // pageNo is forwarded unchanged, so any paging base or bounds check is left to the caller
        // and the receiving side.
        map.put("pageNo", pageNo);
        // The page size is fixed at 20 for every call. Callers can only pick which page they want,
        // not how large it is.
        map.put("pageSize", 20);
        getModel().getProfitDetail(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<ProfitDetail>(getView(), false) {
                   @Override
                        public void onSuccess(BaseHttpResult<ProfitDetail> result) {
                            // The payload is passed on without a null check, so the view's handler
                            // has to cope with null data.
                            getView().getProfitDetailResult(result.getData());
                        }

                        @Override
                        public void onFailure(String message, boolean netError) {
                            getView().showError(message, netError);
                        }
                });
    }
}
