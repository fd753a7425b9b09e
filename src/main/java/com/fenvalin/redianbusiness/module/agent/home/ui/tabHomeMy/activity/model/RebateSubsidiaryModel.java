/*
 * Adds no members: the contract's model methods, if any, are met by BaseModel.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.IRebateSubsidiaryContract;

public class RebateSubsidiaryModel extends BaseModel implements IRebateSubsidiaryContract.Model{
}
