/*
 * Implements IIssueBillsContract.Model with one call that forwards a caller-built RequestBody to
 * rebateGrantGet and returns its Observable of a Bills list; nothing is stored between calls.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.IIssueBillsContract;
import com.fenvalin.redianbusiness.module.entity.Bills;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class IssueBillsModel extends BaseModel implements IIssueBillsContract.Model {


    /**
     * The caller decides the body's contents; this method adds nothing to it.
     */
    @Override
    public Observable<BaseHttpResult<List<Bills>>> rebateGrantGet(RequestBody requestBody) {
        return RetrofitUtils.getRetrofitService().rebateGrantGet(requestBody);
    }
}
