/*
 * Lets the user edit the list of goods specs passed in through the "goods_spec_list" extra and
 * return the edited list as the activity result. getIntent refills mData in place, and the adapter
 * renders mData, so adding, deleting and saving all work on that one shared list. The title-bar
 * save button runs checkOut over every entry before save wraps mData in a new GoodsSpecList and
 * finishes with RESULT_OK. New rows are capped at eight and appear after a 300 ms delay, with a
 * progress view shown and the add button disabled. No presenter is created, so all work stays on
 * local data.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.noober.background.drawable.DrawableCreator;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CommonUtils;
import com.fenvalin.redianbusiness.base.util.RecyclerViewUtil;
import com.fenvalin.redianbusiness.module.business.home.adapter.MultipleSpecAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.IMultiSpecManagerContract;
import com.fenvalin.redianbusiness.module.entity.GoodsSpecList;

import java.util.ArrayList;
import java.util.List;

/**
 * 多规格管理
 */
public class MultipleSpecManagerActivity extends BaseMVPActivity implements IMultiSpecManagerContract.View {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.cl_empty)
    View clEmpty;
    @BindView(R2.id.tv_create_category)
    TextView tvCreateCategory;
    @BindView(R2.id.pb_load)
    View pbLoad;

    /**
     * Built around mData in initView and set to null in onDestroy; the delayed add runnable checks
     * for null to detect a destroyed screen.
     */
    private MultipleSpecAdapter mMultiSpecAdapter;
    /**
     * Cleared and refilled rather than reassigned, so the adapter created with this list keeps
     * rendering the same instance.
     */
    private List<GoodsSpecList.Bean> mData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multi_spec_manager;
    }

    @Override
    protected void getIntent(Intent intent) {
        // A missing extra leaves mData empty, and initData shows that as the empty state.
        GoodsSpecList goodsSpecList = intent.getParcelableExtra("goods_spec_list");
        if (goodsSpecList != null) {
            mData.clear();
            mData.addAll(goodsSpecList.getTakeOutGoodsSpecResultList());
        }
    }

    /**
     * Turns the base class's right title-bar text into a red, rounded save button; if getTvRight
     * returns null, the screen has no save action at all.
     */
    private void initRightText() {
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(CommonUtils.dp2px(4.0F))
                .setSolidColor(Color.parseColor("#EA3130"))
                .build();

        TextView tvRight = getTvRight();
        if (tvRight != null) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setBackground(drawable);
            tvRight.setText("保存");
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Saving happens only when every spec has a name and a price; otherwise a
                    // toast asks the user to complete the required fields.
                    if (checkOut()) {
                        save();
                    } else {
                        ToastUtils.showShort("规格名称、餐品价格是必填字段，请检查是否填写完整～");
                    }
                }
            });
        }
    }

    /**
     * When mData is empty, no extra is attached, so the caller gets RESULT_OK with an Intent that
     * lacks "goods_spec_list". The keyboard is hidden before the activity finishes.
     */
    private void save() {
        GoodsSpecList goodsSpecList = new GoodsSpecList();
        Intent intent = new Intent();
        if (mData.size() > 0) {
            goodsSpecList.setTakeOutGoodsSpecResultList(mData);
            intent.putExtra("goods_spec_list", goodsSpecList);
        }
        setResult(RESULT_OK, intent);
        CommonUtils.hideKeyboard(this);
        finish();
    }

    /**
     * Returns true only for a non-empty list whose entries all have a non-null price and a
     * non-empty name; it returns false at the first incomplete entry. Example: [complete, missing
     * name] sets result to true on the first entry, then returns false on the second. An empty
     * list never enters the loop and yields false.
     */
    private boolean checkOut() {
        boolean result = false;
        for (GoodsSpecList.Bean value : mData) {
            if (value.getSpecPrice() == null || TextUtils.isEmpty(value.getSpecName())) {
                return result;
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * Sets the empty placeholder once from the current size. Later adds hide it in onViewClicked,
     * but deleting rows never shows it again.
     */
    @Override
    protected void initData() {
        if (mData.size() == 0) clEmpty.setVisibility(View.VISIBLE);
        else clEmpty.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("多规格管理");
        initRightText();

        mMultiSpecAdapter = new MultipleSpecAdapter(mData);
        mMultiSpecAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            // One builder per listener, reused for every delete; each tap resets its message and
            // buttons, and the builder then creates a fresh dialog.
            private AlertDialog.Builder mDialog;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the delete child view is handled; other child clicks are ignored.
                if (view.getId() == R.id.tv_delete) {
                    if (mDialog == null) mDialog = new AlertDialog.Builder(context);
                    mDialog.setMessage("是否删除此规格？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // position is the index captured at tap time.
                                    // notifyItemRangeChanged then rebinds the rows after it, so
                                    // their positions shift down by one.
                                    mData.remove(position);
                                    mMultiSpecAdapter.notifyItemRemoved(position);
                                    mMultiSpecAdapter.notifyItemRangeChanged(position, mData.size());
                                    // When exactly one spec remains, save runs at once and returns
                                    // that spec to the caller. Example: deleting from two rows
                                    // leaves one and saves; deleting the only row leaves zero and
                                    // does not save.
                                    if (mData.size()==1) {
                                        save();
                                    }
                                }
                            }).create().show();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        RecyclerViewUtil.initRecyclerView(recyclerView, mMultiSpecAdapter);
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R2.id.tv_create_category)
    public void onViewClicked() {
        // With eight or more entries, the tap only shows a toast.
        if (mData.size() >= 8) {
            ToastUtils.showShort("最多只可添加8个规格");
            return;
        }

        // Disabling the button blocks further taps during the delay, so several rows cannot be
        // queued past the cap check above.
        tvCreateCategory.setEnabled(false);
        pbLoad.setVisibility(View.VISIBLE);
        pbLoad.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Set to null in onDestroy, so a runnable that fires after the screen is gone does
                // nothing.
                if (mMultiSpecAdapter == null) {
                    return;
                }
                mData.add(new GoodsSpecList.Bean());
                // Only the appended slot, index size - 1, is announced to the adapter.
                mMultiSpecAdapter.notifyItemInserted(mData.size() - 1);
                tvCreateCategory.setEnabled(true);
                pbLoad.setVisibility(View.GONE);
            }
        }, 300L);

        // Hidden right away, before the delayed row is actually added.
        clEmpty.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        if (mMultiSpecAdapter != null) {
            mMultiSpecAdapter.onDestroy();
            mMultiSpecAdapter = null;
        }
        super.onDestroy();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
