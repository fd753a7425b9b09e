/*
 * An empty model for the LisenceCertification screen, adding no requests beyond what BaseModel
 * provides.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.ILisenceCertificationContract;

public class LisenceCertificationModel extends BaseModel implements ILisenceCertificationContract.Model {
}
