/*
 * Loads the list of industry categories from the model and passes it to the view through the Rx
 * pipeline, composed with the presenter's lifecycle provider.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.IIndustryCategoryContract;
import com.fenvalin.redianbusiness.module.business.home.ui.business.model.IndustryCategoryModel;
import com.fenvalin.redianbusiness.module.entity.Industry;

import java.util.List;

public class IndustryCategoryPresenter extends BasePresenter<IIndustryCategoryContract.Model, IIndustryCategoryContract.View> implements IIndustryCategoryContract.Presenter {
    @Override
    protected IIndustryCategoryContract.Model createModel() {
        return new IndustryCategoryModel();
    }

    /**
     * On failure, showError runs first and then getIndustrySuccess(false, null), so the view must
     * not read the list unless the flag is true.
     */
    @Override
    public void getIndustryCategory() {
        getModel().getIndustryCategory()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<List<Industry>>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<Industry>> result) {
                        // The list is forwarded as returned, without filtering or copying in this
                        // presenter.
                        getView().getIndustrySuccess(true, result.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                        getView().getIndustrySuccess(false, null);
                    }

                });
    }
}
