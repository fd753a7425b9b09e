/*
 * Shows the merchant's activity list for one status at a time, filled page by page through
 * MyActivityPresenter. A tab click maps the tab position to a status code, clears the adapter and
 * asks for page 1. The refresh layout asks for later pages. The presenter reports back through
 * getActivityListSuccess(), which replaces or appends the rows and switches LoadSir between the
 * empty view and the content. A creation event on RxBus and a successful void both reload page 1.
 * The ViewPager is built in code only so that the tab strip gets its titles; a single RecyclerView
 * shows whichever status is selected.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.rx.RxBus;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.widget.CreateActivityDialog;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.EmptyCallback;
import com.fenvalin.redianbusiness.base.widget.popup.BottomPopup;
import com.fenvalin.redianbusiness.module.adapter.MyViewPagerAdapter;
import com.fenvalin.redianbusiness.module.business.home.adapter.MyActivityAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.IMyActivityContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.presenter.MyActivityPresenter;
import com.fenvalin.redianbusiness.module.entity.FullReduction;
import com.fenvalin.redianbusiness.module.entity.FullReductionResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MyActivityActivity extends BaseMVPActivity<MyActivityPresenter> implements IMyActivityContract.View {

    @BindView(R2.id.smartlayout)
    SmartTabLayout mTab;
    /**
     * The order of these titles must match the position-to-status mapping in onTabClicked.
     */
    int[] mTitles = new int[]{R.string.underway, R.string.to_start, R.string.lost_efficacy};
    @BindView(R2.id.refreshLayout)
    PageSmartRefreshLayout2 mRefresh;
    @BindView(R2.id.rv_activity)
    RecyclerView mRvActivity;


    MyActivityAdapter mAdapter;

    CreateActivityDialog mDialog;

    private List<Fragment> mFragmentList = new ArrayList<>();
    private MyViewPagerAdapter mTabAdapter;
    private ViewPager mViewPager;
    private BottomPopup bottomPopup;

    /**
     * Status code sent to the presenter; it starts at 1, the code the first tab maps to.
     */
    int status = 1;
    private List<String> list = new ArrayList<>();

    @Override
    protected MyActivityPresenter createPresenter() {
        return new MyActivityPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_activity;
    }


    @Override
    protected void initView() {
        super.initView();
        setMyTitle("我的活动");
        initTab();
        mAdapter = new MyActivityAdapter();
        mRvActivity.setLayoutManager(new LinearLayoutManager(this));
        mRvActivity.setAdapter(mAdapter);

        // Whichever popup item is tapped, it opens ActivityCreateActivity and then closes the
        // popup.
        bottomPopup = new BottomPopup(this, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                startActivity(ActivityCreateActivity.class);
                bottomPopup.dismiss();
            }
        });
    }

    @Override
    protected void initListener() {
        // Wraps the refresh layout so LoadSir can swap in its empty view; reloading from that view
        // reruns initData() for the current status.
        loadService = LoadSir.getDefault().register(mRefresh, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                initData();
            }
        }).setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                EmptyCallback.setActivityListEmpty(context, view);
            }
        });
        mTab.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                // Tab 0 gives 1, tab 1 gives 0 and tab 2 gives 2; for example, tapping the second
                // tab requests status 0. Any other position keeps the previous status.
                switch (position) {
                    case 0:
                        status = 1;
                        break;
                    case 1:
                        status = 0;
                        break;
                    case 2:
                        status = 2;
                        break;
                }
                // Clearing before the request keeps the previous tab's rows from showing while the
                // new page loads; the request is always page 1 with size 10.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                mPresenter.getActivityList(status, 1, 10);
            }
        });
        mRefresh.setListener(new PageSmartRefreshLayout2.IRefreshPage() {
            @Override
            public void onLoadPage(int page, int size) {
                // Page 1 starts from an empty adapter, while later pages are appended in
                // getActivityListSuccess().
                if (page == 1) {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                }
                mPresenter.getActivityList(status, page, size);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Assumes every item in the adapter is a FullReduction, which is the type handed
                // to the detail screen.
                FullReduction reduction = (FullReduction) baseQuickAdapter.getData().get(i);
                Intent intent = new Intent(MyActivityActivity.this, ActivityDetailActivity.class);
                intent.putExtra("activity_detail", reduction);
                startActivity(intent);
            }
        });

        // The subscription goes into disposables; the "create_activity_success" key clears the
        // rows and reloads page 1 of the current status.
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusInfo>() {
                    @Override
                    public void accept(RxBusInfo rxBusInfo) throws Exception {
                        if ("create_activity_success".equals(rxBusInfo.getKey())) {
                            mAdapter.getData().clear();
                            mPresenter.getActivityList(status, 1, 10);
                        }
                    }
                }));
    }

    @Override
    protected void initData() {
        mPresenter.getActivityList(status, 1, 10);

    }

    private void initTab() {
        // Adds one placeholder Fragment per title, so the pager adapter's count matches the 3
        // titles.
        String[] titles = new String[mTitles.length];
        for (int i = 0; i < mTitles.length; i++) {
            titles[i] = getString(mTitles[i]);
            mFragmentList.add(new Fragment());
        }
        mTabAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), titles, position -> mFragmentList.get(position));
        mViewPager = new ViewPager(this);
        mViewPager.setAdapter(mTabAdapter);
        mTab.setViewPager(mViewPager);

    }

    @OnClick(R2.id.rl_create_activity)
    public void onClick(View view) {
        // The dialog is created once, and its three listeners are set again on each click, each
        // replacing the previous one.
        if (mDialog == null) {
            mDialog = new CreateActivityDialog(this);
        }
        mDialog.setOnReduceListener(new CreateActivityDialog.OnReduceListener() {
            @Override
            public void onReduce() {
                startActivity(ActivityCreateActivity.class);
                mDialog.dismiss();
            }
        });
        mDialog.setOnCouponListener(new CreateActivityDialog.OnCouponListener() {
            @Override
            public void onCoupon() {
                startActivity(CreateGetCouponActivity.class);
                mDialog.dismiss();
            }
        });
        mDialog.setOnFanListener(new CreateActivityDialog.OnFanListener() {
            @Override
            public void onFan() {
                startActivity(CreateFanCouponActivity.class);
                mDialog.dismiss();

            }
        });
        mDialog.show();
    }


    @Override
    public void getActivityListSuccess(boolean isSuccess, FullReductionResult result) {
        // Whether rows are replaced or appended depends on mRefresh.isFirst(); a failed call or an
        // empty list leaves the adapter unchanged.
        if (isSuccess && result != null) {
            if (!CollectionUtil.isEmptyOrNull(result.list)) {
                if (mRefresh.isFirst()) {
                    mAdapter.setNewData(result.list);
                } else {
                    mAdapter.addData(result.list);
                }
            }
        }
        // The choice is made from the adapter's contents after merging, so a failed later page
        // still shows the rows already loaded.
        if (CollectionUtil.isEmptyOrNull(mAdapter.getData())) {
            loadService.showCallback(EmptyCallback.class);
        } else {
            loadService.showSuccess();
        }
        if (mRefresh != null) {
            // Passes the success flag and the returned list, or null when there is no result, so
            // the refresh layout can end its loading state.
            mRefresh.finisLoad(isSuccess, result != null ? result.list : null);
        }
    }

    @Override
    public void invaildActivitySuccess(boolean isSuccess) {
        if (isSuccess) {
            ToastUtils.showShort("作废成功");
            mAdapter.getData().clear();
            // After a successful void, the current status is reloaded from page 1.
            mPresenter.getActivityList(status, 1, 10);
        }
    }
}
