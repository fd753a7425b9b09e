/*
 * Shows two lists: industries in one and, in the other, the categories of the industry picked in
 * the first, and returns the chosen category's code and name to the caller. Loading starts in
 * initData through the presenter, whose answer arrives in getIndustrySuccess; that fills both
 * adapters with the first industry and its first category preselected, and keeps the loaded list
 * in industryList. A tap on an industry refills the second list from industryList at the same
 * position. A tap on a category records its code and name, and the operate button sends them back
 * as the result.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.module.business.home.adapter.IndustryListAdapter;
import com.fenvalin.redianbusiness.module.business.home.adapter.IndustryMainAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.IIndustryCategoryContract;
import com.fenvalin.redianbusiness.module.business.home.ui.business.presenter.IndustryCategoryPresenter;
import com.fenvalin.redianbusiness.module.entity.Category;
import com.fenvalin.redianbusiness.module.entity.Industry;

import java.util.ArrayList;
import java.util.List;

public class IndustryCategoryActivity extends BaseMVPActivity<IndustryCategoryPresenter> implements IIndustryCategoryContract.View {

    @BindView(R.id.rv_main)
    RecyclerView mRvMain;
    @BindView(R.id.rv_more)
    RecyclerView mRvmore;


    IndustryMainAdapter  mMainAdapter;
    IndustryListAdapter mMoreAdapter;

    /**
     * Together with industryName, holds the current category choice; set by the preselection in
     * getIndustrySuccess or by a category tap, and read only by onClick.
     */
    String code;//行业codw编码
    String industryName;

    /**
     * Must stay in the same order as the first list's data, because industry taps index into it by
     * the clicked position.
     */
    List<Industry> industryList = new ArrayList<>();

    @Override
    protected IndustryCategoryPresenter createPresenter() {
        return new IndustryCategoryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_industry_category;
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("行业类别");
        mMainAdapter = new IndustryMainAdapter();
        mMoreAdapter = new IndustryListAdapter();
        mRvMain.setLayoutManager(new LinearLayoutManager(this));
        mRvmore.setLayoutManager(new LinearLayoutManager(this));
        mRvMain.setAdapter(mMainAdapter);
        mRvmore.setAdapter(mMoreAdapter);
    }

    @Override
    protected void initListener() {
        mMainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Industry industry = (Industry)adapter.getData().get(position);
                industry.isSelect =true;
                mMainAdapter.setSelect(industry);
                // Replaces the second list with the categories of the tapped industry, e.g.
                // tapping row 2 shows industryList.get(2).list.
                mMoreAdapter.getData().clear();
                mMoreAdapter.addData(industryList.get(position).list);
                mMoreAdapter.notifyDataSetChanged();
            }
        });

        mMoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Category category = (Category)adapter.getData().get(position);
                category.isSelect =true;
                mMoreAdapter.setSelect(category);
                // Picking a category changes the result that onClick will return; the industry tap
                // alone does not change code or industryName.
                code = category.code;
                industryName = category.name;

            }
        });


    }

    @Override
    protected void initData() {
        // The answer comes back asynchronously in getIndustrySuccess.
        mPresenter.getIndustryCategory();
    }

    @OnClick(R.id.tv_operate)
    public void onClick() {
        // Reuses the launching intent, so the caller gets its own extras back plus industry_code
        // and industry.
        Intent intent =getIntent();
        intent.putExtra("industry_code",code);
        intent.putExtra("industry",industryName);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void getIndustrySuccess(boolean isSuccess, List<Industry> list) {
        // On failure or an empty list nothing is shown and code and industryName keep their
        // previous values.
        if(isSuccess && !CollectionUtil.isEmptyOrNull(list)){
            Industry industry=list.get(0);
            industry.isSelect =true;
            list.set(0,industry);
            mMainAdapter.addData(list);

            // If the first industry has no categories, the second list stays empty and no default
            // code or name is set.
            if(!CollectionUtil.isEmptyOrNull(list.get(0).list)){
                Category category = list.get(0).list.get(0);
                code = category.code;
                industryName = category.name;
                category.isSelect =true;
                list.get(0).list.set(0,category);
                mMoreAdapter.addData(list.get(0).list);
            }

            //原始备用数据
            industryList.addAll(list);




        }
    }
}
