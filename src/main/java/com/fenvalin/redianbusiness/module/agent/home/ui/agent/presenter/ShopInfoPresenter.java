/*
 * Sends a shop's details for the given id in one request and tells the view only whether it
 * worked. upload packs the seven text fields into a map, turns the map into a request body and
 * subscribes through the lifecycle-bound schedulers. Success and failure both call uploadShopInfo,
 * and failure also passes the message to showError.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.agent.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.contract.IShopInfoContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.model.ShopInfoModel;

import java.util.HashMap;

public class ShopInfoPresenter extends BasePresenter<IShopInfoContract.Model,IShopInfoContract.View> implements IShopInfoContract.Presenter{

    @Override
    protected IShopInfoContract.Model createModel() {
        return new ShopInfoModel();
    }

    @Override
    public void upload(String id, String address, String contacter, String houseNumber, String latitude, String longitude, String merchantsName, String mobile) {
        // The map keys are the field names the request body carries, and latitude and longitude
        // travel as the strings they arrive as, unchanged.
        HashMap map = new HashMap();
        map.put("address",address);
        map.put("contacter",contacter);
        map.put("houseNumber",houseNumber);
        map.put("latitude",latitude);
        map.put("longitude",longitude);
        map.put("merchantsName",merchantsName);
        map.put("mobile",mobile);
        getModel().upload(id, RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        // The server reply and its message are discarded, so the view gets only
                        // the flag.
                        getView().uploadShopInfo(true);
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().uploadShopInfo(false);
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }
}
