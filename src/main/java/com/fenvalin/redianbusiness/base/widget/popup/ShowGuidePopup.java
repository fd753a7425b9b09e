/*
 * Centred popup that shows the pop_guide_1 layout and closes when its tv_know text is tapped; it
 * takes no data and reports nothing back.
 */
package com.fenvalin.redianbusiness.base.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.fenvalin.redianbusiness.base.R;

/**
 * 首页的新功能引导（店铺管理入口），点“我知道了”关闭
 */
public class ShowGuidePopup extends CenterPopupView {

    public ShowGuidePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_guide_1;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_know).setOnClickListener(view -> dismiss());
    }
}
