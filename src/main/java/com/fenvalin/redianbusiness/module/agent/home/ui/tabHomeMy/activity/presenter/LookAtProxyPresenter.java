/*
 * Backs a screen that shows one subordinate account and lets the user change its settings. Read
 * calls fetch merchant or agent details, receipts, commission pages, hot value, withdraw info and
 * profit ratio, and each hands its response data to a matching view method. Write calls change
 * rates, set a limit and update the profit ratio by building a map and turning it into a request
 * body with RequestBodyUtils. setLimit and updateProfitRatio report back the value the caller
 * sent, not anything from the response. Every failure goes to showError; only the four info and
 * list loaders also send the view false with null data.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.bean.MyHotValue;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.ILookAtProxyContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.model.LookAtProxyModel;
import com.fenvalin.redianbusiness.module.entity.AgentCommission;
import com.fenvalin.redianbusiness.module.entity.BusinessInfo;
import com.fenvalin.redianbusiness.module.entity.MerchantReceipt;
import com.fenvalin.redianbusiness.module.entity.ProfitRatio;
import com.fenvalin.redianbusiness.module.entity.WithdrawInfo;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class LookAtProxyPresenter extends BasePresenter<ILookAtProxyContract.Model, ILookAtProxyContract.View> implements ILookAtProxyContract.Presenter {

    @Override
    protected ILookAtProxyContract.Model createModel() {
        return new LookAtProxyModel();
    }

    @Override
    public void getSubMerchantInfo(String accountChirldId) {
        // The id goes to the model as a plain string, with no request body.
        getModel().getSubMerchantInfo(accountChirldId)
                .compose(RxSchedulers.<BaseHttpResult<BusinessInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<BusinessInfo>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<BusinessInfo> result) {
                        // Success passes the details with no null check, so a successful response
                        // without data reaches the view as true with null.
                        getView().getSubMerchantInfoSuccess(true, result.getData());
                    }

                    @Override
                    public void onFailure(String Message, boolean isNetError) {
                        // All four loaders use this failure order: the view gets false and null
                        // before the error message.
                        getView().getSubMerchantInfoSuccess(false, null);
                        getView().showError(Message, isNetError);
                    }
                });
    }

    @Override
    public void getSubAgentInfo(String accountChirldId) {
        // Same shape as getSubMerchantInfo, but through the model's agent call and the view's
        // agent callback.
        getModel().getSubAgentInfo(accountChirldId)
                .compose(RxSchedulers.<BaseHttpResult<BusinessInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<BusinessInfo>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<BusinessInfo> result) {
                        getView().getSubAgentInfoSuccess(true, result.getData());
                    }

                    @Override
                    public void onFailure(String Message, boolean isNetError) {
                        getView().getSubAgentInfoSuccess(false, null);
                        getView().showError(Message, isNetError);
                    }
                });
    }

    @Override
    public void getMerchantReceipt(String accountId, int pageNo, int pageSize, String shopType) {
        // All four paging and filter values go into the map as given; shopType is put in even when
        // null.
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", accountId);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("shopType", shopType);
        getModel().getMerchantReceipt(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.<BaseHttpResult<MerchantReceipt>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<MerchantReceipt>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<MerchantReceipt> result) {
                        // Receipt data is handed over as is; the paging values only shape the
                        // request.
                        getView().getMerchantReceiptSuccess(true, result.getData());
                    }

                    @Override
                    public void onFailure(String Message, boolean isNetError) {
                        getView().getMerchantReceiptSuccess(false, null);
                        getView().showError(Message, isNetError);
                    }
                });
    }

    @Override
    public void getProxyCommission(String accountChirldId, int pageNo, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        // The caller's child account id is sent under the key userId, not accountChirldId.
        map.put("userId", accountChirldId);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        getModel().getProxyCommission(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.<BaseHttpResult<AgentCommission>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<AgentCommission>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<AgentCommission> result) {
                        getView().getProxyCommissionSuccess(true, result.getData());
                    }

                    @Override
                    public void onFailure(String Message, boolean isNetError) {
                        getView().getProxyCommissionSuccess(false, null);
                        getView().showError(Message, isNetError);
                    }
                });
    }

    @Override
    public void getHotValue(Integer uid) {
        // Unlike getHotValue in HotValueDispatchPresenter, the view here gets only the data, not
        // the id.
        getModel().getHotValue(uid)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<MyHotValue>(getView(), false) {
                    @Override
                    public void onFailure(String Message, boolean isNetError) {
                        getView().showError(Message, isNetError);
                    }

                    @Override
                    public void onSuccess(BaseHttpResult<MyHotValue> result) {
                        super.onSuccess(result);
                        // A response with no data, or one not marked successful, reaches no view
                        // callback.
                        if (result.getData() != null && result.isSuccessFul()) {
                            getView().getHotValueSuccess(result.getData());
                        }
                    }
                });
    }

    @Override
    public void changeRate(String accountId, BigDecimal offlineRate, BigDecimal inStoreRate, BigDecimal scanRate) {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", accountId);
        map.put("offlineRate", offlineRate);
        map.put("inStoreRate", inStoreRate);
        map.put("scanRate", scanRate);
        // accountType is fixed at 2 for every rate change; the three rates go into the map as the
        // BigDecimal values given.
        map.put("accountType", 2);
        getModel().changeRate(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.<BaseHttpResult>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        // The view is told of success with no data; the response body is not read.
                        getView().changeRateSuccess();
                    }

                    @Override
                    public void onFailure(String Message, boolean isNetError) {
                        // A failed rate change reaches the view only as an error message; no flag
                        // is sent.
                        getView().showError(Message, isNetError);
                    }
                });
    }

    @Override
    public void setLimit(final String beAccountId, final BigDecimal money) {
        Map<String, Object> map = new HashMap<>();
        map.put("beAccountId", beAccountId);
        map.put("money", money);
        // type is fixed at 3 for this limit call.
        map.put("type", 3);
        getModel().setLimit(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.<BaseHttpResult>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {

                        // The view gets the caller's money, not a server value: a limit of new
                        // BigDecimal("100.50") arrives as the string 100.50, keeping its scale.
                        getView().setLimitResult(money.toString());
                    }

                    @Override
                    public void onFailure(String Message, boolean isNetError) {
                        getView().showError(Message, isNetError);
                    }
                });
    }

    @Override
    public void checkWithdrawMoney(String beAccountId) {
        // The id goes to the model directly, and the withdraw info from the response is passed on
        // with no null check.
        getModel().checkWithdrawMoney(beAccountId)
                .compose(RxSchedulers.<BaseHttpResult<WithdrawInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<WithdrawInfo>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<WithdrawInfo> result) {
                        getView().checkWithdrawMoneyResult(result.getData());
                    }

                    @Override
                    public void onFailure(String Message, boolean isNetError) {
                        getView().showError(Message, isNetError);
                    }
                });
    }

    @Override
    public void checkProfitRatio(String beAccountId) {
        // Like checkWithdrawMoney, sends the id directly and hands over the ratio data with no
        // null check.
        getModel().checkProfitRatio(beAccountId)
                .compose(RxSchedulers.<BaseHttpResult<ProfitRatio>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<ProfitRatio>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<ProfitRatio> result) {
                        getView().checkProfitRatioResult(result.getData());
                    }

                    @Override
                    public void onFailure(String Message, boolean isNetError) {
                        getView().showError(Message, isNetError);
                    }
                });
    }

    @Override
    public void updateProfitRatio(String beAccountId, final String harvestProportion) {
        Map<String, Object> map = new HashMap<>();
        // beAccountId is sent under the key accountId.
        map.put("accountId", beAccountId);
        map.put("harvestProportion", harvestProportion);
        getModel().updateProfitRatio(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.<BaseHttpResult>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        // The caller's string is parsed into the value shown, so "0.35" becomes
                        // BigDecimal 0.35; the response data is not read.
                        getView().updateProfitRatioResult(new BigDecimal(harvestProportion));
                    }

                    @Override
                    public void onFailure(String Message, boolean isNetError) {
                        getView().showError(Message, isNetError);
                    }
                });
    }
}
