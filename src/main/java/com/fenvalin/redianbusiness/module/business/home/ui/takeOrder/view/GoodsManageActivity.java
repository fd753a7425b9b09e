/*
 * Manages a shop's goods, grouped by category, on a two-column screen. initData asks the presenter
 * for categories, and each result* callback refills the shared lists that back the category and
 * goods adapters in place. Picking a category records its id and fetches that category's goods. In
 * sort mode the goods list can be dragged, and each move is merged into mSortBody, which is
 * uploaded on save. Shelf and sell-out taps carry the row position so the result callbacks can
 * flip that row's flags. RxBus events from other screens trigger reloads or a category switch.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.rx.RxBus;
import com.bisinuolan.app.frame.utils.DisplayUtils;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.base.widget.touch.RecycleItemTouchHelper;
import com.fenvalin.redianbusiness.module.business.home.adapter.SimpleGoodsCategoryAdapter;
import com.fenvalin.redianbusiness.module.business.home.adapter.SimpleGoodsListAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.contract.IGoodsManageContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.presenter.GoodsManagePresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view.CategoryManagerActivity;
import com.fenvalin.redianbusiness.module.entity.CategoryList;
import com.fenvalin.redianbusiness.module.entity.SpecifyGoodsList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsManageActivity extends BaseMVPActivity<GoodsManagePresenter> implements IGoodsManageContract.View {

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.btn_left_1)
    ImageView btnLeft1;
    @BindView(R2.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R2.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R2.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R2.id.tv_manager_category)
    TextView tvManagerCategory;
    @BindView(R2.id.tv_sort)
    TextView tvSort;
    @BindView(R2.id.tv_create_goods)
    TextView tvCreateGoods;
    @BindView(R2.id.tv_goods_category)
    TextView tvGoodsCategory;
    @BindView(R2.id.tv_save_sort)
    TextView tvSaveSort;
    @BindView(R2.id.tv_cancel_sort)
    TextView tvCancelSort;
    @BindView(R2.id.group_handle)
    Group groupHandle;
    @BindView(R2.id.cl_bottom)
    View clBottom;

    /**
     * Both lists are handed to the adapters by reference in initView, so they must be changed in
     * place with clear/addAll and never reassigned.
     */
    private List<CategoryList.ListBean> mCategoryList = new ArrayList<>();
    private List<SpecifyGoodsList.ListBean> mGoodsList = new ArrayList<>();

    private SimpleGoodsListAdapter mSimpleGoodsListAdapter;
    private SimpleGoodsCategoryAdapter mSimpleGoodsCategoryAdapter;
    /**
     * Name and id of the selected category. They are used for the header text, goods reloads and
     * new-goods creation. The id stays 0 until a category result arrives.
     */
    private String mCurrentCategory;
    private int mCurrentCategoryId;
    /**
     * True when the category result was empty and only a placeholder row is shown. It blocks
     * category clicks, sorting and goods creation.
     */
    private boolean mIsEmptyStatus;
    /**
     * Read by resultGetGoodsList so that goods reloaded during sort mode still show their sort
     * handles.
     */
    private boolean mIsInSortStatus;

    /**
     * Collects sort changes for one sort session. It is cleared when sort mode starts and uploaded
     * on save.
     */
    private SortBody mSortBody = new SortBody();

    private RecycleItemTouchHelper mCallback;

    /**
     * Request body for updateSort. listParam holds at most one Bean per goodsId because the move
     * listener updates an existing entry instead of adding a duplicate.
     */
    public static class SortBody {

        public List<Bean> listParam = new ArrayList<>();

        public static class Bean {

            public String goodsId;
            public int sort;
            public String goodsName;
        }
    }

    @Override
    protected GoodsManagePresenter createPresenter() {
        return new GoodsManagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_manage;
    }

    @Override
    protected void initView() {
        super.initView();
        // The category column takes 18/75 of the screen width; for example, 1080 px gives 259.2,
        // which is truncated to 259.
        float width = DisplayUtils.getScreenWidth(context) * 18f / 75f;
        if (rvCategory.getLayoutParams() != null) {
            rvCategory.getLayoutParams().width = (int) width;
        }
        mSimpleGoodsListAdapter = new SimpleGoodsListAdapter(mGoodsList);
        mSimpleGoodsCategoryAdapter = new SimpleGoodsCategoryAdapter(mCategoryList);
        rvGoods.setAdapter(mSimpleGoodsListAdapter);
        rvCategory.setAdapter(mSimpleGoodsCategoryAdapter);

        tvTitle.setClickable(true);
        // Dragging on the goods list goes through this callback. showEditGroup switches it on and
        // off with setIsCanDrag.
        mCallback = new RecycleItemTouchHelper(mSimpleGoodsListAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(mCallback);
        helper.attachToRecyclerView(rvGoods);

    }

    /**
     * Clears every selection flag and marks one row. It then stores that row's name and id and
     * requests its goods, whose result arrives in resultGetGoodsList. position must be a valid
     * index into mCategoryList.
     */
    private void selectOneCategory(int position) {
        for (int i = 0; i < mCategoryList.size(); i++) {
            mCategoryList.get(i).setSelect(false);
        }
        mCurrentCategory = mCategoryList.get(position).getGoodsCategoryName();
        mCurrentCategoryId = mCategoryList.get(position).getId();
        mCategoryList.get(position).setSelect(true);
        mSimpleGoodsCategoryAdapter.notifyDataSetChanged();
        mPresenter.getGoodsList(mCurrentCategoryId);
    }

    @Override
    protected void initListener() {
        mSimpleGoodsCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In the empty state the only row is the placeholder bean, so selecting it would
                // request goods for a category that does not exist.
                if (mIsEmptyStatus) {
                    return;
                }
                selectOneCategory(position);
            }
        });
        mSimpleGoodsListAdapter.setIMoveListener(new SimpleGoodsListAdapter.IMoveListener() {
            @Override
            public void onChange(List<SpecifyGoodsList.ListBean> data) {
                // Merges each changed item into mSortBody by a linear search on goodsId: a match
                // is updated and an unknown id is appended. For example, if listParam is [A sort
                // 1] and data is [B sort 2, A sort 3], the result is [A sort 3, B sort 2].
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        SpecifyGoodsList.ListBean goodsBean = data.get(i);
                        int index = 0;
                        SortBody.Bean alreadyExistBean = null;
                        for (int j = 0; j < mSortBody.listParam.size(); j++) {
                            SortBody.Bean sortBean = mSortBody.listParam.get(j);
                            if (sortBean.goodsId.equals(goodsBean.getGoodsId())) {
                                alreadyExistBean = sortBean;
                                index = j;
                                break;
                            }
                        }
                        if (alreadyExistBean == null) {
                            SortBody.Bean bean = new SortBody.Bean();
                            bean.goodsId = goodsBean.getGoodsId();
                            bean.sort = goodsBean.getSort();
                            bean.goodsName = goodsBean.getGoodsName();
                            mSortBody.listParam.add(bean);
                        } else {
                            mSortBody.listParam.get(index).goodsId = goodsBean.getGoodsId();
                            mSortBody.listParam.get(index).sort = goodsBean.getSort();
                            mSortBody.listParam.get(index).goodsName = goodsBean.getGoodsName();
                        }
                    }
                }
            }
        });
        mSimpleGoodsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_edit) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("category_id", mGoodsList.get(position).getGoodsCategoryId());
                    bundle.putString("goods_id", mGoodsList.get(position).getGoodsId());
                    startActivity(CreateTakeOrderGoodsActivity.class, bundle);
                } else if (view.getId() == R.id.tv_off) {
                    // A goods item that is on the shelf and flagged sold out gets a sellOutGoods
                    // call with 0. Otherwise the tap toggles the shelf state: upShelf 0 sends "1",
                    // and any other value sends "0". The position is passed along so
                    // resultUpdateShelf or resultSellOutGoods can patch that row.
                    if (mGoodsList.get(position).getUpShelf() == 1 && mGoodsList.get(position).getIsSellOut() == 1) {
                        mPresenter.sellOutGoods(mGoodsList.get(position).getGoodsId(), 0, position);
                    } else {
                        HashMap<String, String> hashMap = new HashMap<>();
                        if (mGoodsList.get(position).getUpShelf() == 0) {
                            hashMap.put("upShelf", "1");
                        } else {
                            hashMap.put("upShelf", "0");
                        }
                        hashMap.put("goodsId", mGoodsList.get(position).getGoodsId());
                        mPresenter.updateShelf(RequestBodyUtils.getMapRequestBody(hashMap), position);
                    }
                }
            }
        });

        // The subscription goes into disposables together with the screen's other subscriptions.
        // "update_category" reloads categories, "add_goods" and "update_goods" reload the current
        // category, and "select_others_category" selects the category whose id equals the event
        // value. If no id matches, nothing happens.
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusInfo>() {
                    @Override
                    public void accept(RxBusInfo bus) throws Exception {
                        if ("update_category".equals(bus.getKey())) {
                            mPresenter.getCategoryList(1);
                        } else if ("add_goods".equals(bus.getKey()) || "update_goods".equals(bus.getKey())) {
                            mPresenter.getGoodsList(mCurrentCategoryId);
                        } else if ("select_others_category".equals(bus.getKey())) {
                            int categoryId = (int) bus.getValue();
                            for (int i = 0; i < mCategoryList.size(); i++) {
                                if (mCategoryList.get(i).getId() == categoryId) {
                                    // The rvCategory check stops a selection from running when the
                                    // bound views have already been cleared.
                                    if (rvCategory != null) {
                                        selectOneCategory(i);
                                    }
                                    break;
                                }
                            }

                        }
                    }
                }));
    }

    @Override
    protected void initData() {
        // Uses the same argument as the category reload in the RxBus handler.
        mPresenter.getCategoryList(1);
    }

    @OnClick({R2.id.btn_left_1,
            R2.id.tv_manager_category,
            R2.id.tv_sort,
            R2.id.tv_create_goods,
            R2.id.tv_title,
            R2.id.tv_save_sort,
            R2.id.tv_cancel_sort
    })
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btn_left_1) {
            finish();
        } else if (i == R.id.tv_manager_category) {
            Intent intent = new Intent(GoodsManageActivity.this, CategoryManagerActivity.class);
            intent.putExtra("BSNL_shop_type", 1);
            startActivity(intent);
        } else if (i == R.id.tv_sort) {
            // Sorting is refused, with a toast, when there are no categories or the current
            // category has no goods.
            if (mIsEmptyStatus || mGoodsList.size() == 0) {
                ToastUtils.showShort("请先新建商品");
                return;
            }
            // Starting fresh means that only moves made in this session are uploaded on save.
            mSortBody.listParam.clear();
            if (mGoodsList != null && mGoodsList.size() > 0) {
                for (SpecifyGoodsList.ListBean bean : mGoodsList) {
                    bean.setShowSort(true);
                    mSimpleGoodsListAdapter.notifyDataSetChanged();
                }
                showEditGroup(true);
            }

        } else if (i == R.id.tv_create_goods) {
            if (mIsEmptyStatus) {
                ToastUtils.showShort("请先新建分类");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("category_id", mCurrentCategoryId);
            bundle.putString("category_name", mCurrentCategory);
            startActivity(CreateTakeOrderGoodsActivity.class, bundle);

        } else if (i == R.id.tv_save_sort) {
            // The upload happens only if at least one move was recorded. Sort mode ends right
            // away, without waiting for the request's result.
            if (mSortBody.listParam.size() > 0) {
                mPresenter.updateSort(RequestBodyUtils.getBeanRequestBody(mSortBody));
            }
            showEditGroup(false);

        } else if (i == R.id.tv_cancel_sort) {
            // Only the confirm button acts: it leaves sort mode and reloads the goods so the local
            // drag order is thrown away. Dismissing the dialog keeps sort mode as it is.
            new XPopup.Builder(this).asConfirm("是否退出排序？", "退出后不会保存此次排序的修改", "否", "是", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    showEditGroup(false);
                    mPresenter.getGoodsList(mCurrentCategoryId);
                }
            }, null, false).bindLayout(R.layout.activity_popup).show();
        }
    }

    /**
     * Switches between sort mode and normal mode. Sort mode hides the back button and bottom bar,
     * shows the save/cancel group, enables dragging and disables the title tap and its arrow;
     * normal mode reverses each of these. Finally it sets showSort on every loaded item.
     */
    private void showEditGroup(boolean isEdit) {
        mIsInSortStatus = isEdit;
        if (isEdit) {
            btn_back.setVisibility(View.GONE);
            mCallback.setIsCanDrag(true);
            groupHandle.setVisibility(View.VISIBLE);
            clBottom.setVisibility(View.GONE);
            tvTitle.setClickable(false);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            btn_back.setVisibility(View.VISIBLE);
            mCallback.setIsCanDrag(false);
            groupHandle.setVisibility(View.GONE);
            clBottom.setVisibility(View.VISIBLE);
            tvTitle.setClickable(true);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.ic_arrow_down), null);
        }


        for (SpecifyGoodsList.ListBean bean : mGoodsList) {
            bean.setShowSort(isEdit);
            mSimpleGoodsListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * An empty or null result clears the goods, adds a placeholder category bean and sets the
     * empty-state view. A non-empty result selects the first category and shows "(0)" in the
     * header until goods arrive.
     */
    @Override
    public void resultGetCategoryList(List<CategoryList.ListBean> list) {
        mCategoryList.clear();
        if (list == null || list.size() <= 0) {
            mIsEmptyStatus = true;
            tvGoodsCategory.setText("");
            CategoryList.ListBean emptyBean = new CategoryList.ListBean();
            mCategoryList.add(emptyBean);
            mSimpleGoodsCategoryAdapter.notifyDataSetChanged();
            View notDataView = LayoutInflater.from(context)
                    .inflate(R.layout.empty_goods_list, null);
            mGoodsList.clear();
            mSimpleGoodsListAdapter.setEmptyView(notDataView);
            mSimpleGoodsListAdapter.notifyDataSetChanged();
        } else {
            mIsEmptyStatus = false;
            mCurrentCategoryId = list.get(0).getId();
            mCurrentCategory = list.get(0).getGoodsCategoryName();
            tvGoodsCategory.setText(mCurrentCategory + "(0)");
            list.get(0).setSelect(true);
            mCategoryList.addAll(list);
        }
        mSimpleGoodsCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * A null list is ignored and the current rows are kept. Otherwise the header shows the name
     * and count, for example "Drinks(3)", and the current sort-mode flag is applied again to the
     * new items.
     */
    @Override
    public void resultGetGoodsList(List<SpecifyGoodsList.ListBean> list) {
        if (list != null) {
            mGoodsList.clear();
            if (list.size() > 0) {

                tvGoodsCategory.setText(mCurrentCategory + "(" + list.size() + ")");
                mGoodsList.addAll(list);
                for (SpecifyGoodsList.ListBean bean : mGoodsList) {
                    bean.setShowSort(mIsInSortStatus);
                }

            } else {
                tvGoodsCategory.setText(mCurrentCategory + "(0)");
                View notDataView = LayoutInflater.from(context)
                        .inflate(R.layout.empty_goods_list, null);
                TextView tvEmpty = notDataView.findViewById(R.id.tv_empty);
                tvEmpty.setText("该分类下没有商品");
                mSimpleGoodsListAdapter.setEmptyView(notDataView);
            }
            mSimpleGoodsListAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void resultUpdateShelf(int position) {
        // The size check skips the update if the list has shrunk since the request was sent. On
        // success the row's upShelf flips locally between 1 and 0 instead of being reloaded.
        if (mGoodsList != null && mGoodsList.size() > position
                && mSimpleGoodsListAdapter != null) {
            if (mGoodsList.get(position).getUpShelf() == 1) {
                mGoodsList.get(position).setUpShelf(0);
            } else {
                mGoodsList.get(position).setUpShelf(1);
            }
            mSimpleGoodsListAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void resultSellOutGoods(int position) {
        if (mGoodsList != null && mGoodsList.size() > position
                && mSimpleGoodsListAdapter != null) {
            // After a successful sellOutGoods call the row's sold-out flag is cleared locally.
            mGoodsList.get(position).setIsSellOut(0);
            mSimpleGoodsListAdapter.notifyItemChanged(position);
        }
    }
}
