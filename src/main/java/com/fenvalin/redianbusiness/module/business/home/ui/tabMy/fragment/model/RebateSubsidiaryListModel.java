/*
 * Model for the rebate-subsidiary list contract; it adds nothing to BaseModel.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.fragment.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.fragment.contract.IRebateSubsidiaryListContract;

public class RebateSubsidiaryListModel extends BaseModel implements IRebateSubsidiaryListContract.Model {


}
