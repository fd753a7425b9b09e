/*
 * Forwards the ID-card steps of two flows, one keyed by a business id and one by an agent id, to
 * the shared Retrofit service. Image bytes go up first through uploadImg, as a multipart Call that
 * the caller enqueues. The remaining methods send a prepared RequestBody and return Observables,
 * giving each flow a front, a back and a recommit request.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.agent.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.contract.IHelpIdcardInfoContract;
import com.fenvalin.redianbusiness.module.entity.IdcardInfo;
import com.fenvalin.redianbusiness.module.entity.Url;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class HelpIdcardInfoModel extends BaseModel implements IHelpIdcardInfoContract.Model {

    /**
     * Returns a Call rather than an Observable, so the presenter drives it with enqueue and
     * callbacks instead of Rx schedulers.
     */
    @Override
    public Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> parts) {
        return RetrofitUtils.getRetrofitService().uploadPic(parts);
    }

    @Override
    public Observable<BaseHttpResult<IdcardInfo>> uploadBusinessIDCardFront(RequestBody body,String id) {
        // The model takes (body, id) but the service takes (id, body); each method below swaps the
        // order the same way.
        return RetrofitUtils.getRetrofitService().uploadBusinessIDCardFront(id,body);
    }

    @Override
    public Observable<BaseHttpResult<IdcardInfo>> uploadBusinessIDCardBack(RequestBody body,String id) {
        return RetrofitUtils.getRetrofitService().uploadBusinessIDCardBack(id,body);
    }

    @Override
    public Observable<BaseHttpResult> recommitBusiness(RequestBody body, String id) {
        return RetrofitUtils.getRetrofitService().businessRecommit(id,body);
    }

    @Override
    public Observable<BaseHttpResult<IdcardInfo>> uploadAgentIDCardFront(RequestBody body,String id) {
        return RetrofitUtils.getRetrofitService().uploadAgentIDCardFront(id,body);
    }

    @Override
    public Observable<BaseHttpResult<IdcardInfo>> uploadAgentIDCardBack(RequestBody body,String id) {
        return RetrofitUtils.getRetrofitService().uploadAgentIDCardBack(id,body);
    }

    @Override
    public Observable<BaseHttpResult> recommitAgent(RequestBody body, String id) {
        return RetrofitUtils.getRetrofitService().agentRecommit(id,body);
    }
}
