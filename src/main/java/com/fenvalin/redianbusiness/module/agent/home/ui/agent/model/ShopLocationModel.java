/*
 * Fulfils the shop-location contract's Model with no methods beyond those BaseModel gives.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.agent.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.contract.IShopLocationContract;

public class ShopLocationModel extends BaseModel implements IShopLocationContract.Model {
}
