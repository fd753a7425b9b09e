/*
 * Feeds the bank-submission success screen with the picture from getBindWxPic and one system text
 * entry. Both come as Observables from the Retrofit service and send only on subscription.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.ISubmitBankSuccessContract;
import com.fenvalin.redianbusiness.module.entity.SystemResult;

import io.reactivex.Observable;

import java.util.List;

public class SubmitBankSuccessModel extends BaseModel implements ISubmitBankSuccessContract.Model {

    @Override
    public Observable<BaseHttpResult<String>> getWxPic() {
        return RetrofitUtils.getRetrofitService().getBindWxPic();
    }

    @Override
    public Observable<BaseHttpResult<List<SystemResult>>> getSystemInfo() {
        // Reuses the five-argument getSystemInfo call with a single key; the remaining three
        // string slots are passed as empty strings.
        return RetrofitUtils.getRetrofitService().getSystemInfo(1,"merchants_help_wx_pay","", "","");
    }
}
