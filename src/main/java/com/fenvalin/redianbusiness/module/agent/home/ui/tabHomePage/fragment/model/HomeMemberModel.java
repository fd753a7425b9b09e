/*
 * Model for the member tab: it fetches bind info, a keyword-filtered page of the bind list and
 * authentication status, each by returning the service's Observable for HomeMemberPresenter to
 * subscribe to.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.contract.IHomeMemberContract;
import com.fenvalin.redianbusiness.module.entity.Authentication;
import com.fenvalin.redianbusiness.module.entity.BindInfo;
import com.fenvalin.redianbusiness.module.entity.BindList;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class HomeMemberModel extends BaseModel implements IHomeMemberContract.Model {

    @Override
    public Observable<BaseHttpResult<BindInfo>> getBindInfo() {
        return RetrofitUtils.getRetrofitService().getBindInfo();
    }

    @Override
    public Observable<BaseHttpResult<BindList>> getBindList(String keyword, int page) {
        // The fixed 10 after page is the same value HomeBusinessModel and HomePageModel pass after
        // page, and the caller cannot change it.
        return RetrofitUtils.getRetrofitService().getBindList(keyword, page, 10);
    }

    @Override
    public Observable<BaseHttpResult<Authentication>> getAuthInfo(RequestBody requestBody) {
        // The body comes from HomeMemberPresenter.getAuthInfo, which builds it from an empty map.
        return RetrofitUtils.getRetrofitService().queryAuth(requestBody);
    }
}
