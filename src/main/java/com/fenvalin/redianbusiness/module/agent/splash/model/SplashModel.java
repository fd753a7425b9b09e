/*
 * Splash-screen model that adds nothing to the framework's base model class.
 */
package com.fenvalin.redianbusiness.module.agent.splash.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.fenvalin.redianbusiness.module.agent.splash.contract.ISplashContract;

public class SplashModel extends BaseModel implements ISplashContract.Model {
}
