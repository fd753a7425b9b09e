/*
 * Shows a shop's goods in two columns: a category list on the left, and on the right the goods of
 * the selected category under one of three filters. initData asks the presenter for the counts and
 * the categories. The presenter answers through the result* callbacks, which fill mCategoryList
 * and mGoodsList in place; the two adapters render those lists directly. RxBus events sent from
 * other screens trigger reloads. A sort mode turns on dragging, collects the moved goods in
 * mSortBody and sends them when the user saves.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.IAllGoodsContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.presenter.AllGoodsPresenter;
import com.fenvalin.redianbusiness.module.entity.CategoryList;
import com.fenvalin.redianbusiness.module.entity.GoodsNum;
import com.fenvalin.redianbusiness.module.entity.SpecifyGoodsList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Presenter requests are fire-and-forget; the results come back later through the result* methods
 * of the contract view.
 */
public class AllGoodsActivity extends BaseMVPActivity<AllGoodsPresenter> implements IAllGoodsContract.View {


    @BindView(R2.id.btn_left_1)
    ImageView btnLeft1;
    @BindView(R2.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R2.id.tv_all_goods)
    TextView tvAllGoods;
    @BindView(R2.id.tv_out_shelf)
    TextView tvOutShelf;
    @BindView(R2.id.tv_not_enough)
    TextView tvNotEnough;
    @BindView(R2.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R2.id.tv_goods_category)
    TextView tvGoodsCategory;
    @BindView(R2.id.tv_sort)
    TextView tvSort;
    @BindView(R2.id.tv_create_goods)
    TextView tvCreateGoods;
    @BindView(R2.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R2.id.cl_bottom)
    View clBottom;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_manager_category)
    TextView tvManagerCategory;
    @BindView(R2.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R2.id.group_handle)
    Group groupHandle;
    @BindView(R2.id.tv_save_sort)
    TextView tvSaveSort;
    @BindView(R2.id.tv_cancel_sort)
    TextView tvCancelSort;
    private SimpleGoodsCategoryAdapter mSimpleGoodsCategoryAdapter;
    private SimpleGoodsListAdapter mSimpleGoodsListAdapter;

    /**
     * Both adapters are built over these list instances, so they are only ever changed with
     * clear/addAll/add. Assigning a new list here would leave the adapters showing the old one.
     */
    private List<CategoryList.ListBean> mCategoryList = new ArrayList<>();
    private List<SpecifyGoodsList.ListBean> mGoodsList = new ArrayList<>();

    /**
     * Set from the first category when categories load, and again by selectOneCategory. Every
     * goods query uses it, and it is passed to CreateGoodsActivity.
     */
    private int mCurrentCategoryId;
    private String mCurrentCategory;

    /**
     * Filter code sent with every goods query: 0 is all goods, 1 is off-shelf, 2 is low stock,
     * matching the title text set in onViewClicked.
     */
    private int mCrtFilterType = 0;

    //是否类别为空，为空状态无法切换类别、新建商品
    private boolean mIsEmptyStatus;
    //是否进入排序状态
    private boolean mIsInSortStatus;
    //拖拽监听
    private RecycleItemTouchHelper mCallback;

    /**
     * Holds one entry per goods id touched while dragging. It is cleared on each entry into sort
     * mode and sent as the request body on save.
     */
    private SortBody mSortBody = new SortBody();

    @Override
    protected void initView() {
        super.initView();

        // The category column is given 18/75 of the screen width; on a 750 px wide screen that is
        // 180 px. The width is only applied when the view already has layout params.
        float goodsCateRvWidth = 18.000f * DisplayUtils.getScreenWidth(context) / 75;
        if (rvCategory.getLayoutParams() != null)
            rvCategory.getLayoutParams().width = (int) goodsCateRvWidth;

        mSimpleGoodsListAdapter = new SimpleGoodsListAdapter(mGoodsList);
        mSimpleGoodsCategoryAdapter = new SimpleGoodsCategoryAdapter(mCategoryList);

        rvGoods.setAdapter(mSimpleGoodsListAdapter);
        rvCategory.setAdapter(mSimpleGoodsCategoryAdapter);
        // A tap on the title opens or closes the filter panel; showEditGroup turns this off while
        // sorting.
        tvTitle.setClickable(true);

        // The drag callback wraps the goods adapter. Dragging stays off until showEditGroup(true)
        // enables it.
        mCallback = new RecycleItemTouchHelper(mSimpleGoodsListAdapter);
        new ItemTouchHelper(mCallback).attachToRecyclerView(rvGoods);
    }

    @Override
    protected AllGoodsPresenter createPresenter() {
        return new AllGoodsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_goods;
    }

    /**
     * Clears every select flag first so that only one row is marked selected. It then records that
     * row's name and id and reloads the goods with the current filter. position must be a valid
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
        mPresenter.getGoodsList(mCrtFilterType, mCurrentCategoryId);
    }

    @Override
    protected void initListener() {
        mSimpleGoodsCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In empty status the category list holds only a placeholder bean, so taps on it
                // are ignored.
                if (mIsEmptyStatus)
                    return;
                selectOneCategory(position);
            }
        });

        // After each move, merges the reported beans into mSortBody by goodsId. A goods item
        // already recorded gets its sort and name overwritten in place; a new one is appended. For
        // example, dragging A past B twice leaves two entries, not four.
        mSimpleGoodsListAdapter.setIMoveListener(new SimpleGoodsListAdapter.IMoveListener() {
            @Override
            public void onChange(List<SpecifyGoodsList.ListBean> list) {
                // The inner loop is a linear search, so each callback costs the list size times
                // the entries already recorded.
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        SpecifyGoodsList.ListBean listBean = list.get(i);
                        int index = 0;
                        SortBody.Bean save = null;
                        for (int j = 0; j < mSortBody.listParam.size(); j++) {
                            if (mSortBody.listParam.get(j).goodsId.equals(listBean.getGoodsId())) {
                                save = mSortBody.listParam.get(j);
                                index = j;
                                break;
                            }
                        }
                        if (save == null) {
                            save = new SortBody.Bean();
                            save.goodsId = listBean.getGoodsId();
                            save.sort = listBean.getSort();
                            save.goodsName = listBean.getGoodsName();
                            mSortBody.listParam.add(save);
                        } else {
                            mSortBody.listParam.get(index).goodsId = listBean.getGoodsId();
                            mSortBody.listParam.get(index).sort = listBean.getSort();
                            mSortBody.listParam.get(index).goodsName = listBean.getGoodsName();
                        }

                    }
                }
            }
        });
        mSimpleGoodsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The edit button opens CreateGoodsActivity with the row's category and goods id.
                // The shelf button sends "1" when upShelf is 0 and "0" for any other value.
                // position is passed along so resultUpdateShelf can update that row.
                if (view.getId() == R.id.tv_edit) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("category_id", mGoodsList.get(position).getGoodsCategoryId());
                    bundle.putString("goods_id", mGoodsList.get(position).getGoodsId());
                    startActivity(CreateGoodsActivity.class,bundle);
                } else if (view.getId() == R.id.tv_off) {//上下架
                    HashMap<String, String> map = new HashMap<>();
                    if (mGoodsList.get(position).getUpShelf() == 0) {
                        map.put("upShelf", "1");
                    } else
                        map.put("upShelf", "0");
                    map.put("goodsId", mGoodsList.get(position).getGoodsId());
                    mPresenter.updateShelf(RequestBodyUtils.getMapRequestBody(map), position);
                }
            }
        });


        // update_category reloads the counts and the categories. add_goods and update_goods reload
        // the counts and the current goods list. select_others_category carries a category id in
        // its value, which is cast to int.
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusInfo>() {
                    @Override
                    public void accept(RxBusInfo rxBusInfo) throws Exception {
                        if ("update_category".equals(rxBusInfo.getKey())) {
                            mPresenter.getGoodsNum();
                            mPresenter.getCategoryList(mCrtFilterType, 2);
                        } else if ("add_goods".equals(rxBusInfo.getKey()) || "update_goods".equals(rxBusInfo.getKey())) {
                            mPresenter.getGoodsNum();
                            mPresenter.getGoodsList(mCrtFilterType, mCurrentCategoryId);
                        } else if ("select_others_category".equals(rxBusInfo.getKey())) {
                            int id = (int) rxBusInfo.getValue();
                            // Only the first category with a matching id is selected. The handler
                            // returns after that match whether or not selection ran, and an
                            // unknown id changes nothing.
                            for (int i = 0; i < mCategoryList.size(); i++) {
                                if (mCategoryList.get(i).getId() == id) {
                                    if (rvCategory != null) {
                                        selectOneCategory(i);
                                    }
                                    return;
                                }

                            }
                        }
                    }
                }));
    }

    @Override
    protected void initData() {
        // The second argument 2 is the same value passed as BSNL_shop_type to the category
        // manager. The category result does not itself request goods.
        mPresenter.getGoodsNum();
        mPresenter.getCategoryList(mCrtFilterType, 2);
    }


    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }


    @OnClick({R2.id.btn_left_1, R2.id.tv_manager_category, R2.id.tv_sort, R2.id.tv_create_goods,
            R2.id.tv_all_goods, R2.id.tv_out_shelf, R2.id.tv_not_enough, R2.id.tv_title, R2.id.space,
            R2.id.tv_save_sort, R2.id.tv_cancel_sort})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_left_1) {
            finish();
        } else if (id == R.id.tv_manager_category) {
            // Category edits made there come back through the update_category RxBus event handled
            // in initListener.
            Intent intent = new Intent(this, CategoryManagerActivity.class);
            intent.putExtra("BSNL_shop_type", 2);
            startActivity(intent);
        } else if (id == R.id.tv_sort) {
            // Sorting needs at least one loaded goods item and a real category.
            if (mIsEmptyStatus || mGoodsList.size() == 0) {
                ToastUtils.showShort("请先新建商品");
                return;
            }

            //重新进入排序状态时清除之前的排序数据
            mSortBody.listParam.clear();
            // Every row is flagged to show its sort handle before the view switches into sort
            // mode.
            if (mGoodsList != null && mGoodsList.size() > 0) {
                for (SpecifyGoodsList.ListBean listBean : mGoodsList) {
                    listBean.setShowSort(true);
                    mSimpleGoodsListAdapter.notifyDataSetChanged();
                }
                showEditGroup(true);
            }
        } else if (id == R.id.tv_create_goods) {
            // A new goods item needs a category, so the current category id and name are handed to
            // CreateGoodsActivity.
            if (mIsEmptyStatus) {
                ToastUtils.showShort("请先新建分类");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("category_id", mCurrentCategoryId);
            bundle.putString("category_name", mCurrentCategory);
            startActivity(CreateGoodsActivity.class, bundle);
        } else if (id == R.id.tv_all_goods) {
            // The three filter tabs follow the same steps: store the filter code, reload the
            // current category, close the panel, and set the title.
            mCrtFilterType = 0;
            mPresenter.getGoodsList(mCrtFilterType, mCurrentCategoryId);
            isShowFilterView(false);
            tvTitle.setText("全部商品");
        } else if (id == R.id.tv_out_shelf) {
            mCrtFilterType = 1;
            mPresenter.getGoodsList(mCrtFilterType, mCurrentCategoryId);
            isShowFilterView(false);
            tvTitle.setText("已下架");
        } else if (id == R.id.tv_not_enough) {
            mCrtFilterType = 2;
            mPresenter.getGoodsList(mCrtFilterType, mCurrentCategoryId);
            isShowFilterView(false);
            tvTitle.setText("库存不足");
        } else if (id == R.id.tv_title) {
            // Toggles the panel based on whether it is currently visible.
            if (llFilter.getVisibility() == View.GONE) {
                isShowFilterView(true);
            } else {
                isShowFilterView(false);
            }
        } else if (id == R.id.space) {
            isShowFilterView(false);
        } else if (id == R.id.tv_save_sort) {//保存排序
            // A request goes out only if something was dragged, but sort mode is left either way.
            // The list is not reloaded here, so the rows keep their on-screen order.
            if (mSortBody.listParam.size() > 0) {
                mPresenter.updateSort(RequestBodyUtils.getBeanRequestBody(mSortBody));
            }
            showEditGroup(false);

        } else if (id == R.id.tv_cancel_sort) {//取消排序
            // Cancel needs a confirmation. On confirm, sort mode ends and the list is reloaded
            // from the server to throw away the local reordering. mSortBody itself is only cleared
            // the next time sort mode is entered.
            new XPopup.Builder(this)
                    .asConfirm("是否退出排序？", "退出后不会保存此次排序的修改", "否", "是", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            showEditGroup(false);
                            mPresenter.getGoodsList(mCrtFilterType, mCurrentCategoryId);
                        }
                    }, null, false).bindLayout(R.layout.activity_popup)
                    .show();
        }
    }

    /**
     * true shows the panel with an up arrow on the title; false hides it with a down arrow.
     */
    private void isShowFilterView(boolean isFlag) {
        if (isFlag) {
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.ic_arrow_up), null);
            llFilter.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.ic_arrow_down), null);
            llFilter.setVisibility(View.GONE);
        }
    }

    /**
     * 进入排序后的视图变化
     *
     * @param flag
     */
    private void showEditGroup(boolean flag) {
        // Besides the visible changes, mIsInSortStatus is read by resultGetGoodsList, so goods
        // reloaded during sorting keep their sort handles.
        mIsInSortStatus = flag;//标记是否进入排序状态
        if (flag) {
            // Leaving the screen is blocked while sorting; the cancel and save buttons in
            // groupHandle take the place of the bottom bar.
            btn_back.setVisibility(View.GONE);
            mCallback.setIsCanDrag(true);//设置是否能拖拽
            groupHandle.setVisibility(View.VISIBLE);//底部按钮
            clBottom.setVisibility(View.GONE);//底部按钮
            tvTitle.setClickable(false);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            btn_back.setVisibility(View.VISIBLE);
            mCallback.setIsCanDrag(false);//设置是否能拖拽
            groupHandle.setVisibility(View.GONE);//底部按钮
            clBottom.setVisibility(View.VISIBLE);//底部按钮
            tvTitle.setClickable(true);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.ic_arrow_down), null);
        }
        for (SpecifyGoodsList.ListBean listBean : mGoodsList) {
            listBean.setShowSort(flag);
            mSimpleGoodsListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null list is ignored and the old rows stay. Otherwise the rows are replaced, and the
     * header shows the category name and count, for example "Drinks(3)".
     */
    @Override
    public void resultGetGoodsList(List<SpecifyGoodsList.ListBean> list) {
        if (list != null) {
            mGoodsList.clear();
            if (list.size() > 0) {
                tvGoodsCategory.setText(mCurrentCategory + "(" + list.size() + ")");
                mGoodsList.addAll(list);
                for (SpecifyGoodsList.ListBean listBean : mGoodsList) {
                    listBean.setShowSort(mIsInSortStatus);
                }
            } else {
                tvGoodsCategory.setText(mCurrentCategory + "(0)");
                // With no goods, an empty view with a message is set and the header shows "(0)".
                View view = LayoutInflater.from(context).inflate(R.layout.empty_goods_list, null);
                ((TextView) view.findViewById(R.id.tv_empty)).setText("该分类下没有商品");
                mSimpleGoodsListAdapter.setEmptyView(view);
            }
            mSimpleGoodsListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The categories are always cleared first. A non-empty result selects the first category and
     * shows "(0)" in the header until its goods arrive.
     */
    @Override
    public void resultGetCategoryList(List<CategoryList.ListBean> list) {
        mCategoryList.clear();
        if (list != null && list.size() > 0) {
            mIsEmptyStatus = false;
            mCurrentCategoryId = list.get(0).getId();
            mCurrentCategory = list.get(0).getGoodsCategoryName();
            tvGoodsCategory.setText(mCurrentCategory + "(0)");
            list.get(0).setSelect(true);
            mCategoryList.addAll(list);
        } else {
            // Empty status: one placeholder bean keeps the category column showing a single row,
            // and the goods are cleared under an empty view. Category taps, sorting and creating
            // goods are blocked while this flag is set.
            mIsEmptyStatus = true;
            tvGoodsCategory.setText("");
            mCategoryList.add(new CategoryList.ListBean());
            mSimpleGoodsCategoryAdapter.notifyDataSetChanged();
            View view = LayoutInflater.from(context).inflate(R.layout.empty_goods_list, null);
            mGoodsList.clear();
            mSimpleGoodsListAdapter.setEmptyView(view);
            mSimpleGoodsListAdapter.notifyDataSetChanged();
        }
        mSimpleGoodsCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * The bounds check stops a stale position from touching the list if it was reloaded in the
     * meantime.
     */
    @Override
    public void resultUpdateShelf(int position) {
        if (mGoodsList != null && mGoodsList.size() > position && mSimpleGoodsListAdapter != null) {
            // Under "all goods" the row stays in the list, so its flag is flipped locally, 1 to 0
            // and anything else to 1, and only that row is redrawn. Under the other filters the
            // item may no longer match, for example a goods item put back on shelf while viewing
            // off-shelf goods, so the list is reloaded instead.
            if (mCrtFilterType == 0) {
                if (mGoodsList.get(position).getUpShelf() == 1) {
                    mGoodsList.get(position).setUpShelf(0);
                } else {
                    mGoodsList.get(position).setUpShelf(1);
                }
                mSimpleGoodsListAdapter.notifyItemChanged(position);
            } else {
                mPresenter.getGoodsList(mCrtFilterType, mCurrentCategoryId);
            }
        }
        // The tab counts change with any shelf update, so they are refetched.
        mPresenter.getGoodsNum();
    }

    /**
     * Fills the three filter tab labels with their counts; a null body leaves the labels as they
     * are.
     */
    @Override
    public void resultGetGoodsNum(GoodsNum body) {
        if (body != null) {
            tvNotEnough.setText("库存不足(" + body.getInventoryShortage() + ")");
            tvAllGoods.setText("全部商品(" + body.getSum() + ")");
            tvOutShelf.setText("已下架(" + body.getOffShelf() + ")");
        }
    }

    /**
     * Body of the sort update request, passed whole to getBeanRequestBody when sorting is saved.
     */
    public static class SortBody {
        public List<Bean> listParam = new ArrayList<>();

        public static class Bean {
            public int sort;//排序值
            public String goodsId;//商品id
            public String goodsName;
        }
    }
}
