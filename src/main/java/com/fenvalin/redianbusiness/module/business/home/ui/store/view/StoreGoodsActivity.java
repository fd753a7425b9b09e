/*
 * Shows a store's goods list for one review status and lets the user switch status tabs, toggle an
 * item's shelf state, open an item for editing and reorder items by dragging. Each user action
 * calls the presenter, and the results come back through the getGoodsListSuccess,
 * getGoodsNumSuccess and updateShelfSuccess callbacks, which refill the list, the tab counts or a
 * single row. mGoodsList is the list instance given to the adapter, so editing it in place and
 * then calling notify redraws the rows. Tapping tv_sort starts a sort session and clears
 * listParam. The adapter's move listener then records each moved item's id and sort value there,
 * and tv_save_sort sends the recorded entries to the presenter. An RxBus event with key
 * "update_store_goods" reloads both the counts and the list.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.view;

import android.content.Intent;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.rx.RxBus;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.base.widget.touch.RecycleItemTouchHelper;
import com.fenvalin.redianbusiness.module.business.home.adapter.StoreGoodsListAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.store.contract.IStoreGoodsContract;
import com.fenvalin.redianbusiness.module.business.home.ui.store.presenter.StoreGoodsPresenter;
import com.fenvalin.redianbusiness.module.entity.StoreGoodsList;
import com.fenvalin.redianbusiness.module.entity.StoreGoodsNum;
import com.fenvalin.redianbusiness.module.entity.StoreGoodsSort;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class StoreGoodsActivity extends BaseMVPActivity<StoreGoodsPresenter> implements IStoreGoodsContract.View {
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R2.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R2.id.group_handle)
    Group groupHandle;
    @BindView(R2.id.cl_bottom)
    View clBottom;
    @BindView(R2.id.tv_check_pass)
    TextView mTvCheckPass;
    @BindView(R2.id.tv_checking)
    TextView mTvChecking;
    @BindView(R2.id.tv_check_refuse)
    TextView mTvCheckRefuse;
    @BindView(R2.id.tv_overdue)
    TextView mTvOverDue;

    /**
     * Backing list shared with mGoodsAdapter: it is passed to the adapter's constructor and to
     * setNewData. The row positions in the click and shelf callbacks index into this list.
     */
    private List<StoreGoodsList.Goods> mGoodsList = new ArrayList<>();
    StoreGoodsListAdapter mGoodsAdapter;
    /**
     * Drag callback. showEditGroup turns dragging on when sort mode starts and off when it ends.
     */
    private RecycleItemTouchHelper mCallback;
    private boolean mIsInSortStatus;
    /**
     * 1：审核通过
     * 0：审核中
     * 2：审核拒绝
     * 3：已过期
     */
    int filterType = 1;
    /**
     * Sort changes recorded in the current sort session, one entry per goodsId. Cleared when sort
     * mode starts, and sent by tv_save_sort only when it is not empty.
     */
    public List<StoreGoodsSort> listParam = new ArrayList<>();

    @Override
    protected StoreGoodsPresenter createPresenter() {
        return new StoreGoodsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return com.fenvalin.redianbusiness.base.R.layout.activity_store_goods;
    }

    @Override
    protected void initView() {
        // Creates the adapter over mGoodsList and attaches drag handling to rvGoods. mGoodsAdapter
        // stays null until this runs, and initListener dereferences it.
        super.initView();
        //初始化
        mGoodsAdapter = new StoreGoodsListAdapter(mGoodsList);
        rvGoods.setAdapter(mGoodsAdapter);
        //拖拽布局
        mCallback = new RecycleItemTouchHelper(mGoodsAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(mCallback);
        //将mCallback交给ItemTouchHelper管理
        itemTouchHelper.attachToRecyclerView(rvGoods);
    }


    @Override
    protected void initListener() {
        // Each time the adapter reports a reordered list, every item's current goodsId, sort and
        // name is merged into listParam. An entry with the same goodsId is updated; otherwise a
        // new entry is appended, so each id appears once. Example: listParam holds [A sort 3] and
        // a move reports [B sort 1, A sort 2]. B is not found and is appended, A is found at index
        // 0 and updated, giving [A sort 2, B sort 1].
        mGoodsAdapter.setIMoveListener(new StoreGoodsListAdapter.IMoveListener() {
            @Override
            public void onChange(List<StoreGoodsList.Goods> mData) {
                //记录排序参数
                if (mData != null) {
                    for (int i = 0; i < mData.size(); i++) {
                        StoreGoodsList.Goods goods = mData.get(i);
                        StoreGoodsSort sort = null;
                        int index = 0;
                        for (int j = 0; j < listParam.size(); j++) {
                            StoreGoodsSort goodsSort = listParam.get(j);
                            if (goodsSort.goodsId.equals(goods.goodsId)) {
                                sort = goodsSort;
                                index = j;
                                break;
                            }
                        }
                        if (sort == null) {
                            sort = new StoreGoodsSort();
                            sort.goodsId = goods.goodsId;
                            sort.sort = goods.sort;
                            sort.goodsName = goods.goodsName;
                            listParam.add(sort);
                        } else {
                            listParam.get(index).goodsId = goods.goodsId;
                            listParam.get(index).sort = goods.sort;
                            listParam.get(index).goodsName = goods.goodsName;
                        }

                    }
                }
            }
        });
        // tv_edit opens CreateStoreGoodsActivity with the item's id and source. tv_putaway asks
        // the presenter to set upShelf to 1 when it is 0, and to 0 for any other value. The row
        // position is passed along so updateShelfSuccess can update that row.
        mGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == com.fenvalin.redianbusiness.base.R.id.tv_edit) {
                    Intent intent = new Intent(StoreGoodsActivity.this, CreateStoreGoodsActivity.class);
                    intent.putExtra("goods_id", mGoodsList.get(position).goodsId);
                    intent.putExtra("platform_label", mGoodsList.get(position).source);
                    startActivity(intent);
                } else if (view.getId() == com.fenvalin.redianbusiness.base.R.id.tv_putaway) {
                    if (mGoodsList.get(position).upShelf == 0) {
                        mPresenter.updateShelf(mGoodsList.get(position).goodsId, 1, position);
                    } else {
                        mPresenter.updateShelf(mGoodsList.get(position).goodsId, 0, position);
                    }
                }
            }
        });

        // Only RxBusInfo events keyed "update_store_goods" act here. They reload the tab counts
        // and the list for the current filterType. Other keys are ignored.
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusInfo>() {
                    @Override
                    public void accept(RxBusInfo info) throws Exception {
                        if ("update_store_goods".equals(info.getKey())) {
                            mPresenter.getGoodsNum();
                            mPresenter.getGoodsList(filterType);
                        }
                    }
                }));

    }

    @Override
    protected void initData() {
        // The first load uses the initial filterType of 1, the audit-passed tab.
        mPresenter.getGoodsList(filterType);
        mPresenter.getGoodsNum();
    }

    @OnClick({R2.id.iv_back, R2.id.tv_title, R2.id.tv_cancel_sort, R2.id.tv_save_sort,
            R2.id.tv_sort, R2.id.tv_create_goods, R2.id.space, R2.id.tv_check_pass, R2.id.tv_checking,
            R2.id.tv_check_refuse, R2.id.tv_overdue})
    public void onClick(View view) {
        // Single handler for every id listed in @OnClick, branching on the clicked view's id.
        if (view.getId() == com.fenvalin.redianbusiness.base.R.id.iv_back) {
            finish();
        } else if (view.getId() == com.fenvalin.redianbusiness.base.R.id.tv_title) {
            // The counts are refreshed on every title tap, whether the dropdown is about to open
            // or close.
            mPresenter.getGoodsNum();
            if (llFilter.getVisibility() == View.GONE) {
                isShowFilterView(true);
            } else {
                isShowFilterView(false);
            }

        } else if (view.getId() == com.fenvalin.redianbusiness.base.R.id.tv_sort) {
            // Sort mode is refused with a toast when the list has nothing to reorder.
            if (mGoodsList.size() == 0) {
                ToastUtils.showShort("请先新建商品");
                return;
            }
            // Starting a new session discards entries recorded in an earlier one.
            listParam.clear();
            if (mGoodsList != null && mGoodsList.size() > 0) {
                for (StoreGoodsList.Goods goods : mGoodsList) {
                    goods.showSort = true;
                    mGoodsAdapter.notifyDataSetChanged();
                }
            }
            showEditGroup(true);
        } else if (view.getId() == com.fenvalin.redianbusiness.base.R.id.tv_create_goods) {
            this.startActivity(CreateStoreGoodsActivity.class);
        } else if (view.getId() == com.fenvalin.redianbusiness.base.R.id.tv_save_sort) {
            // The recorded order is sent only if at least one move happened. Sort mode is left
            // right away either way, without waiting for the presenter's result.
            if (listParam.size() > 0) {
                mPresenter.updateSort(listParam);
            }
            showEditGroup(false);
        } else if (view.getId() == com.fenvalin.redianbusiness.base.R.id.tv_cancel_sort) {
            // Asks for confirmation before leaving sort mode. On confirm, the list for the current
            // filter is reloaded, so getGoodsListSuccess replaces the dragged order. listParam is
            // left untouched until the next tv_sort clears it.
            new XPopup.Builder(this)
                    .asConfirm("是否退出排序？", "退出后不会保存此次排序的修改",
                            "否", "是",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    showEditGroup(false);
                                    mPresenter.getGoodsList(filterType);
                                }
                            }, null, false)
                    .bindLayout(com.fenvalin.redianbusiness.base.R.layout.activity_popup)
                    .show();
        } else if (view.getId() == com.fenvalin.redianbusiness.base.R.id.space) {
            // Tapping the space area outside the dropdown closes it.
            isShowFilterView(false);
        } else if (view.getId() == com.fenvalin.redianbusiness.base.R.id.tv_check_pass) {
            //审核通过
            filterType = 1;
            // Each tab sets filterType before loading, so later reloads, RxBus refreshes and shelf
            // callbacks use the new filter. clBottom is shown for filter 1 and hidden for filters
            // 0, 2 and 3.
            mPresenter.getGoodsList(filterType);
            isShowFilterView(false);
            tvTitle.setText("审核通过");
            clBottom.setVisibility(View.VISIBLE);
        } else if (view.getId() == com.fenvalin.redianbusiness.base.R.id.tv_checking) {
            //审核中
            filterType = 0;
            mPresenter.getGoodsList(filterType);
            isShowFilterView(false);
            tvTitle.setText("审核中");
            clBottom.setVisibility(View.GONE);
        } else if (view.getId() == com.fenvalin.redianbusiness.base.R.id.tv_check_refuse) {
            //审核拒绝
            filterType = 2;
            mPresenter.getGoodsList(filterType);
            isShowFilterView(false);
            tvTitle.setText("审核拒绝");
            clBottom.setVisibility(View.GONE);
        } else if (view.getId() == com.fenvalin.redianbusiness.base.R.id.tv_overdue) {
            //已过期
            filterType = 3;
            mPresenter.getGoodsList(filterType);
            isShowFilterView(false);
            tvTitle.setText("已过期");
            clBottom.setVisibility(View.GONE);
        }

    }

    /**
     * Shows or hides the status dropdown and swaps the title's right-hand icon between the up
     * arrow (open) and the down arrow (closed).
     */
    private void isShowFilterView(boolean isShow) {
        if (isShow) {
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    context.getResources().getDrawable(com.fenvalin.redianbusiness.base.R.mipmap.ic_arrow_up), null);
            llFilter.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    context.getResources().getDrawable(com.fenvalin.redianbusiness.base.R.mipmap.ic_arrow_down), null);
            llFilter.setVisibility(View.GONE);

        }
    }

    /**
     * 是否排序状态
     *
     * @param isInSortStatus
     */
    private void showEditGroup(boolean isInSortStatus) {
        // In sort mode the back button and bottom bar are hidden, the group_handle views are
        // shown, and the title is made unclickable with its arrow removed, so the dropdown cannot
        // open. Leaving sort mode restores all of these and shows clBottom whatever the current
        // filter is.
        mIsInSortStatus = isInSortStatus;
        if (isInSortStatus) {
            ivBack.setVisibility(View.GONE);
            mCallback.setIsCanDrag(true);
            groupHandle.setVisibility(View.VISIBLE);
            clBottom.setVisibility(View.GONE);
            tvTitle.setClickable(false);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            ivBack.setVisibility(View.VISIBLE);
            mCallback.setIsCanDrag(false);
            groupHandle.setVisibility(View.GONE);
            clBottom.setVisibility(View.VISIBLE);
            tvTitle.setClickable(true);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    context.getResources().getDrawable(com.fenvalin.redianbusiness.base.R.mipmap.ic_arrow_down), null);
        }
        // Copies the sort-mode flag into every item's showSort so the adapter redraws each row for
        // the current mode.
        if (mGoodsList != null && mGoodsList.size() > 0) {
            for (StoreGoodsList.Goods goods : mGoodsList) {
                goods.showSort = isInSortStatus;
                mGoodsAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void getGoodsListSuccess(boolean success, StoreGoodsList result) {
        // A failed call, a null result or an empty list all take the empty branch. That branch
        // clears mGoodsList and the adapter's data, then shows an empty view with a no-goods
        // message. On success the same list instance is refilled and the adapter is told the
        // current filter.
        if (success && result != null && !CollectionUtil.isEmptyOrNull(result.list)) {
            mGoodsList.clear();
            mGoodsList.addAll(result.list);
            mGoodsAdapter.setNewData(mGoodsList);
            mGoodsAdapter.setFilterType(filterType);
        } else {
            View emptyView = LayoutInflater.from(context)
                    .inflate(com.fenvalin.redianbusiness.base.R.layout.empty_goods_list, null);
            ((TextView) emptyView.findViewById(com.fenvalin.redianbusiness.base.R.id.tv_empty)).setText("暂无商品");
            mGoodsList.clear();
            mGoodsAdapter.getData().clear();
            mGoodsAdapter.setEmptyView(emptyView);
            rvGoods.setAdapter(mGoodsAdapter);
        }
    }

    @Override
    public void getGoodsNumSuccess(boolean success, StoreGoodsNum result) {
        // Each tab label is the status name followed by its count in parentheses. For example, an
        // auditPass of 5 gives "审核通过(5)". A failed call leaves the previous labels unchanged.
        if (success && result != null) {
            mTvCheckPass.setText("审核通过(" + result.auditPass + ")");
            mTvChecking.setText("审核中(" + result.audit + ")");
            mTvCheckRefuse.setText("审核拒绝(" + result.auditRefuse + ")");
            mTvOverDue.setText("已过期(" + result.expired + ")");
        }
    }

    @Override
    public void updateSortSuccess(boolean success) {
    }

    @Override
    public void updateShelfSuccess(boolean success, int position) {
        // Nothing happens if the call failed or the position is no longer inside mGoodsList. On
        // the audit-passed tab, the row's upShelf is flipped locally (1 becomes 0, any other value
        // becomes 1) and only that row is redrawn. On the other tabs the whole list is reloaded
        // instead.
        if (success && mGoodsList != null && mGoodsList.size() > position && mGoodsAdapter != null) {
            if (filterType == 1) {
                if (mGoodsList.get(position).upShelf == 1) {
                    mGoodsList.get(position).upShelf = 0;
                } else {
                    mGoodsList.get(position).upShelf = 1;
                }
                mGoodsAdapter.notifyItemChanged(position);
            } else {
                mPresenter.getGoodsList(filterType);
            }

        }
    }
}
