package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.IImageWarehouseContract;
import com.fenvalin.redianbusiness.module.entity.ImageDepot;

import io.reactivex.Observable;

public class ImageWarehouseModel extends BaseModel implements IImageWarehouseContract.Model{
    /**
     * Paged listing. keyWords, page and pageSize go to the service in that order; swapping the two
     * ints compiles but fetches the wrong page.
     */
    @Override
    public Observable<BaseHttpResult<ImageDepot>> getImageList(String keyWords, int page, int pageSize) {
        return RetrofitUtils.getRetrofitService().getImageList(keyWords,page,pageSize);
    }
}
