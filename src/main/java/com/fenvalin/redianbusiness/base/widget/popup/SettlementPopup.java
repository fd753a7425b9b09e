/*
 * Centred popup that formats the settled and unsettled amounts into two string resources when
 * created, and closes on a tap anywhere on its layout.
 */
package com.fenvalin.redianbusiness.base.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.fenvalin.redianbusiness.base.R;

/**
 * 部分结算的说明：已结算和未结算金额，点击任意处关闭
 */
public class SettlementPopup extends CenterPopupView {
    /**
     * Kept from the constructor until onCreate fills the text views.
     */
    private String mSettled;
    private String mUnsettled;

    /**
     * @param settled   已结算金额（已格式化）
     * @param unsettled 未结算金额（已格式化）
     */
    public SettlementPopup(@NonNull Context context, String settled, String unsettled) {
        super(context);
        mSettled = settled;
        mUnsettled = unsettled;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_settlement;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvSettled = findViewById(R.id.tv_settled);
        TextView tvUnsettled = findViewById(R.id.tv_unsettled);
        // The amounts go into the format strings as given; formatting the numbers is the caller's
        // job.
        tvSettled.setText(getContext().getString(R.string.shared_settled, mSettled));
        tvUnsettled.setText(getContext().getString(R.string.shared_unsettled, mUnsettled));
        findViewById(R.id.layout_settlement).setOnClickListener(view -> dismiss());
    }
}
