/*
 * Implements IProfitDetailContract.Model with a single call: the caller's RequestBody goes to
 * getProfitDetail and the service's Observable of ProfitDetail comes back unchanged. The class has
 * no fields, so each call stands alone.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.IProfitDetailContract;
import com.fenvalin.redianbusiness.module.entity.ProfitDetail;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class ProfitDetailModel extends BaseModel implements IProfitDetailContract.Model {
    @Override
    public Observable<BaseHttpResult<ProfitDetail>> getProfitDetail(RequestBody requestBody) {
        return RetrofitUtils.getRetrofitService().getProfitDetail(requestBody);
    }
}
