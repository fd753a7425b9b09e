/*
 * Lets a merchant view, reorder and edit goods categories for one shop type. The presenter owns
 * the category list: the adapter displays it, and the edit and create buttons read from it. The
 * list is reloaded on each onResume. Dragging rows feeds onMove, which records the new id-to-sort
 * pairs, and onPause sends them in one request and then clears them. resultUpdateSort, when called
 * back, posts an update_category event on RxBus so other screens can refresh.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.rx.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.base.widget.touch.RecycleItemTouchHelper;
import com.fenvalin.redianbusiness.module.business.home.adapter.CategoryManagerAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.IClassManagerContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.presenter.ClassManagerPresenter;
import com.fenvalin.redianbusiness.module.entity.CategoryList;
import com.fenvalin.redianbusiness.module.entity.SortCategory;

import java.util.ArrayList;
import java.util.List;

public class CategoryManagerActivity extends BaseMVPActivity<ClassManagerPresenter> implements IClassManagerContract.View, CategoryManagerAdapter.IMoveListener {


    @BindView(R.id.tv_create_category)
    TextView tvCreateCategory;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private CategoryManagerAdapter mAdapter;
    private RecycleItemTouchHelper mCallback;
    /**
     * Shop type sent with every request and passed on to the create and edit screens. It is 2 when
     * the launching intent carries no BSNL_shop_type extra.
     */
    private int shopType = 2;
    /**
     * Pending reorder built by onMove. A non-empty list means there is an unsent sort change.
     */
    private SortCategory mSortCategory = new SortCategory();
    /**
     * Copy of the last non-empty list loaded, refreshed in resultGetCategoryList.
     */
    private List<CategoryList.ListBean> cloneCategoryList = new ArrayList<>();

    @Override
    protected ClassManagerPresenter createPresenter() {
        return new ClassManagerPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_manager;
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("管理分类");
        // The adapter is handed the presenter's list and is only notified later. New loads
        // therefore show up only if the presenter refills that same list.
        mAdapter = new CategoryManagerAdapter(mPresenter.provideData(), this);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_edit) {
                    // Ignores the click when the list is null or empty.
                    if (mPresenter.provideData() == null || mPresenter.provideData().size() <= 0)
                        return;
                    Bundle bundle = new Bundle();
                    // The edit screen receives the category id, the whole bean and the shop type.
                    // shopType is read at click time, so it holds the value set in initData.
                    bundle.putInt("category_id", mPresenter.provideData().get(position).getId());
                    bundle.putSerializable("category_info", mPresenter.provideData().get(position));
                    bundle.putInt("BSNL_shop_type", shopType);
                    startActivity(CreateCategoryActivity.class, bundle);
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
        //拖曳
        mCallback = new RecycleItemTouchHelper(mAdapter);
        mCallback.setIsCanDrag(true);
        ItemTouchHelper helper = new ItemTouchHelper(mCallback);
        helper.attachToRecyclerView(recyclerView);
    }

    @Override
    protected void initData() {
        shopType = getIntent().getIntExtra("BSNL_shop_type", 2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also picks up categories created or edited on the screens
        // started from here.
        mPresenter.getCategoryList(shopType);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves only when a drag has happened. Clearing afterwards keeps the next pause from
        // sending the same order again. For example, after dragging among three categories, three
        // entries are sent once here.
        if (mSortCategory.getListParam().size() > 0) {
            mPresenter.updateAndSortCategory(RequestBodyUtils.getBeanRequestBody(mSortCategory));
            mSortCategory.getListParam().clear();
        }
    }

    @Override
    protected void initListener() {


    }

    @OnClick({R.id.tv_create_category})
    public void onViewClicked() {
        // 新建分类
        Bundle bundle = new Bundle();
        // Passes the number of existing categories, read from the presenter's list at click time.
        bundle.putInt("category_list_size", mPresenter.provideData().size());
        bundle.putInt("BSNL_shop_type", shopType);
        startActivity(CreateCategoryActivity.class, bundle);

    }

    @Override
    public void resultGetCategoryList(boolean isEmpty) {
        mAdapter.notifyDataSetChanged();
        // Emptiness is judged from the presenter's list. An empty list shows a placeholder
        // inflated without a parent; otherwise the list is copied into cloneCategoryList.
        if (mPresenter.provideData() == null || mPresenter.provideData().size() == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.empty_goods_list, null);
            TextView tvEmpty = view.findViewById(R.id.tv_empty);
            tvEmpty.setText(R.string.goods_category_was_empty);
            mAdapter.setEmptyView(view);
        } else {
            cloneCategoryList.clear();
            cloneCategoryList.addAll(mPresenter.provideData());
        }
    }

    @Override
    public void resultUpdateSort() {
        //通知商品分类更新
        RxBus.getDefault().post(new RxBusInfo("update_category"));
    }

    @Override
    public void onMove(List<CategoryList.ListBean> list) {
        // Rebuilds the pending order from the whole list on each call, so after several drags only
        // the final order is kept. Each entry pairs a category id with the sort value its bean
        // holds. A null list leaves the earlier pending order in place.
        if (list != null) {
            mSortCategory.getListParam().clear();
            for (int i = 0; i < list.size(); i++) {
                CategoryList.ListBean bean = list.get(i);
                SortCategory.Bean sBean = new SortCategory.Bean();
                sBean.setGoodsCategoryId(bean.getId());
                sBean.setSort(bean.getSort());
                mSortCategory.getListParam().add(sBean);
            }
        }
    }
}
