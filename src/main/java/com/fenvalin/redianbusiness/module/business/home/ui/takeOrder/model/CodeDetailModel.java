/*
 * Declares no members of its own, so the code detail contract gets only what BaseModel already
 * provides.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.contract.ICodeDetailContract;

public class CodeDetailModel extends BaseModel implements ICodeDetailContract.Model {
}
