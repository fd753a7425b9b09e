/*
 * Declares no methods, so the shop-type model has only what BaseModel provides.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.ISelectShopTypeContract;

public class SelectShopTypeModel extends BaseModel implements ISelectShopTypeContract.Model {

}
