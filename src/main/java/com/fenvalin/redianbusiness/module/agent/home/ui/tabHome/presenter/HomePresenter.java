/*
 * Runs the home screen's two network requests and builds its bottom tab views. Each request takes
 * the model's observable, applies the framework schedulers bound to the lifecycle provider, and
 * subscribes with a MyBaseObserver whose callbacks report back to the view. On failure the view
 * first gets a null or false result and then an error message, so it can reset its state before
 * showing the error. createModel supplies the HomeModel used for these requests.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHome.presenter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHome.contract.IHomeContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHome.model.HomeModel;
import com.fenvalin.redianbusiness.module.entity.AppVersionInfo;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;

public class HomePresenter extends BasePresenter<IHomeContract.Model, IHomeContract.View> implements IHomeContract.Presenter {
    @Override
    protected IHomeContract.Model createModel() {
        return new HomeModel();
    }

    /**
     * Inflates the tab item with no parent, so TabLayout sets its layout params when it adopts it
     * as a custom view. The icon is set as a top compound drawable at its intrinsic size, so it
     * sits above the label.
     */
    public View createTabView(Context context, String text, int iconId) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tab_home, null);
        TextView tv_tab_text = view.findViewById(R.id.tv_tab_text);
        tv_tab_text.setText(text);
        Drawable drawable = context.getResources().getDrawable(iconId);
        tv_tab_text.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        return view;
    }

    @Override
    public void getAuthInfo() {
        getModel().getAuthStatus()
                .compose(RxSchedulers.<BaseHttpResult<AuthInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<AuthInfo>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<AuthInfo> baseHttpResult) {
                        HomePresenter.this.getView().AuthStatus(baseHttpResult.getData());
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        // A null result comes before the error; HomeActivity ignores null, so the
                        // tabs it already shows stay as they are.
                        HomePresenter.this.getView().AuthStatus(null);
                        HomePresenter.this.getView().showError(message, isNetWorkError);
                    }
                });
    }

    @Override
    public void getAppVersion(int terminal, int channelType) {
        getModel().getAppVersion(terminal, channelType)
                .compose(RxSchedulers.<BaseHttpResult<AppVersionInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<AppVersionInfo>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<AppVersionInfo> baseHttpResult) {
                        HomePresenter.this.getView().getAppVersionSuccess(true, baseHttpResult.getData());
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        // Reports false with no data before the error; the activity only acts on
                        // non-null data, so a failed check never opens the update dialog.
                        HomePresenter.this.getView().getAppVersionSuccess(false, null);
                        HomePresenter.this.getView().showError(message, isNetWorkError);
                    }
                });
    }
}
