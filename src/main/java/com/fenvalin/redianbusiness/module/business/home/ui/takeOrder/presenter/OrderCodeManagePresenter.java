/*
 * Drives the table order-code screen: listing codes, printing, deleting, binding a code to a table
 * name and releasing a binding. Each method calls the matching OrderCodeManageModel request,
 * composes it with RxSchedulers.applySchedulers on the lifecycle provider and subscribes a
 * MyBaseObserver. Every success handler calls super.onSuccess, then notifies the view only when
 * the response data is non-null. Every failure shows just a toast with the message. Only delCode
 * carries a list position, which goes back to the view so it can drop that row.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.contract.IOrderCodeManageContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.model.OrderCodeManageModel;
import com.fenvalin.redianbusiness.module.entity.DeskCode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderCodeManagePresenter extends BasePresenter<IOrderCodeManageContract.Model, IOrderCodeManageContract.View> implements IOrderCodeManageContract.Presenter {

    @Override
    protected IOrderCodeManageContract.Model createModel() {
        return new OrderCodeManageModel();
    }

    @Override
    public void getCodeList(String name) {
        // name is passed to the model as is. The response is a plain List<DeskCode>, not a wrapper
        // with getList as in the goods screen.
        getModel().getCodeList(name).compose(RxSchedulers.<BaseHttpResult<List<DeskCode>>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<List<DeskCode>>(getView(), true){
                    @Override
                    public void onSuccess(BaseHttpResult<List<DeskCode>> listBaseHttpResult) {
                        super.onSuccess(listBaseHttpResult);
                        // A null list gives no callback. An empty list is still delivered, so the
                        // view must handle zero codes.
                        if (listBaseHttpResult.getData() != null) {
                            getView().getCodeListSuccess(listBaseHttpResult.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetworkError) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    @Override
    public void printCode() {
        // Takes no arguments, so the model request alone decides what is printed. The String
        // payload serves only as a non-null flag.
        getModel().printCode().compose(RxSchedulers.<BaseHttpResult<String>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<String>(getView(), true){
                    @Override
                    public void onSuccess(BaseHttpResult<String> stringBaseHttpResult) {
                        super.onSuccess(stringBaseHttpResult);
                        if (stringBaseHttpResult.getData() != null) {
                            getView().printCodeSuccess();
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetworkError) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    @Override
    public void delCode(String id, int position) {
        // position is not sent to the server; it is carried in the closure so delCodeSuccess can
        // name the row the view passed in.
        getModel().delCode(id).compose(RxSchedulers.<BaseHttpResult<String>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<String>(getView(), true){
                    @Override
                    public void onSuccess(BaseHttpResult<String> stringBaseHttpResult) {
                        super.onSuccess(stringBaseHttpResult);
                        if (stringBaseHttpResult.getData() != null) {
                            getView().delCodeSuccess(position);
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetworkError) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    @Override
    public void bindCode(String tableName, String codeId) {
        // tableName goes under the key name and codeId under id. For example, bindCode("A3", "17")
        // puts name A3 and id 17 into the body.
        Map<String,Object> params = new HashMap<>();
        params.put("name",tableName);
        params.put("id",codeId);
        getModel().bindCode(RequestBodyUtils.getMapRequestBody(params)).compose(RxSchedulers.<BaseHttpResult<String>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<String>(getView(), true){
                    @Override
                    public void onSuccess(BaseHttpResult<String> stringBaseHttpResult) {
                        super.onSuccess(stringBaseHttpResult);
                        if (stringBaseHttpResult.getData() != null) {
                            getView().bindCodeSuccess();
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetworkError) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    @Override
    public void relieveCode(String id) {
        // Takes the code id as a plain argument rather than a body, unlike bindCode. Success calls
        // the view with no arguments, so the view is not told which code was released.
        getModel().relieveCode(id).compose(RxSchedulers.<BaseHttpResult<String>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<String>(getView(), true){
                    @Override
                    public void onSuccess(BaseHttpResult<String> stringBaseHttpResult) {
                        super.onSuccess(stringBaseHttpResult);
                        if (stringBaseHttpResult.getData() != null) {
                            getView().relieveCodeSuccess();
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetworkError) {
                        ToastUtils.showShort(msg);
                    }
                });
    }
}
