/*
 * Empty model that only satisfies the edit-service-content contract; it adds nothing to BaseModel
 * and makes no requests.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.fenvalin.redianbusiness.module.business.home.ui.store.contract.IEditServiceContentContract;

public class EditServiceContentModel extends BaseModel implements IEditServiceContentContract.Model {
}
