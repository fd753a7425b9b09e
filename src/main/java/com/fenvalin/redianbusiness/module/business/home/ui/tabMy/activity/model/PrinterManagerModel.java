/*
 * An empty model for the printer manager screen, declaring no requests beyond what BaseModel
 * provides.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.IPrinterManagerContract;

public class PrinterManagerModel extends BaseModel implements IPrinterManagerContract.Model{
}
