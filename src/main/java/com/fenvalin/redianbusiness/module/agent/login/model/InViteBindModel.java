/*
 * Model for the invite-binding contract; it declares no calls of its own and inherits everything
 * from BaseModel.
 */
package com.fenvalin.redianbusiness.module.agent.login.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.fenvalin.redianbusiness.module.agent.login.contract.IInViteBindContract;

public class InViteBindModel extends BaseModel implements IInViteBindContract.Model {

    public InViteBindModel() {
    }
}
