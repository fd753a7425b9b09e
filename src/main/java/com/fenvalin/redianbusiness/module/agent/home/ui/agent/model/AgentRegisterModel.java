/*
 * Supplies the agent registration presenter with one request, a system-info query built only from
 * fixed arguments. It is returned as an RxJava Observable, so the caller picks the schedulers and
 * subscribes.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.agent.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.contract.IAgentRegisterContract;
import com.fenvalin.redianbusiness.module.entity.SystemResult;

import io.reactivex.Observable;

import java.util.List;

public class AgentRegisterModel extends BaseModel implements IAgentRegisterContract.Model {

    @Override
    public Observable<BaseHttpResult<List<SystemResult>>> getSystemInfo() {
        // Nothing varies per call: the integer 2 and the four key strings are passed through
        // unchanged. The request is sent only when the Observable is subscribed.
        return RetrofitUtils.getRetrofitService().getSystemInfo(2,
                "service_agreement_proxy",
                "intro_proxy",
                "privacy_agreement_proxy",
                "enter_agreement_proxy");
    }

}
