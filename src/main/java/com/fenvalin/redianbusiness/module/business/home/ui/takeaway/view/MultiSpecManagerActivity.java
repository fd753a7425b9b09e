/*
 * Lets the user edit a list of goods specs that arrives in the "goods_spec_list" extra and hands
 * the edited list back as the activity result under the same key. mData is the one list shared
 * with CreateSpecAdapter. Reading the extra, adding a blank spec after a short delay, and deleting
 * after a confirm dialog all change that list in place and then notify the adapter. The save label
 * in the toolbar runs checkOut() and then save(), which sets RESULT_OK and finishes. Deleting down
 * to a single spec also calls save() directly.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view;

import android.app.Activity;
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
import com.fenvalin.redianbusiness.module.business.home.adapter.CreateSpecAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.IMultiSpecManagerContract;
import com.fenvalin.redianbusiness.module.entity.GoodsSpecList;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 多规格管理
 */

public class MultiSpecManagerActivity extends BaseMVPActivity implements IMultiSpecManagerContract.View {


    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_create_category)
    TextView tvCreateCategory;
    /**
     * Shared by reference with mCreateSpecAdapter, so it is only changed in place (clear, addAll,
     * add, remove) and never reassigned; a new list object would leave the adapter showing the old
     * one.
     */
    private List<GoodsSpecList.Bean> mData = new ArrayList<>();
    private CreateSpecAdapter mCreateSpecAdapter;
    @BindView(R2.id.cl_empty)
    View clEmpty;
    @BindView(R2.id.pb_load)
    View pbLoad;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multi_spec_manager;
    }

    @Override
    protected void getIntent(Intent intent) {
        // Reads the key that save() writes; when the extra is absent, mData is left empty.
        GoodsSpecList goodsSpecList = intent.getParcelableExtra("goods_spec_list");
        if (goodsSpecList != null) {
            mData.clear();
            // Copies into the existing list rather than assigning it, which keeps the adapter's
            // reference valid.
            mData.addAll(goodsSpecList.getTakeOutGoodsSpecResultList());
        }


    }

    /**
     * Turns the toolbar's right text into a filled button with 4dp rounded corners that saves on
     * click; when getTvRight() returns null, the screen has no save button at all.
     */
    private void initRightText() {
        Drawable commitDrawable = new DrawableCreator.Builder()
                .setCornersRadius(CommonUtils.dp2px(4))
                .setSolidColor(Color.parseColor("#EA3130"))
                .build();
        TextView tvRight = getTvRight();
        if (null != tvRight) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setBackground(commitDrawable);
            tvRight.setText("保存");
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When the check fails, the screen stays open and only the toast is shown, so
                    // no partial list is returned.
                    if (checkOut()) {
                        save();
                    } else {
                        ToastUtils.showShort("规格名称、餐品价格、当前库存是必填字段，请检查是否填写完整～");
                    }
                }
            });
        }
    }

    /**
     * The extra is attached only when mData is not empty, so an empty list still gives RESULT_OK
     * but with no "goods_spec_list" extra in the intent.
     */
    private void save() {
        GoodsSpecList goodsSpecList = new GoodsSpecList();
        Intent intent = new Intent();
        if (mData.size() > 0) {
            goodsSpecList.setTakeOutGoodsSpecResultList(mData);
            intent.putExtra("goods_spec_list", goodsSpecList);
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Returns true only if every spec has a non-null price and a non-empty name. result starts
     * false, so an empty list also fails and shows the required-fields toast instead of saving.
     */
    private boolean checkOut() {
        boolean result = false;
        for (GoodsSpecList.Bean bean : mData) {
            if (bean.getSpecPrice() != null && !TextUtils.isEmpty(bean.getSpecName())) {
                result = true;
            } else {
                result = false;
                break;
            }
        }
        return result;
    }

    @Override
    protected void initData() {
        // Shows the empty placeholder when there are zero specs and hides it otherwise.
        if (mData.size() == 0) {
            clEmpty.setVisibility(View.VISIBLE);
        } else {
            clEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("多规格管理");
        initRightText();

        // The adapter receives mData itself, which is why every later change goes through that
        // same list.
        mCreateSpecAdapter = new CreateSpecAdapter(mData);
        mCreateSpecAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            // Kept in the anonymous listener, so one builder is made on the first delete tap and
            // reused after that; each tap sets the message and buttons again.
            private AlertDialog.Builder mDialog;

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.tv_delete) {
                    if (mDialog == null) {
                        mDialog = new AlertDialog.Builder(context);
                    }
                    mDialog.setMessage("是否删除此规格？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Removes by the position captured at tap time, then rebinds
                                    // the rows from that position on so that their stored
                                    // positions shift down by one.
                                    mData.remove(position);
                                    mCreateSpecAdapter.notifyItemRemoved(position);
                                    mCreateSpecAdapter.notifyItemRangeChanged(position, mData.size());
                                    // If a delete leaves exactly one spec, for example going from
                                    // 2 to 1, save() runs without checkOut() and the screen closes
                                    // with that one spec. Going from 3 to 2 keeps the screen open.
                                    if (mData.size() == 1) { //只剩一个规格
                                        save();  //直接保存数据，退出该界面
                                    }
                                }
                            })
                            .create()
                            .show();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        RecyclerViewUtil.initRecyclerView(recyclerView, mCreateSpecAdapter);


    }

    @OnClick(R2.id.tv_create_category)
    public void onViewClicked() {
        // At most 8 specs: with 8 already present, the toast shows and nothing is added.
        if (mData.size() >= 8) {
            ToastUtils.showShort("最多只可添加8个规格");
            return;
        }
        // The button stays disabled and the progress view stays visible for the 300 ms delay, so
        // repeated taps cannot queue several inserts.
        tvCreateCategory.setEnabled(false);
        pbLoad.setVisibility(View.VISIBLE);
        pbLoad.postDelayed(new Runnable() {
            @Override
            public void run() {
                // onDestroy() nulls the adapter, so a runnable that fires after destruction
                // returns without touching the list.
                if (mCreateSpecAdapter == null) {
                    return;
                }
                mData.add(new GoodsSpecList.Bean());
                // The new blank bean is last, so its index is size - 1; with 3 specs it is
                // inserted at 3.
                mCreateSpecAdapter.notifyItemInserted(mData.size() - 1);
                tvCreateCategory.setEnabled(true);
                pbLoad.setVisibility(View.GONE);
            }
        }, 300);
        // The empty placeholder is hidden at once, before the delayed row actually appears.
        clEmpty.setVisibility(View.GONE);

    }

    @Override
    protected void onDestroy() {
        // Clearing the field here is what the delayed runnable checks for.
        if (mCreateSpecAdapter != null) {
            mCreateSpecAdapter.onDestroy();
            mCreateSpecAdapter = null;
        }
        super.onDestroy();
    }
}
