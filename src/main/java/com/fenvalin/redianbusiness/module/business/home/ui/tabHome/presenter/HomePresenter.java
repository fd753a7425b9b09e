/*
 * Drives the home tab. Each request method takes an Observable from HomeModel, applies
 * RxSchedulers with the lifecycle provider, and subscribes a MyBaseObserver whose onSuccess and
 * onFailure report to the View. On failure, the auth, version and binding requests both send a
 * negative result and call showError. The menu request only calls showError, and the scan-order
 * request only shows a toast. The presenter also inflates tab item views from a layout, a label
 * and an icon resource.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHome.presenter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHome.contract.IHomeContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHome.model.HomeModel;
import com.fenvalin.redianbusiness.module.entity.AppVersionInfo;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.SalesclerkAuthorityMenu;
import com.fenvalin.redianbusiness.module.entity.ScanOrder;

public class HomePresenter extends BasePresenter<IHomeContract.Model, IHomeContract.View> implements IHomeContract.Presenter {

    @Override
    protected IHomeContract.Model createModel() {
        return new HomeModel();
    }

    /**
     * 创建tab view
     */
    public View createTabView(Context context, String tapName, int imageId) {
        //返回的tabItem对象
        View tabItemView = LayoutInflater.from(context).inflate(R.layout.item_tab_home, null);
        // The label and the icon share one TextView, so no separate image view is looked up.
        TextView tab_image_text = tabItemView.findViewById(R.id.tv_tab_text);
        tab_image_text.setText(tapName);
        Drawable drawable = context.getResources().getDrawable(imageId);
        // The nulls leave the left, right and bottom slots empty, placing the icon above the text
        // at the drawable's own size.
        tab_image_text.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
        return tabItemView;
    }

    @Override
    public void getAuthInfo() {
        getModel()
                .getAuthStatus()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<AuthInfo>(getView(),true) {
                    @Override
                    public void onSuccess(BaseHttpResult<AuthInfo> result) {
                        // Data is forwarded without a null check, so a success with no data
                        // reaches the view as null, just as a failure does.
                        getView().AuthStatus(result.getData());
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        // Null tells the view the auth lookup failed before the error message is
                        // shown.
                        getView().AuthStatus(null);
                        getView().showError(message, isNetWorkError);
                    }
                });
    }

    /**
     *  获取app版本
     */
    @Override
    public void getAppVersion(int clientUserType , int systemType) {
        getModel()
                .getAppVersion(clientUserType , systemType)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<AppVersionInfo>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<AppVersionInfo> result) {
                        // The flag lets the view tell a real result from a failure, since failure
                        // passes null for the version.
                        getView().getAppVersionSuccess(true,result.getData());
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        getView().getAppVersionSuccess(false,null);
                        getView().showError(message, isNetWorkError);
                    }
                });
    }

    @Override
    public void bindDevice(String deviceId, String authCode) {
        getModel()
                .bindDevice(deviceId,authCode)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        // The response body is ignored, and only the success flag is reported.
                        getView().bindDeviceSuccess(true);
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        getView().bindDeviceSuccess(false);
                        getView().showError(message, isNetWorkError);
                    }
                });
    }

    @Override
    public void getScanOrder(int pageNum, int type, Long date) {
        // a date of today is queried as type 1 without a date, any other date as type 0
        if(date != null){
            if(DataUtil.isToday(date)){
                type = 1;
                date = null;
            }else {
                type = 0;
            }
        }
        getModel()
                .getScanOrder(pageNum,type,date)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<ScanOrder>(getView(),false) {

                    @Override
                    public void onSuccess(BaseHttpResult<ScanOrder> result) {
                        // Unlike the other handlers, this one calls the base onSuccess first. It
                        // then forwards only non-null data, so an empty response leaves the view
                        // untouched.
                        super.onSuccess(result);
                        if(result.getData() != null){
                            getView().getOrderSuccess(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        // Failures here only show a toast, and the view gets neither a callback
                        // nor showError.
                        ToastUtils.showShort(message);
                    }
                });
    }

    @Override
    public void getMenuList(String code) {
        getModel().getMenuListResult(code)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<SalesclerkAuthorityMenu>(getView(),true) {
                    @Override
                    public void onSuccess(BaseHttpResult<SalesclerkAuthorityMenu> result) {
                        // The menu data is forwarded as is, so it may be null.
                        getView().getMenuListResult(result.getData());
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        // No negative result is sent to the view on failure, unlike the auth,
                        // version and binding requests.
                        getView().showError(message, isNetWorkError);
                    }
                });
    }
}
