/*
 * Lets the user edit a list of service rows and hands the result back to the caller. getIntent
 * fills list from the "service_content_list" extra, and initView then builds
 * ServiceContentEditAdapter on that same list, so each later change to list must be followed by a
 * notify call on mAdapter. Save runs checkOut first. Delete asks for confirmation in a dialog, and
 * add stops at 20 rows. save returns RESULT_OK with the list under the same extra key and
 * finishes.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.CommonUtils;
import com.fenvalin.redianbusiness.module.business.home.adapter.ServiceContentEditAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.store.contract.IEditServiceContentContract;
import com.fenvalin.redianbusiness.module.business.home.ui.store.presenter.EditServiceContentPresenter;
import com.fenvalin.redianbusiness.module.entity.ServiceInfo;

import java.util.ArrayList;

/**
 * Description : 编辑服务内容
 */
public class EditServiceContentActivity extends BaseMVPActivity<EditServiceContentPresenter> implements IEditServiceContentContract.View {

    @BindView(R2.id.rv_service_content)
    RecyclerView mRvServiceContent;
    /**
     * Created in initView, so it is null until initView has run; initListener uses it and must
     * come after.
     */
    ServiceContentEditAdapter mAdapter;
    /**
     * The rows shown on screen; the adapter reads this same object rather than its own list.
     */
    ArrayList<ServiceInfo> list = new ArrayList<>();

    @Override
    protected EditServiceContentPresenter createPresenter() {
        return new EditServiceContentPresenter();
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        // The incoming rows are padded to at least two. One row gets a blank ServiceInfo appended,
        // so 1 becomes 2. A missing or empty extra gives two blanks, and two or more rows are
        // copied as they are.
        if (intent != null) {
            ArrayList<ServiceInfo> contentList = intent.getParcelableArrayListExtra("service_content_list");
            if (!CollectionUtil.isEmptyOrNull(contentList)) {
                list.clear();
                if (contentList.size() == 1) {
                    list.addAll(contentList);
                    list.add(new ServiceInfo());
                } else {
                    list.addAll(contentList);
                }
            } else {
                list.add(new ServiceInfo());
                list.add(new ServiceInfo());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_service_content;
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new ServiceContentEditAdapter(list);
        mRvServiceContent.setLayoutManager(new LinearLayoutManager(this));
        mRvServiceContent.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Created on the first delete tap and reused; each tap resets its message and buttons
            // before create().show().
            private android.support.v7.app.AlertDialog.Builder mDialog;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.tv_delete) {
                    if (mDialog == null) {
                        mDialog = new AlertDialog.Builder(context);
                    }
                    mDialog.setMessage("是否删除此服务？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // position was captured when the row was tapped. The range
                                    // notify after the removal refreshes the rows that moved up,
                                    // so their positions match list again.
                                    list.remove(position);
                                    mAdapter.notifyItemRemoved(position);
                                    mAdapter.notifyItemRangeChanged(position, list.size());
                                    // When a delete leaves exactly one row, the screen saves and
                                    // closes at once without going through checkOut.
                                    if (list.size() == 1) {
                                        save();
                                    }
                                }
                            }).create().show();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void save() {
        CommonUtils.hideKeyboard(this);
        Intent intent = new Intent();
        // An empty list is sent back with no extra at all, so the caller finds the key absent.
        if (list.size() > 0) {
            intent.putExtra("service_content_list", list);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Fails on the first row with empty content, an empty String.valueOf(num) or a null unitPrice.
     * An empty list also fails, because hasRows is set only after a row passes.
     */
    private boolean checkOut() {
        boolean hasRows = false;
        for (ServiceInfo serviceInfo :
                list) {
            if (TextUtils.isEmpty(serviceInfo.content) || TextUtils.isEmpty(String.valueOf(serviceInfo.num)) || serviceInfo.unitPrice == null) {
                return false;
            }
            hasRows = true;
        }
        return hasRows;
    }

    @OnClick({R2.id.iv_back, R2.id.tv_save, R2.id.rl_add_service})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            CommonUtils.hideKeyboard(this);
            // Back closes without setResult, so the caller receives no edited list.
            finish();
        } else if (view.getId() == R.id.tv_save) {
            if (checkOut()) {
                save();
            } else {
                ToastUtils.showShort("服务内容、服务份数、服务单价是必填字段，请检查是否填写完整～");
            }
        } else if (view.getId() == R.id.rl_add_service) {
            // At 20 rows the tap only shows a toast. Otherwise a blank row is appended and only
            // the new last index is notified; for example 3 rows become 4 and index 3 is inserted.
            if (list.size() >= 20) {
                ToastUtils.showShort("最多只可添加20个服务内容");
                return;
            }
            list.add(new ServiceInfo());
            mAdapter.notifyItemInserted(list.size() - 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mAdapter may be null if the activity is destroyed before initView ran.
        if (mAdapter != null) {
            mAdapter.onDestroy();
            mAdapter = null;
        }
    }
}
