/*
 * Declares the Model, View and Presenter roles for withdrawing money. The Model returns network
 * observables, one checking the withdrawable amount for a store id and one submitting a withdrawal
 * as a ready-made RequestBody. The Presenter takes plain arguments and turns them into Model
 * calls.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.activity.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.WithdrawInfo;

import io.reactivex.Observable;

import java.math.BigDecimal;

import okhttp3.RequestBody;

public interface IWithdrawDepositContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<WithdrawInfo>> checkWithdrawMoney(String storeId);

        Observable<BaseHttpResult> withdrawDeposit(RequestBody requestBody);
    }

    interface View extends IView {
        void checkWithdrawMoneyResult(WithdrawInfo withdrawInfo);

        /**
         * Takes no arguments, so a successful withdrawal sends no response data on to the view.
         */
        void withdrawDepositResult();
    }

    interface Presenter extends IPresenter<View> {
        void checkWithdrawMoney(String storeId);

        /**
         * The amount arrives as a BigDecimal, and the presenter must wrap it into the RequestBody
         * that Model.withdrawDeposit expects.
         */
        void withdrawDeposit(BigDecimal money);
    }
}
