/*
 * A model for the rebate subsidiary list; it adds no behaviour beyond BaseModel.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.fragment.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.fragment.contract.IRebateSubsidiaryListContract;

public class RebateSubsidiaryListModel extends BaseModel implements IRebateSubsidiaryListContract.Model {
}
