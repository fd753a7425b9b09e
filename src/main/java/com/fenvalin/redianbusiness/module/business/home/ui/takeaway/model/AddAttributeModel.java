/*
 * Declares no methods of its own, so any behaviour the contract needs comes from BaseModel or the
 * contract.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.IAddAttributeContract;

public class AddAttributeModel extends BaseModel implements IAddAttributeContract.Model{
}
