/*
 * Model for the wait-for-confirm screen; it adds nothing to BaseModel, since its contract declares
 * no methods.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.contract.IWaitForConfirmOrderContract;

public class WaitForConfirmOrderModel extends BaseModel implements IWaitForConfirmOrderContract.Model {

}
