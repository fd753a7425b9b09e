package com.bisinuolan.app.frame.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.utils.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Stand-in for the maker's MVP activity base (com.bisinuolan.app.frame): sets the layout, binds
 * the views, creates the presenter with this view and lifecycle, then runs the hooks.
 */
public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity implements IView {
    protected T mPresenter;
    protected Dialog loadingDialog;
    private Unbinder unbinder;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attach(this, this);
        }
        getIntent(getIntent());
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        destory();
        hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    protected abstract T createPresenter();

    protected abstract int getLayoutId();

    protected void getIntent(Intent intent) {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    protected void destory() {
    }

    public void createLoadingDialog() {
    }

    @Override
    public void showLoading() {
        createLoadingDialog();
        if (loadingDialog != null && !isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showError(String msg, boolean isErrorView) {
        ToastUtils.showShort(msg);
    }
}
