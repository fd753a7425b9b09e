/*
 * Loads merchant categories for one id from the Retrofit service.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.ISelectCategoryContract;
import com.fenvalin.redianbusiness.module.entity.MerchantCategory;

import io.reactivex.Observable;

import java.util.List;

public class SelectCategoryModel extends BaseModel implements ISelectCategoryContract.Model {

    @Override
    public Observable<BaseHttpResult<List<MerchantCategory>>> getClassify(int id) {
        return RetrofitUtils.getRetrofitService().getManageClassify(id);
    }
}
