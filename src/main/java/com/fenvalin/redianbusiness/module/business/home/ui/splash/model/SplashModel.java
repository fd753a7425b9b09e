/*
 * Supplies the splash screen's Model; it adds no methods or state to BaseModel, and its
 * constructor does nothing.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.splash.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.fenvalin.redianbusiness.module.business.home.ui.splash.contract.ISplashContract;

public class SplashModel extends BaseModel implements ISplashContract.Model {


    public SplashModel() {

    }
}
