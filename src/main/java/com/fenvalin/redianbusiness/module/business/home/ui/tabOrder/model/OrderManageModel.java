/*
 * Model for order management; it adds nothing to BaseModel, since its contract declares no
 * methods.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.contract.IOrderManageContract;

public class OrderManageModel extends BaseModel implements IOrderManageContract.Model {

}
