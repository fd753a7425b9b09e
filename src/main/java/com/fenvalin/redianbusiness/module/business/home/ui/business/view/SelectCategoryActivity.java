/*
 * Lets the user pick a main category from a tree of up to three levels, shown in three
 * side-by-side lists, and returns the choice to the caller. The launching intent may carry a prior
 * selection. initData asks the presenter for the tree of the current category type, and
 * getClassifySuccess fills the lists, restoring that selection on the first load only and
 * otherwise selecting the first item at each level. Each list's click handler fills the lists
 * below it and auto-selects their first items; every step goes through setInfo, so the deepest
 * item reached becomes the result. The confirm view is enabled only once a name and an id are set,
 * and clicking it copies the state into the launching intent and finishes with RESULT_OK.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.module.business.home.adapter.ClassifyFirstAdapter;
import com.fenvalin.redianbusiness.module.business.home.adapter.ClassifySecondAdapter;
import com.fenvalin.redianbusiness.module.business.home.adapter.ClassifyThirdAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.ISelectCategoryContract;
import com.fenvalin.redianbusiness.module.business.home.ui.business.presenter.SelectCategoryPresenter;
import com.fenvalin.redianbusiness.module.entity.MerchantCategory;

import java.util.ArrayList;
import java.util.List;

public class SelectCategoryActivity extends BaseMVPActivity<SelectCategoryPresenter> implements ISelectCategoryContract.View {

    /**
     * Full tree from the last non-empty load. The click handlers use mPosition to reach the second
     * and third levels through this list, so it must stay in the same order as the first-level
     * list.
     */
    List<MerchantCategory> list = new ArrayList<>();
    @BindView(R.id.tv_catering)
    TextView mTvCatering;
    @BindView(R.id.tv_retail)
    TextView mTvRetail;
    @BindView(R.id.tv_operate)
    TextView mTvOperate;
    @BindView(R.id.rv_one)
    RecyclerView mRvOne;
    @BindView(R.id.rv_two)
    RecyclerView mRvTwo;
    @BindView(R.id.rv_three)
    RecyclerView mRvThree;
    ClassifyFirstAdapter mFirstAdapter;
    ClassifySecondAdapter mSecondAdapter;
    ClassifyThirdAdapter mThirdAdapter;
    /**
     * Index in list of the selected first-level item. The second-level handler reads it to find
     * which subtree was clicked, and each new load resets it to 0 or to the restored position.
     */
    int mPosition;
    /**
     * Id of the currently chosen item, whatever its level. Together with categoryName it gates the
     * confirm view; on entry it holds the prior selection to restore.
     */
    String categoryId;//多级分类
    String categoryName;
    /**
     * 1 or 2, matching the two tabs. setInfo overwrites it with the chosen item's categoryGroup,
     * so the value returned is the item's, not necessarily the highlighted tab's.
     */
    int categoryType = 1;
    /**
     * On entry, only 2 or 3 makes getClassifySuccess restore the prior selection.
     */
    int categoryLevel; //分类等级
    /**
     * For a level 2 entry this is matched against first-level ids, and for level 3 against
     * second-level ids.
     */
    String categoryParentId;

    /**
     * Selected id at each level, returned separately. An empty string means nothing is selected at
     * that level.
     */
    String firstCategoryId;
    String secondCategoryId;
    String thirdCategoryId;

    /**
     * True until the first successful load finishes, so the incoming selection is restored once;
     * later loads, after a tab switch, select the first items instead.
     */
    boolean isFirst = true;
    /**
     * Indexes found while restoring the incoming selection. Fields start at 0, so on the first
     * load an index stays 0 if its search finds no match.
     */
    int firstPosition;
    int secondPosition;
    int thirdPosition;

    @Override
    protected SelectCategoryPresenter createPresenter() {
        return new SelectCategoryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_category;
    }

    /**
     * Reads the prior selection. category_type defaults to 1 and category_level to 0, and a level
     * of 0 skips the restore in getClassifySuccess.
     */
    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        if (intent != null) {
            categoryId = intent.getStringExtra("category_id");
            categoryParentId = intent.getStringExtra("category_parent_id");
            categoryLevel = intent.getIntExtra("category_level",0);
            categoryType = intent.getIntExtra("category_type", 1);
        }

    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("选择主营品类");
        // Highlights the tab that matches the incoming type; any other value leaves both tabs as
        // the layout defines them.
        if (categoryType == 1){
            mTvCatering.setTextColor(getResources().getColor(R.color.white));
            mTvCatering.setBackground(getResources().getDrawable(R.drawable.btn_select));
            mTvRetail.setTextColor(getResources().getColor(R.color.color_text_normal));
            mTvRetail.setBackground(getResources().getDrawable(R.drawable.btn_unselect));
        }else if (categoryType == 2){
            mTvRetail.setTextColor(getResources().getColor(R.color.white));
            mTvRetail.setBackground(getResources().getDrawable(R.drawable.btn_select));
            mTvCatering.setTextColor(getResources().getColor(R.color.color_text_normal));
            mTvCatering.setBackground(getResources().getDrawable(R.drawable.btn_unselect));
        }
        // initListener attaches handlers to these adapters, so they must exist before it runs.
        initAdapter();
    }

    private void initAdapter() {
        mFirstAdapter = new ClassifyFirstAdapter();
        mSecondAdapter = new ClassifySecondAdapter();
        mThirdAdapter = new ClassifyThirdAdapter();
        mRvOne.setLayoutManager(new LinearLayoutManager(this));
        mRvTwo.setLayoutManager(new LinearLayoutManager(this));
        mRvThree.setLayoutManager(new LinearLayoutManager(this));
        mRvOne.setAdapter(mFirstAdapter);
        mRvTwo.setAdapter(mSecondAdapter);
        mRvThree.setAdapter(mThirdAdapter);
    }

    @Override
    protected void initListener() {
        // Selecting a first-level item cascades downward. Example: clicking A, whose subList is
        // [B1, B2], with B1 holding [C1, C2], shows B1 and B2 in the second list and C1 and C2 in
        // the third. It marks B1 and C1 selected and makes C1 the result, with ids A, B1 and C1.
        mFirstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int mPosition) {

                MerchantCategory mBean = (MerchantCategory) adapter.getData().get(mPosition);
                firstCategoryId = mBean.id;
                mBean.isSelect = true;
                // The parameter shadows the field, so the index is stored explicitly; the
                // second-level handler then walks the same subtree.
                SelectCategoryActivity.this.mPosition = mPosition;
                // Clearing the backing lists directly does not notify the adapters, so the
                // notifyDataSetChanged calls at the end refresh the lower lists.
                mSecondAdapter.getData().clear();
                mThirdAdapter.getData().clear();
                // Reset until the cascade below picks new ids, so ids from the previously selected
                // branch are not returned.
                secondCategoryId = "";
                thirdCategoryId = "";


                // With no second level, the first-level item itself becomes the result.
                if (CollectionUtil.isEmptyOrNull(list.get(mPosition).subList)){ //二级为空

                    setInfo(mBean.level,mBean.categoryGroup,mBean.id,mBean.name,mBean.parentId);

                }else {
                    // Clears flags left from an earlier visit to this branch before marking the
                    // first item.
                    for (MerchantCategory mCategory : list.get(mPosition).subList) {
                        mCategory.isSelect = false;
                    }

                    MerchantCategory mData = list.get(mPosition).subList.get(0);

                    secondCategoryId =mData.id;

                    mData.isSelect = true;
                    list.get(mPosition).subList.set(0, mData);

                    mSecondAdapter.addData(list.get(mPosition).subList);

                    // If a third level exists, setInfo is called again below; the last call wins,
                    // so the deepest auto-selected item is the result.
                    setInfo(mData.level,mData.categoryGroup,mData.id,mData.name,mData.parentId);

                    if (!CollectionUtil.isEmptyOrNull(mData.subList)){    //三级不为空
                        for (MerchantCategory mCategory : mData.subList) {
                            mCategory.isSelect = false;
                        }

                        MerchantCategory data = mData.subList.get(0);

                        thirdCategoryId =data.id;

                        data.isSelect = true;
                        list.get(SelectCategoryActivity.this.mPosition).subList.get(0).subList.set(0, data);
                        mThirdAdapter.getData().clear();
                        if (!CollectionUtil.isEmptyOrNull(list.get(SelectCategoryActivity.this.mPosition).subList.get(0).subList)){
                            mThirdAdapter.addData(list.get(SelectCategoryActivity.this.mPosition).subList.get(0).subList);
                        }

                        setInfo(data.level,data.categoryGroup,data.id,data.name,data.parentId);
                    }
                }
                mSecondAdapter.notifyDataSetChanged();
                mThirdAdapter.notifyDataSetChanged();
                mFirstAdapter.setSelect(mBean);
                isOperate();
            }
        });

        // Shows the clicked second-level item's own third level with its first entry selected; if
        // it has none, the item itself becomes the result. The subtree is found through mPosition,
        // which the first-level click or the last load has set.
        mSecondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                MerchantCategory mData = (MerchantCategory) adapter.getData().get(i);

                secondCategoryId =mData.id;
                thirdCategoryId = "";
                mThirdAdapter.getData().clear();
                if (CollectionUtil.isEmptyOrNull(list.get(mPosition).subList.get(i).subList)){ //三级为空

                    setInfo(mData.level,mData.categoryGroup,mData.id,mData.name,mData.parentId);

                }else {  //三级不为空
                    for (MerchantCategory mCategory : list.get(mPosition).subList.get(i).subList) {
                        mCategory.isSelect = false;
                    }

                    MerchantCategory mCategory = list.get(mPosition).subList.get(i).subList.get(0);

                    thirdCategoryId =mCategory.id;

                    mCategory.isSelect = true;

                    list.get(mPosition).subList.get(i).subList.set(0, mCategory);
                    mThirdAdapter.getData().clear();
                    if (!CollectionUtil.isEmptyOrNull(list.get(mPosition).subList.get(i).subList)){
                        mThirdAdapter.addData(list.get(mPosition).subList.get(i).subList);
                    }

                    setInfo(mCategory.level,mCategory.categoryGroup,mCategory.id,mCategory.name,mCategory.parentId);
                }
                mData.isSelect = true;
                mThirdAdapter.notifyDataSetChanged();
                mSecondAdapter.setSelect(mData);
                isOperate();

            }
        });

        // A third-level click changes only the result and the third id; the upper levels keep
        // their selection.
        mThirdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                MerchantCategory mData = (MerchantCategory) adapter.getData().get(i);

                thirdCategoryId =mData.id;

                mData.isSelect = true;
                mThirdAdapter.setSelect(mData);

                setInfo(mData.level,mData.categoryGroup,mData.id,mData.name,mData.parentId);
                isOperate();

            }
        });
    }

    @Override
    protected void initData() {
        // The tree for this type arrives in getClassifySuccess.
        mPresenter.getClassify(categoryType);
    }

    /**
     * TextUtils.isEmpty treats null as empty, so before any selection the confirm view stays
     * disabled.
     */
    private void isOperate() {
        if (!TextUtils.isEmpty(categoryName) && !TextUtils.isEmpty(categoryId)) {
            mTvOperate.setEnabled(true);
        } else {
            mTvOperate.setEnabled(false);
        }
    }

    /**
     * The single place where the result state changes. categoryType takes the item's categoryGroup
     * here, so it can differ from the highlighted tab.
     */
    private void setInfo(int level, int categoryGroup, String id, String name, String parentId) {
        this.categoryLevel =level;
        this.categoryType =categoryGroup;
        this.categoryId = id;
        this.categoryName = name;
        this.categoryParentId =parentId;
    }

    @OnClick({R.id.tv_operate, R.id.tv_catering, R.id.tv_retail})
    public void onClick(View view) {
        if(view.getId() == R.id.tv_operate){
            // The no-arg getIntent() is Activity's launching intent, not the overridden
            // getIntent(Intent). Extras put here replace the keys it arrived with, so the caller
            // reads back the updated category_id, category_type, category_level and
            // category_parent_id.
            Intent intent = getIntent();
            intent.putExtra("category_name", categoryName);
            intent.putExtra("first_category_id",firstCategoryId);
            intent.putExtra("second_category_id",secondCategoryId);
            intent.putExtra("third_category_id",thirdCategoryId);
            intent.putExtra("category_id",categoryId);
            intent.putExtra("category_type",categoryType);
            intent.putExtra("category_level",categoryLevel);
            intent.putExtra("category_parent_id",categoryParentId);
            setResult(RESULT_OK, intent);
            finish();
        }else if(view.getId() == R.id.tv_catering){
            mTvCatering.setTextColor(getResources().getColor(R.color.white));
            mTvCatering.setBackground(getResources().getDrawable(R.drawable.btn_select));
            mTvRetail.setTextColor(getResources().getColor(R.color.color_text_normal));
            mTvRetail.setBackground(getResources().getDrawable(R.drawable.btn_unselect));

            // isFirst is already false, so the new tree opens at its first items instead of
            // restoring. Until that load succeeds, the old lists and selection stay in place.
            categoryType = 1;
            mPresenter.getClassify(categoryType);
        }else if(view.getId() == R.id.tv_retail){
            mTvRetail.setTextColor(getResources().getColor(R.color.white));
            mTvRetail.setBackground(getResources().getDrawable(R.drawable.btn_select));
            mTvCatering.setTextColor(getResources().getColor(R.color.color_text_normal));
            mTvCatering.setBackground(getResources().getDrawable(R.drawable.btn_unselect));

            categoryType = 2;
            mPresenter.getClassify(categoryType);
        }
    }

    @Override
    public void getClassifySuccess(List<MerchantCategory> data) {
        // A null or empty result returns early, leaving the previous lists and selection
        // untouched.
        if (CollectionUtil.isEmptyOrNull(data)) {
            return;
        }
        list.clear();
        mPosition = 0;
        mFirstAdapter.getData().clear();
        mSecondAdapter.getData().clear();
        mThirdAdapter.getData().clear();
        list.addAll(data);

        // Restores only on the first load, with an incoming id and level 2 or 3. Any other case
        // takes the default branch, which selects the first items.
        if (!TextUtils.isEmpty(categoryId) && isFirst && (categoryLevel == 2 || categoryLevel == 3)) {
            if (categoryLevel == 2){

                // The scan has no break, so if several first-level ids equal the parent id, the
                // last one wins.
                for (int i = 0; i < data.size(); i++) {
                    if (categoryParentId.equals(data.get(i).id)){
                        data.get(i).isSelect = true;
                        data.set(i,data.get(i));
                        firstPosition = i;
                        firstCategoryId =data.get(i).id;
                    }
                }
                mFirstAdapter.addData(data);

                // If categoryId is not found among the children, secondPosition keeps its prior
                // value (0 on the first load) and that child becomes the result.
                for (int i = 0; i < data.get(firstPosition).subList.size(); i++) {
                    if (categoryId.equals(data.get(firstPosition).subList.get(i).id)){
                        data.get(firstPosition).subList.get(i).isSelect = true;
                        data.get(firstPosition).subList.set(i,data.get(firstPosition).subList.get(i));
                        secondPosition = i;
                        secondCategoryId =data.get(firstPosition).subList.get(i).id;
                    }
                }
                mSecondAdapter.addData(data.get(firstPosition).subList);

                // Scrolls so the restored items are visible.
                mRvOne.smoothScrollToPosition(firstPosition);
                mRvTwo.smoothScrollToPosition(secondPosition);

                setInfo(data.get(firstPosition).subList.get(secondPosition).level,
                        data.get(firstPosition).subList.get(secondPosition).categoryGroup,
                        data.get(firstPosition).subList.get(secondPosition).id,
                        data.get(firstPosition).subList.get(secondPosition).name,
                        data.get(firstPosition).subList.get(secondPosition).parentId);
                isOperate();

            }else  if (categoryLevel == 3){

                // For level 3, the parent id is a second-level id, so every second-level item
                // under every first-level item is searched to locate both indexes.
                for (int i = 0; i < data.size(); i++) {
                    for (int j = 0; j < data.get(i).subList.size(); j++) {
                        if (categoryParentId.equals(data.get(i).subList.get(j).id)){
                            firstPosition = i;
                            secondPosition = j;
                            data.get(i).isSelect = true;
                            data.set(i,data.get(i));

                            data.get(i).subList.get(j).isSelect = true;
                            data.get(i).subList.set(j,data.get(i).subList.get(j));

                            firstCategoryId =data.get(i).id;
                            secondCategoryId =data.get(i).subList.get(j).id;
                        }
                    }
                }

                // Then finds the incoming item itself among that second-level item's children.
                for (int i = 0; i < data.get(firstPosition).subList.get(secondPosition).subList.size(); i++) {
                    if (categoryId.equals(data.get(firstPosition).subList.get(secondPosition).subList.get(i).id)){
                        data.get(firstPosition).subList.get(secondPosition).subList.get(i).isSelect = true;
                        data.get(firstPosition).subList.get(secondPosition).subList.set(i,data.get(firstPosition).subList.get(secondPosition).subList.get(i));
                        thirdPosition = i;
                        thirdCategoryId =data.get(firstPosition).subList.get(secondPosition).subList.get(i).id;
                    }
                }

                mFirstAdapter.addData(data);
                mSecondAdapter.addData(data.get(firstPosition).subList);

                mThirdAdapter.addData(data.get(firstPosition).subList.get(secondPosition).subList);

                mRvOne.smoothScrollToPosition(firstPosition);
                mRvTwo.smoothScrollToPosition(secondPosition);
                mRvThree.smoothScrollToPosition(thirdPosition);

                setInfo(data.get(firstPosition).subList.get(secondPosition).subList.get(thirdPosition).level,
                        data.get(firstPosition).subList.get(secondPosition).subList.get(thirdPosition).categoryGroup,
                        data.get(firstPosition).subList.get(secondPosition).subList.get(thirdPosition).id,
                        data.get(firstPosition).subList.get(secondPosition).subList.get(thirdPosition).name,
                        data.get(firstPosition).subList.get(secondPosition).subList.get(thirdPosition).parentId);
                isOperate();
            }
            // Keeps mPosition aligned with the restored first-level item, so later second-level
            // clicks use the right subtree.
            mPosition = firstPosition;
        } else {

            // Default branch: selects the first item at each level down to the deepest one
            // present. Example: data [A, B], where A.subList is [A1] and A1 has no children, gives
            // ids A, A1 and "" and makes A1 the result.
            MerchantCategory mData = data.get(0);

            firstCategoryId =mData.id;
            secondCategoryId = "";
            thirdCategoryId = "";

            mData.isSelect = true;
            data.set(0, mData);
            mFirstAdapter.addData(data);

            if (CollectionUtil.isEmptyOrNull(data.get(0).subList)){ //二级为空

                setInfo(mData.level,mData.categoryGroup,mData.id,mData.name,mData.parentId);
                isOperate();

            }else { //有二级

                MerchantCategory mCategory = data.get(0).subList.get(0);

                secondCategoryId = mCategory.id;

                mCategory.isSelect = true;
                data.get(0).subList.set(0, mCategory);
                mSecondAdapter.addData(data.get(0).subList);


                if (CollectionUtil.isEmptyOrNull(data.get(0).subList.get(0).subList)){ //三级为空
                    categoryName = mCategory.name;
                    categoryId = mCategory.id;
                    categoryType = mCategory.categoryGroup;

                    setInfo(mCategory.level,mCategory.categoryGroup,mCategory.id,mCategory.name,mCategory.parentId);
                    isOperate();

                }else {  //三级不为空

                    MerchantCategory mPCategory = data.get(0).subList.get(0).subList.get(0);

                    thirdCategoryId =mPCategory.id;

                    mPCategory.isSelect = true;
                    data.get(0).subList.get(0).subList.set(0, mPCategory);
                    mThirdAdapter.addData(data.get(0).subList.get(0).subList);

                    setInfo(mPCategory.level,mPCategory.categoryGroup,mPCategory.id,mPCategory.name,mPCategory.parentId);
                    isOperate();
                }
            }
        }
        // The adapter lists were cleared directly above, so a full refresh is needed to drop the
        // old rows.
        mFirstAdapter.notifyDataSetChanged();
        mSecondAdapter.notifyDataSetChanged();
        mThirdAdapter.notifyDataSetChanged();
        // From now on, loads triggered by tab switches use the default branch.
        isFirst = false;
    }
}
