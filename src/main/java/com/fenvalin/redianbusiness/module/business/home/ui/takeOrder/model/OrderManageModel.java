/*
 * Fetches scan-code orders one page at a time for a given page number, date type and time.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.contract.IOrderManageContract;
import com.fenvalin.redianbusiness.module.entity.ScanOrder;

import io.reactivex.Observable;

public class OrderManageModel extends BaseModel implements IOrderManageContract.Model {
    @Override
    public Observable<BaseHttpResult<ScanOrder>> getScanOrder(int pageNum, int dateType, Long time) {
        // The literal 10 between dateType and time is fixed here, so callers cannot change it. The
        // time is a boxed Long that is passed on as given, null included.
        return RetrofitUtils.getRetrofitService().getScanOrder(pageNum, dateType, 10, time);
    }
}
