/*
 * Hosts the order list fragment declared in its layout. When it is started with a dash-separated
 * date, it scrolls that fragment's calendar to the date.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.jaeger.library.StatusBarUtil;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;

public class OrderActivity extends BaseMVPActivity {
    String mDate;
    private Fragment orderFragment;
    private String[] mDateArray;

    /**
     * Pass the date as three dash-separated integers, year first. Any other shape is ignored by
     * initView.
     */
    public static void start(Context context, String date) {
        Intent orderIntent = new Intent(context, OrderActivity.class);
        orderIntent.putExtra("BSNL_date", date);
        context.startActivity(orderIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_manager;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_EA3130), 0);
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        mDate = intent.getStringExtra("BSNL_date");
        if (!TextUtils.isEmpty(mDate)) {
            // For example, a string with parts a-b-c gives a three-element array. A null or empty
            // extra leaves mDateArray null.
            mDateArray = mDate.split("-");
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter, so null is returned.
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("");
        orderFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_order);
        // The fragment at fragment_order must be an OrderCopyFragment for this cast to succeed.
        // Each part must parse as an int, because Integer.parseInt throws NumberFormatException
        // otherwise.
        if (orderFragment != null && mDateArray != null && mDateArray.length == 3) {
            ((OrderCopyFragment) orderFragment).setDate(Integer.parseInt(mDateArray[0]), Integer.parseInt(mDateArray[1]), Integer.parseInt(mDateArray[2]));
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked(View view) {
        finish();
    }
}
