/*
 * Fetches the list of industry categories by forwarding to the Retrofit service. It takes no
 * arguments and holds no state, and the request runs only once the returned Observable is
 * subscribed.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.IIndustryCategoryContract;
import com.fenvalin.redianbusiness.module.entity.Industry;

import io.reactivex.Observable;

import java.util.List;

public class IndustryCategoryModel extends BaseModel implements IIndustryCategoryContract.Model {
    @Override
    public Observable<BaseHttpResult<List<Industry>>> getIndustryCategory() {
        return RetrofitUtils.getRetrofitService().getIndustryCategory();
    }
}
