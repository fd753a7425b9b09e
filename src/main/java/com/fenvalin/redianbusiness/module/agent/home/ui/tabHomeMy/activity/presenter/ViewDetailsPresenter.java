/*
 * Presenter for the sub-account detail screen: it loads a sub-merchant's or sub-agent's info,
 * pages through merchant receipts and agent commissions, fetches a hot value, and submits rate
 * changes, each as one model request run through the lifecycle-bound scheduler transform. The two
 * info loads and the two paged loads report through callbacks that take a success flag and data,
 * calling them with false and null before showError on failure. getHotValue and changeRate report
 * to their callbacks only on success and leave failures to showError.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.bean.MyHotValue;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.IViewDetailsContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.model.ViewDetailsModel;
import com.fenvalin.redianbusiness.module.entity.AgentCommission;
import com.fenvalin.redianbusiness.module.entity.BusinessInfo;
import com.fenvalin.redianbusiness.module.entity.MerchantReceipt;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class ViewDetailsPresenter extends BasePresenter<IViewDetailsContract.Model, IViewDetailsContract.View> implements IViewDetailsContract.Presenter {

    @Override
    protected IViewDetailsContract.Model createModel() {
        return new ViewDetailsModel();
    }

    @Override
    public void getSubMerchantInfo(String accountId) {
        // accountId is passed directly to the model; the paged and rate requests below build a
        // body map instead.
        getModel().getSubMerchantInfo(accountId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<BusinessInfo>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<BusinessInfo> result) {
                        ViewDetailsPresenter.this.getView().getSubMerchantInfoSuccess(true, result.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean isShowError) {
                        // The view gets the false/null callback before showError, the opposite
                        // order from the auth failure handling in RebatePagePresenter and
                        // SettingPresenter, so the view sees its own callback first.
                        ViewDetailsPresenter.this.getView().getSubMerchantInfoSuccess(false, null);
                        ViewDetailsPresenter.this.getView().showError(msg, isShowError);
                    }
                });
    }

    @Override
    public void getSubAgentInfo(String accountId) {
        // Same flow as getSubMerchantInfo, but against the sub-agent request and callback.
        getModel().getSubAgentInfo(accountId)
            .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
            .subscribe(new MyBaseObserver<BusinessInfo>(getView(), false) {
                @Override
                public void onSuccess(BaseHttpResult<BusinessInfo> result) {
                    ViewDetailsPresenter.this.getView().getSubAgentInfoSuccess(true, result.getData());
                }

                @Override
                public void onFailure(String msg, boolean isShowError) {
                    ViewDetailsPresenter.this.getView().getSubAgentInfoSuccess(false, null);
                    ViewDetailsPresenter.this.getView().showError(msg, isShowError);
                }
            });
    }

    @Override
    public void getMerchantReceipt(String accountId, int pageNo, int pageSize, String shopType) {
        // pageNo and pageSize are forwarded without checks, so zero, negative or oversized values
        // reach the server as given.
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", accountId);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("shopType", shopType);
        // "type" is fixed at 1 for every receipt request; callers cannot change it.
        map.put("type", 1);

        getModel().getMerchantReceipt(RequestBodyUtils.getMapRequestBody(map))
            .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
            .subscribe(new MyBaseObserver<MerchantReceipt>(getView(), false) {
                @Override
                public void onSuccess(BaseHttpResult<MerchantReceipt> result) {
                    ViewDetailsPresenter.this.getView().getMerchantReceiptSuccess(true, result.getData());
                }

                @Override
                public void onFailure(String msg, boolean isShowError) {
                    ViewDetailsPresenter.this.getView().getMerchantReceiptSuccess(false, null);
                    ViewDetailsPresenter.this.getView().showError(msg, isShowError);
                }
            });
    }

    @Override
    public void getProxyCommission(String userId, int pageNo, int pageSize) {
        // Unlike the receipt request, the account goes under "userId" and no type field is added.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);

        getModel().getProxyCommission(RequestBodyUtils.getMapRequestBody(map))
            .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
            .subscribe(new MyBaseObserver<AgentCommission>(getView(), false) {
                @Override
                public void onSuccess(BaseHttpResult<AgentCommission> result) {
                    ViewDetailsPresenter.this.getView().getProxyCommissionSuccess(true, result.getData());
                }

                @Override
                public void onFailure(String msg, boolean isShowError) {
                    ViewDetailsPresenter.this.getView().getProxyCommissionSuccess(false, null);
                    ViewDetailsPresenter.this.getView().showError(msg, isShowError);
                }
            });
    }

    @Override
    public void getHotValue(Integer accountId) {
        // accountId is boxed, so it may be null. It is handed to the model unchanged.
        getModel().getHotValue(accountId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<MyHotValue>(getView(),false) {
                    @Override
                    public void onFailure(String msg, boolean isShowError) {
                        ViewDetailsPresenter.this.getView().showError(msg,isShowError);
                    }

                    @Override
                    public void onSuccess(BaseHttpResult<MyHotValue> result){
                        // The base observer's onSuccess runs before the checks below.
                        super.onSuccess(result);
                        // Both a non-null payload and isSuccessFul() are required; if either
                        // fails, the view gets neither getHotValueSuccess nor showError for this
                        // response.
                        if(result.getData()!=null&&result.isSuccessFul()){
                            ViewDetailsPresenter.this.getView().getHotValueSuccess(result.getData());
                        }
                    }
                });
    }

    @Override
    public void changeRate(String accountId, BigDecimal offlineRate, BigDecimal inStoreRate, BigDecimal scanRate){
        // The three rates are BigDecimal and go into the map unchanged; HashMap accepts null
        // values, so a null rate is put in the body map as null.
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", accountId);
        map.put("offlineRate", offlineRate);
        map.put("inStoreRate", inStoreRate);
        map.put("scanRate", scanRate);
        // accountType is fixed at 2 for every rate change.
        map.put("accountType", 2);

        getModel().changeRate(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        ViewDetailsPresenter.this.getView().changeRateSuccess();
                    }

                    @Override
                    public void onFailure(String msg, boolean isShowError) {
                        ViewDetailsPresenter.this.getView().showError(msg, isShowError);
                    }
                });
    }
}
