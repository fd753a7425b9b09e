package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.DeskCode;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Lists the table codes of a store and prints, deletes, binds and releases them.
 */
public interface IOrderCodeManageContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<List<DeskCode>>> getCodeList(String name);

        /**
         * The four calls below are raw, so the presenter may read the result as
         * BaseHttpResult&lt;String&gt;.
         */
        Observable printCode();

        Observable delCode(String id);

        Observable bindCode(RequestBody body);

        Observable relieveCode(String id);
    }

    interface View extends IView {
        void getCodeListSuccess(List<DeskCode> list);

        void printCodeSuccess();

        void delCodeSuccess(int position);

        void bindCodeSuccess();

        void relieveCodeSuccess();
    }

    interface Presenter extends IPresenter<View> {
        void getCodeList(String name);

        void printCode();

        void delCode(String id, int position);

        void bindCode(String tableName, String codeId);

        void relieveCode(String id);
    }
}
