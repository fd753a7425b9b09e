/*
 * Lets the user pick one goods category and returns it to the caller. The caller passes the
 * current category id and a category type. initData asks the presenter for that type's list, and
 * getCategoryListSuccess fills the shared mData list and marks the entry whose id matches. Tapping
 * an entry makes it the only selected one and returns its id and name at once, and the title back
 * action returns the same extras with RESULT_OK.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.module.business.home.adapter.SelectGoodsCategoryAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.ISelectGoodsCategoryContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.presenter.SelectGoodsCategoryPresenter;
import com.fenvalin.redianbusiness.module.entity.CategoryList;

import java.util.ArrayList;
import java.util.List;

public class SelectGoodsCategoryActivity extends BaseMVPActivity<SelectGoodsCategoryPresenter> implements
        ISelectGoodsCategoryContract.View {
    @BindView(2131493576)
    RecyclerView mRecyclerView;
    /**
     * Also the adapter's backing list; in this class items are only appended in place and the
     * adapter notified, never replaced.
     */
    private List<CategoryList.ListBean> mData = new ArrayList<>();
    private SelectGoodsCategoryAdapter mSelectGoodsCategoryAdapter;
    /**
     * Starts as the caller's id and becomes the tapped entry's id; it is returned as category_id.
     */
    private int mCategoryId;
    private int mCategoryType;
    /**
     * Null until an entry is tapped, so backing out without a tap returns the original id and no
     * name.
     */
    private String mCategoryName;

    @Override
    protected SelectGoodsCategoryPresenter createPresenter() {
        return new SelectGoodsCategoryPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("选择商品分类");
        mSelectGoodsCategoryAdapter = new SelectGoodsCategoryAdapter(mData);
        mSelectGoodsCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag before setting one, so only one entry is selected.
                for (CategoryList.ListBean bean :
                        mData) {
                    bean.setSelect(false);
                }
                mData.get(position).setSelect(true);
                mCategoryId = mData.get(position).getId();
                mCategoryName = mData.get(position).getGoodsCategoryName();
                mSelectGoodsCategoryAdapter.notifyDataSetChanged();

                // Returns straight away through the same path as the title back button.
                onTitleBack();
            }
        });
        mRecyclerView.setAdapter(mSelectGoodsCategoryAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_goods_category;
    }

    @Override
    public void onTitleBack() {
        Intent intent = new Intent();
        intent.putExtra("category_id", mCategoryId);
        intent.putExtra("category_name", mCategoryName);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initData() {
        mPresenter.getCategoryList(mCategoryType);
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        // Missing extras default to 0, so an id of 0 preselects nothing unless the list has an
        // entry with that id.
        mCategoryId = intent.getIntExtra("category_id", 0);
        mCategoryType = intent.getIntExtra("category_type", 0);
    }

    @Override
    public void getCategoryListSuccess(List<CategoryList.ListBean> list) {
        // addAll copies references, so marking beans in list after the add also shows in mData and
        // the adapter; a null list throws here.
        mData.addAll(list);

        for (CategoryList.ListBean bean :
                list) {
            // Example: the caller passes category_id 5 and the list has ids 3, 5 and 8; only the
            // entry with id 5 is marked.
            if (bean.getId() == mCategoryId) {
                bean.setSelect(true);
            }
        }

        mSelectGoodsCategoryAdapter.notifyDataSetChanged();
    }
}
