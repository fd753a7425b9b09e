/*
 * Drives a screen that transfers hot value to another account and lists that account's transfer
 * records. getRecords remembers the target account in mBeAccountId and keeps the loaded pages in
 * mData, which provideData exposes to the view. dispatchHotValue depends on that state: after a
 * successful transfer it reloads page one for the remembered account, so getRecords must have run
 * first. getHotValue fetches the value for one account and passes the id back along with it.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.bean.DispatchHotValueRecordInfo;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.bean.MyHotValue;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.IHotValueDispatchContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.model.HotValueDispatchModel;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class HotValueDispatchPresenter extends BasePresenter<IHotValueDispatchContract.Model, IHotValueDispatchContract.View>
        implements IHotValueDispatchContract.Presenter {
    /**
     * Minus one means no records have been requested yet; dispatchHotValue treats it as no account
     * to refresh.
     */
    private int mBeAccountId = -1;
    /**
     * Holds every record loaded so far across pages; provideData returns this same instance, so
     * the view sees later clears and appends.
     */
    private List<DispatchHotValueRecordInfo.TransferRecordsBean> mData = new ArrayList<>();

    @Override
    protected IHotValueDispatchContract.Model createModel() {
        return new HotValueDispatchModel();
    }

    @Override
    public void dispatchHotValue(RequestBody requestBody) {
        getModel().dispatchHotValue(requestBody)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        super.onSuccess(result);
                        // If getRecords was never called, a successful transfer neither reloads
                        // records nor notifies the view.
                        if (result.isSuccessFul() && mBeAccountId != -1) {
                            // getRecords only starts the reload here; its records reach the view
                            // through getInfoSuccess.
                            getRecords(mBeAccountId, 1);
                            getView().dispatchHotValueSuccess();
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean netError) {
                        getView().showError(msg, netError);
                    }
                });
    }

    @Override
    public void getRecords(int beAccountId,int pageNo) {
        // Stored before the request is sent, so the id is kept even if this load fails.
        mBeAccountId = beAccountId;
        getModel().getRecords(beAccountId,pageNo)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<DispatchHotValueRecordInfo>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<DispatchHotValueRecordInfo> result) {
                        super.onSuccess(result);
                        if (result.isSuccessFul()) {
                            if (result.getData() != null) {
                                // Page one replaces the list and any other page appends: a
                                // page-one reply of 10 records leaves 10, then a page-two reply of
                                // 10 makes 20.
                                if (pageNo==1){
                                    mData.clear();
                                }
                                mData.addAll(result.getData().getTransferRecords());
                                // The view gets the whole response object for this page, not the
                                // merged mData.
                                getView().getInfoSuccess(result.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean netError) {
                        getView().showError(msg, netError);
                    }
                });
    }

    @Override
    public List<DispatchHotValueRecordInfo.TransferRecordsBean> provideData() {
        return mData;
    }

    @Override
    public void getHotValue(final Integer accountId) {
        getModel().getHotValue(accountId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<MyHotValue>(getView(), false) {
                    @Override
                    public void onFailure(String Message, boolean isNetError) {
                        getView().showError(Message, isNetError);
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(BaseHttpResult<MyHotValue> result) {
                        super.onSuccess(result);
                        // hideLoading runs here only when the response succeeded and carries data;
                        // the failure path calls it as well.
                        if (result.getData() != null && result.isSuccessFul()) {
                            getView().getHotValueSuccess(accountId, result.getData());
                            getView().hideLoading();
                        }
                    }
                });
    }
}
