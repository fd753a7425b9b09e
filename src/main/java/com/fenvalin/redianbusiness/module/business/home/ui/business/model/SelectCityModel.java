/*
 * Declares no methods, so this model has only what BaseModel provides.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.ISelectCityContract;

public class SelectCityModel extends BaseModel implements ISelectCityContract.Model {
}
