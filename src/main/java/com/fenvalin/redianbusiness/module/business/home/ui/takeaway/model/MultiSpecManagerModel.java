/*
 * An empty model that adds nothing to BaseModel, so anything the contract asks for must come from
 * BaseModel or the contract.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.IMultiSpecManagerContract;

public class MultiSpecManagerModel extends BaseModel implements IMultiSpecManagerContract.Model{

}
