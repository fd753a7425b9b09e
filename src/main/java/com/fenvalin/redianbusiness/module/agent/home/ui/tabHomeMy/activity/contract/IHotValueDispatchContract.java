/*
 * Defines the MVP contract for reading a hot value, paging dispatch records and dispatching hot
 * value. Each model call returns an RxJava Observable of BaseHttpResult, and each View callback
 * takes the payload of one of them.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.bean.DispatchHotValueRecordInfo;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.bean.MyHotValue;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface IHotValueDispatchContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<MyHotValue>> getHotValue(Integer accountId);

        Observable<BaseHttpResult<DispatchHotValueRecordInfo>> getRecords(int beAccountId, int pageNo);

        /**
         * The response is a raw BaseHttpResult with no typed payload, which is why
         * dispatchHotValueSuccess takes no arguments.
         */
        Observable<BaseHttpResult> dispatchHotValue(RequestBody body);
    }

    interface View extends IView {
        /**
         * accountId is passed back with the value, so one callback can serve requests made for
         * different accounts.
         */
        void getHotValueSuccess(Integer accountId, MyHotValue myHotValue);

        void getInfoSuccess(DispatchHotValueRecordInfo dispatchHotValueRecordInfo);

        void dispatchHotValueSuccess();
    }

    interface Presenter extends IPresenter<View> {
        void getHotValue(Integer accountId);

        void getRecords(int beAccountId, int pageNo);

        /**
         * Unlike the other methods this returns data directly, so the record list is state the
         * presenter holds, apart from the page passed to getInfoSuccess.
         */
        List<DispatchHotValueRecordInfo.TransferRecordsBean> provideData();

        void dispatchHotValue(RequestBody body);
    }
}
