/*
 * Supplies a web-view screen with its model and nothing else: createModel returns a WebViewModel,
 * and the presenter adds no requests or callbacks of its own.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.IWebViewContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.model.WebViewModel;

public class WebViewPresenter extends BasePresenter<IWebViewContract.Model, IWebViewContract.View>
        implements IWebViewContract.Presenter {
    @Override
    protected IWebViewContract.Model createModel() {
        return new WebViewModel();
    }
}
