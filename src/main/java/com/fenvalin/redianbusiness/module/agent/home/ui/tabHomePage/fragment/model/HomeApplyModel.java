/*
 * Empty model for the apply screen's contract; it inherits BaseModel and adds no requests of its
 * own.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.contract.IHomeApplyContract;

public class HomeApplyModel extends BaseModel implements IHomeApplyContract.Model {
}
