/*
 * Hosts the store order list fragment that is declared in its layout and passes it launch
 * parameters. `start` packs a date string and a tab index into the intent. `getIntent` splits the
 * date on "-". `initView` finds the fragment, selects the tab, and when the date has exactly three
 * parts passes year, month and day as ints. The status bar is tinted, and the left title view
 * closes the screen.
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

public class StoreOrderActivity extends BaseMVPActivity {
    String mDate;
    int mTabPosition = 0;
    private String[] mDateArray;
    private Fragment orderFragment;

    /**
     * The date string should be hyphen-separated year, month and day; null or empty means the
     * fragment keeps its own default day.
     */
    public static void start(Context context, String date, int tabPosition) {
        Intent intent = new Intent(context, StoreOrderActivity.class);
        intent.putExtra("BSNL_date", date);
        intent.putExtra("tab_position", tabPosition);
        context.startActivity(intent);
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        // A date without hyphens gives a one-element array, which `initView` ignores because it
        // needs exactly three parts.
        mDate = intent.getStringExtra("BSNL_date");
        mTabPosition = intent.getIntExtra("tab_position", 0);
        // `mDateArray` stays null for null or empty input, so `initView` skips `setDate`.
        if (!TextUtils.isEmpty(mDate)) {
            mDateArray = mDate.split("-");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_order;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("");
        // The fragment is a static one from the layout, and the cast below assumes it is a
        // `StoreOrderCopyFragment`.
        orderFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_store_order);
        if (orderFragment != null) {
            ((StoreOrderCopyFragment) orderFragment).getPosition(mTabPosition);
            // date is expected as year-month-day
            if (mDateArray != null && mDateArray.length == 3) {
                ((StoreOrderCopyFragment) orderFragment).setDate(Integer.parseInt(mDateArray[0]), Integer.parseInt(mDateArray[1]), Integer.parseInt(mDateArray[2]));
            }

        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // The third argument, 0, tells `StatusBarUtil` to add no extra translucent darkening over
        // the given color.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_EA3130), 0);
    }

    /**
     * This id is taken from the app module's `R`, while the layout comes from the base module's
     * `R`.
     */
    @OnClick(com.fenvalin.redianbusiness.R.id.tv_left)
    public void onViewClicked(View view) {
        finish();
    }

}
