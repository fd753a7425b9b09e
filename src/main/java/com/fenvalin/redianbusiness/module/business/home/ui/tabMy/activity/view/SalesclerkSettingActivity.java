/*
 * Shows one salesclerk's details and a two-level permission menu, and lets the user switch
 * permissions on or off one parent at a time, one child at a time, or all at once, or delete the
 * clerk. The clerk id read from the intent is passed to every presenter call, and
 * getMenuListResult stores the returned tree in authorityMenu. Each toggle changes the enable
 * flags on that stored tree first, collects the affected node ids in the shared ids list, then
 * sends them with the new value through updateMenuList. Child toggles arrive as an RxBus event
 * rather than an adapter click. After every change the select-all switch is recomputed from the
 * whole tree by isSelectAll.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.bisinuolan.app.frame.rx.RxBus;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.base.widget.dialog.base.BaseCommonDialog;
import com.fenvalin.redianbusiness.module.business.home.adapter.SalesclerkSettingAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.ISalesclerkSettingContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter.SalesclerkSettingPresenter;
import com.fenvalin.redianbusiness.module.entity.SalesclerkAuthorityMenu;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SalesclerkSettingActivity extends BaseMVPActivity<SalesclerkSettingPresenter> implements ISalesclerkSettingContract.View {

    @BindView(R2.id.tv_phone)
    TextView mTvPhone;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(R2.id.switch_select_all)
    Switch mSbAll;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecycleview;

    SalesclerkSettingAdapter mAdapter;

    /**
     * Read from the "salesclerk_id" extra and passed to every presenter call; stays null if no
     * intent was delivered.
     */
    String salesclerkId;

    @Override
    protected SalesclerkSettingPresenter createPresenter() {
        return new SalesclerkSettingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salesclerk_setting;
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        if (intent != null) {
            salesclerkId = intent.getStringExtra("salesclerk_id");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("店员设置");
        mRecycleview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SalesclerkSettingAdapter();
        mRecycleview.setAdapter(mAdapter);

        // The title-bar action opens a confirmation dialog, and only its confirm button sends the
        // delete request; success comes back through deleteSalesclerkResult.
        setRightText(R.string.delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BaseCommonDialog(SalesclerkSettingActivity.this, false, "确定删除此店员?", "删除后店员数据将移除", "取消", "确定", 2, new BaseCommonDialog.IBaseDialogAction() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        mPresenter.deleteSalesclerk(salesclerkId);
                    }

                    @Override
                    public boolean isDismiss() {
                        return true;
                    }
                }).show();
            }
        });
    }

    @Override
    protected void initListener() {
        // A click listener rather than a checked-change listener, so it fires only on a user tap
        // and not on the setChecked calls made elsewhere; the Switch has already toggled by the
        // time onClick runs, so isChecked gives the new value.
        mSbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ids is shared by all three toggle handlers, so each handler clears it before
                // filling it.
                ids.clear();
                // With no menu loaded the switch is forced back off and no request is sent.
                if (authorityMenu == null || authorityMenu.menuNodeList == null) {
                    mSbAll.setChecked(false);
                    return;
                }
                // Every parent and every child gets the same value and all their ids go into one
                // request, e.g. 2 parents with 3 children each send 8 ids.
                for (SalesclerkAuthorityMenu.ClerkMenuNode parent : authorityMenu.menuNodeList) {
                    if (mSbAll.isChecked()) {
                        parent.enable = 1;
                    } else {
                        parent.enable = 0;
                    }
                    ids.add(parent.id);
                    for (SalesclerkAuthorityMenu.ClerkMenuNode child : parent.children) {
                        if (mSbAll.isChecked()) {
                            child.enable = 1;
                        } else {
                            child.enable = 0;
                        }
                        ids.add(child.id);
                    }
                }
                mAdapter.update();
                if (mSbAll.isChecked()) {
                    mPresenter.updateMenuList(salesclerkId, 1, ids);
                } else {
                    mPresenter.updateMenuList(salesclerkId, 0, ids);
                }
            }
        });


        // Handles taps on views inside a parent row; position indexes the adapter data.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SalesclerkAuthorityMenu.ClerkMenuNode item = (SalesclerkAuthorityMenu.ClerkMenuNode) adapter.getData().get(position);
                // Only the row's switch toggles anything, but any child-view click still resyncs
                // the select-all switch below.
                if (view.getId() == R.id.switch_thumb) {
                    ids.clear();
                    ids.add(item.id);
                    // Flipping a parent cascades to all its children, e.g. an enabled parent with
                    // children a and b sends [parent, a, b] with value 0.
                    if (item.enable == 1) {
                        item.enable = 0;
                        for (SalesclerkAuthorityMenu.ClerkMenuNode children : item.children) {
                            children.enable = 0;
                            ids.add(children.id);
                        }
                    } else {
                        item.enable = 1;
                        for (SalesclerkAuthorityMenu.ClerkMenuNode children : item.children) {
                            children.enable = 1;
                            ids.add(children.id);
                        }
                    }

                    mAdapter.notifyItemChanged(position, item);
                    mPresenter.updateMenuList(salesclerkId, item.enable, ids);
                    // Writes the node back at the same index, which relies on adapter positions
                    // matching menuNodeList indexes.
                    authorityMenu.menuNodeList.set(position, item);
                }
                if (isSelectAll()) {
                    mSbAll.setChecked(true);
                } else {
                    mSbAll.setChecked(false);
                }
            }
        });

        //监听自选项改变
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusInfo>() {
                    @Override
                    public void accept(RxBusInfo rxBusInfo) throws Exception {
                        // The event carries the parent index in getValue, the child index in
                        // getValue1 and the changed child node in getValue2; other keys are
                        // ignored.
                        if ("update_setting_status".equals(rxBusInfo.getKey())) {

                            int parentPosition = (int) rxBusInfo.getValue();
                            int childPosition = (int) rxBusInfo.getValue1();
                            SalesclerkAuthorityMenu.ClerkMenuNode bean = (SalesclerkAuthorityMenu.ClerkMenuNode) rxBusInfo.getValue2();
                            // Copies the child's new flag into the stored tree so isSelectAll sees
                            // it.
                            authorityMenu.menuNodeList.get(parentPosition).children.get(childPosition).enable = bean.enable;
                            ids.clear();
                            ids.add(bean.id);
                            // Disabling a child switches the parent off and adds its id only when
                            // every child is now off. Example: 3 children, two already 0, the
                            // third turned off gives 3 == 3, so the parent becomes 0 and ids is
                            // [child, parent]. Otherwise the parent is set to 1 and its id is not
                            // sent.
                            if (bean.enable == 0) {
                                int childDisableCount = 0;
                                for (SalesclerkAuthorityMenu.ClerkMenuNode children : authorityMenu.menuNodeList.get(parentPosition).children) {
                                    if (children.enable == 0) {
                                        childDisableCount++;
                                    }
                                }
                                if (childDisableCount == authorityMenu.menuNodeList.get(parentPosition).children.size()) {
                                    authorityMenu.menuNodeList.get(parentPosition).enable = 0;
                                    ids.add(authorityMenu.menuNodeList.get(parentPosition).id);
                                } else {
                                    authorityMenu.menuNodeList.get(parentPosition).enable = 1;
                                }
                            } else {
                                // Enabling any child also enables the parent, and the parent's id
                                // is sent with the same value.
                                authorityMenu.menuNodeList.get(parentPosition).enable = 1;
                                ids.add(authorityMenu.menuNodeList.get(parentPosition).id);
                            }
                            // One request carries a single value, bean.enable, for every id
                            // collected above.
                            mPresenter.updateMenuList(salesclerkId, bean.enable, ids);
                            mAdapter.updateChildren(parentPosition, bean);
                            mAdapter.notifyItemChanged(parentPosition, authorityMenu.menuNodeList.get(parentPosition));

                            if (isSelectAll()) {
                                mSbAll.setChecked(true);
                            } else {
                                mSbAll.setChecked(false);
                            }
                        }

                    }
                }));
    }

    /**
     * Scratch list of node ids for the next updateMenuList call; it is rebuilt from empty by each
     * handler.
     */
    List<String> ids = new ArrayList<>();

    /**
     * Counts enabled parents plus enabled children and compares that with the total node count.
     * For example, 2 parents with 2 children each need all 6 nodes enabled. An empty but non-null
     * list gives 0 == 0 and so true; a missing menu gives false.
     */
    private boolean isSelectAll() {
        int count = 0;
        int childCount = 0;
        if (authorityMenu != null && authorityMenu.menuNodeList != null) {
            for (SalesclerkAuthorityMenu.ClerkMenuNode item : authorityMenu.menuNodeList) {
                if (item.enable == 1) {
                    count++;
                }
                childCount += item.children.size();
                for (SalesclerkAuthorityMenu.ClerkMenuNode children : item.children) {
                    if (children.enable == 1) {
                        count++;
                    }
                }
            }
            if (count == authorityMenu.menuNodeList.size() + childCount) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void initData() {
        mPresenter.getMenuList(salesclerkId);
    }

    /**
     * Null until getMenuListResult receives a non-null result; isSelectAll and the select-all
     * click treat null as nothing loaded.
     */
    SalesclerkAuthorityMenu authorityMenu;

    @Override
    public void getMenuListResult(SalesclerkAuthorityMenu menus) {
        // A null result is ignored and the previous state is kept.
        if (menus != null) {
            authorityMenu = menus;
            if (isSelectAll()) {
                mSbAll.setChecked(true);
            } else {
                mSbAll.setChecked(false);
            }
            if (!TextUtils.isEmpty(menus.mobile)) {
                mTvPhone.setText(menus.mobile);
            }
            if (!TextUtils.isEmpty(menus.name)) {
                mTvName.setText(menus.name);
            }
            // The date line is always set, even when phone or name are skipped for being empty.
            mTvTime.setText("添加时间：" + DataUtil.getDateBy9(menus.addTime));
            // An empty or null list leaves whatever data the adapter already holds.
            if (!CollectionUtil.isEmptyOrNull(menus.menuNodeList)) {
                mAdapter.setNewData(menus.menuNodeList);
            }

        }
    }

    /**
     * The tree and rows are changed before each request is sent, so nothing is updated here when
     * it completes.
     */
    @Override
    public void updateMenuListResult() {

    }

    @Override
    public void deleteSalesclerkResult() {
        ToastUtils.showShort("删除成功");
        // Posts "update_salesclerk_info" so subscribers to that key can refresh before this screen
        // closes.
        RxBus.getDefault().post(new RxBusInfo("update_salesclerk_info"));
        finish();
    }

}
