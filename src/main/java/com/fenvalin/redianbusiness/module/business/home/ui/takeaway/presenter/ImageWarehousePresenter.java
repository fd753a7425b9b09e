/*
 * Loads one page of the image library for a keyword and hands it to the view. It uses a model
 * built by createModel and an Rx request composed with the presenter's lifecycle provider. Both
 * outcomes go to the same view callback with a boolean flag.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.IImageWarehouseContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.model.ImageWarehouseModel;
import com.fenvalin.redianbusiness.module.entity.ImageDepot;

public class ImageWarehousePresenter extends BasePresenter<IImageWarehouseContract.Model, IImageWarehouseContract.View> implements IImageWarehouseContract.Presenter {

    @Override
    protected IImageWarehouseContract.Model createModel() {
        return new ImageWarehouseModel();
    }

    @Override
    public void getImageList(String keyWords, int pageNo, int pageSize) {
        getModel().getImageList(keyWords, pageNo, pageSize)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<ImageDepot>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<ImageDepot> t) {
                        // The data is passed even if null, and unlike CreateGoodsPresenter there
                        // is no super.onSuccess call first.
                        getView().getImageListSuccess(true, t.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        // The failed callback with null data comes before showError, which then
                        // gets the message and whether it was a network error.
                        getView().getImageListSuccess(false, null);
                        getView().showError(msg, isNetError);
                    }
                });
    }

}
