/*
 * Declares no methods, so the shop-location model has only what BaseModel provides.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.IShopLocationContract;

public class ShopLocationModel extends BaseModel implements IShopLocationContract.Model {

}
