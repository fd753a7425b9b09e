/*
 * Supplies the layout resource that the LoadSir library shows when a page enters its error state.
 */
package com.fenvalin.redianbusiness.base.widget.loadsir.callback;

import com.kingja.loadsir.callback.Callback;
import com.fenvalin.redianbusiness.base.R;

/**
 * 错误页面
 */

public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loadsir_error;
    }

}
