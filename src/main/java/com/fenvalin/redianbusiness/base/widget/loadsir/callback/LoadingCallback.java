package com.fenvalin.redianbusiness.base.widget.loadsir.callback;

import com.kingja.loadsir.callback.Callback;
import com.fenvalin.redianbusiness.base.R;

/**
 * 加载中页面
 */

public class LoadingCallback extends Callback {

    /**
     * Layout shown by LoadSir while a page loads; it is the default state of a new LoadService.
     */
    @Override
    protected int onCreateView() {
        return R.layout.layout_loadsir_loading;
    }

}
