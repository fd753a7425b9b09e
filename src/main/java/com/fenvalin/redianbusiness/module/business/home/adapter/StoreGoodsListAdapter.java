/*
 * Lists goods for one of four status tabs, chosen by mFilterType (0 to 3). convert fills the name,
 * sale period, stock and both prices, then shows or hides buttons, badges and the sort handle for
 * the current tab. In the on-sale tab, the shelf state (upShelf) and source decide whether the row
 * offers take-off, put-on with edit, or view only. The class also implements the drag callback:
 * onMove swaps rows, renumbers every item's sort field and hands the whole list to IMoveListener.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bisinuolan.app.frame.glide.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.CommonUtils;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.base.widget.touch.RecycleItemTouchHelper;
import com.fenvalin.redianbusiness.module.entity.StoreGoodsList;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

/**
 * 抢购列表
 */
public class StoreGoodsListAdapter extends BaseQuickAdapter<StoreGoodsList.Goods, BaseViewHolder> implements RecycleItemTouchHelper.ItemTouchHelperCallback {

    /**
     * Notified after each drag step with the reordered data; it may stay null, in which case
     * reordering only updates the adapter.
     */
    private IMoveListener mIMoveListener;
    /**
     * Defaults to 0, the applying tab, until setFilterType is called.
     */
    int mFilterType;
    private final Drawable mDrawable1 = new DrawableCreator.Builder()
            .setCornersRadius(CommonUtils.dp2px(4))
            .setStrokeColor(Color.parseColor("#EA3130"))
            .setStrokeWidth(CommonUtils.sp2px(0.5f))
            .build();

    /**
     * Grey 0.5sp outline with 4dp corners, built once and reused as the background of the take-off
     * button on every on-sale row.
     */
    private final Drawable mDrawable2 = new DrawableCreator.Builder()
            .setCornersRadius(CommonUtils.dp2px(4))
            .setStrokeColor(Color.parseColor("#999999"))
            .setStrokeWidth(CommonUtils.sp2px(0.5f))
            .build();

    public StoreGoodsListAdapter(@Nullable List<StoreGoodsList.Goods> data) {
        super(R.layout.item_store_goods, data);
    }


    /**
     * Only stores the tab. Rows already bound keep their old layout until the caller refreshes the
     * data or notifies the adapter.
     */
    public void setFilterType(int filterType) {
        mFilterType = filterType;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreGoodsList.Goods item) {
        helper.setText(R.id.tv_goods_name, item.goodsName);
        // The reason text is set when present and cleared otherwise. Its visibility is set per tab further down.
        if (!TextUtils.isEmpty(item.refuseCause)) {
            helper.setText(R.id.tv_refuse_reason, "拒绝原因：" + item.refuseCause);
        } else {
            helper.setText(R.id.tv_refuse_reason, "");
        }
        // startTime and endTime are parsed as longs before formatting, so a null or non-numeric
        // value throws NumberFormatException during binding.
        helper.setText(R.id.tv_sales_time, "活动时间：" + DataUtil.getDateBy9(Long.parseLong(item.sellTime.startTime)) + " 至 " + DataUtil.getDateBy9(Long.parseLong(item.sellTime.endTime)));

        TextView tv_inventory = helper.getView(R.id.tv_inventory);
        TextView tv_putaway = helper.getView(R.id.tv_putaway);
        TextView tv_edit = helper.getView(R.id.tv_edit);
        TextView tv_refuse_reason = helper.getView(R.id.tv_refuse_reason);

        TextView tvMemberPriceTips = helper.getView(R.id.tv_member_price_tips);
        TextView tvMemberPrice = helper.getView(R.id.tv_member_price);
        TextView tvNotMemberPriceTips = helper.getView(R.id.tv_not_member_price_tips);
        TextView tvNotMemberPrice = helper.getView(R.id.tv_not_member_price);

        tv_inventory.setText("库存" + item.goodsInventory);


        // A zero price, compared by value so that 0 and 0.00 both match, shows the free label
        // without the currency sign; any other price is printed with two decimals, e.g. 12.5
        // becomes "12.50".
        if (item.memberPrice != null) {
            if (item.memberPrice.compareTo(BigDecimal.ZERO) == 0) {
                tvMemberPriceTips.setText("会员价");
                tvMemberPrice.setText("免费");
            } else {
                tvMemberPriceTips.setText("会员价 ¥");
                tvMemberPrice.setText(String.format("%.2f", item.memberPrice));
            }
            tvMemberPrice.setVisibility(View.VISIBLE);
            tvMemberPriceTips.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the member price's space in the layout, while a missing non-member
            // price below uses GONE and collapses.
            tvMemberPrice.setVisibility(View.INVISIBLE);
            tvMemberPriceTips.setVisibility(View.INVISIBLE);
        }


        if (item.notMemberPrice != null) {
            if (item.notMemberPrice.compareTo(BigDecimal.ZERO) == 0) {
                tvNotMemberPriceTips.setText("非会员价");
                tvNotMemberPrice.setText("免费");
            } else {
                tvNotMemberPriceTips.setText("非会员价 ¥");
                tvNotMemberPrice.setText(String.format("%.2f", item.notMemberPrice));
            }
            tvNotMemberPrice.setVisibility(View.VISIBLE);
            tvNotMemberPriceTips.setVisibility(View.VISIBLE);
        } else {
            tvNotMemberPrice.setVisibility(View.GONE);
            tvNotMemberPriceTips.setVisibility(View.GONE);
        }

        if (mFilterType == 0) {/*申请中*/
            helper.setVisible(R.id.tv_platform, false);
            helper.setVisible(R.id.tv_sold_out, false);
            tv_putaway.setVisibility(View.GONE);
            tv_edit.setVisibility(View.GONE);
            tv_inventory.setVisibility(View.INVISIBLE);
            // The applying tab shows no action buttons and hides stock and reason but keeps their
            // space.
            tv_refuse_reason.setVisibility(View.INVISIBLE);

        } else if (mFilterType == 1) {//在售
            tv_putaway.setVisibility(View.VISIBLE);
            tv_inventory.setVisibility(View.VISIBLE);
            tv_refuse_reason.setVisibility(View.GONE);

            // Sort mode shows only the drag handle and hides both buttons, so no shelf action can
            // be tapped while reordering.
            if (item.showSort) {
                helper.setVisible(R.id.iv_sort, true);
                tv_putaway.setVisibility(View.GONE);
                tv_edit.setVisibility(View.GONE);
            } else {
                helper.setVisible(R.id.iv_sort, false);
                if (item.upShelf == 1) {/*上架*/
                    // An item on the shelf with source 2 offers only a view action; other on-shelf
                    // items offer take-off, drawn grey with the shared outline.
                    if (item.source == 2) {//分销 不能编辑，只能查看
                        tv_putaway.setVisibility(View.GONE);
                        tv_edit.setVisibility(View.VISIBLE);
                        tv_edit.setText("查看");
                    } else {
                        tv_putaway.setVisibility(View.VISIBLE);
                        tv_putaway.setText("下架");
                        tv_edit.setVisibility(View.GONE);
                        tv_putaway.setTextColor(Color.parseColor("#999999"));
                        tv_putaway.setBackground(mDrawable2);
                    }
                    helper.setVisible(R.id.tv_sold_out, false);
                } else {
                    // An item off the shelf always shows the edit view and the sold-out badge;
                    // with source 2 the edit view reads as view only, otherwise put-on is shown
                    // white on bg_login next to edit.
                    tv_edit.setVisibility(View.VISIBLE);
                    if (item.source == 2) {
                        tv_putaway.setVisibility(View.GONE);
                        tv_edit.setText("查看");
                    } else {
                        tv_putaway.setVisibility(View.VISIBLE);
                        tv_putaway.setText("上架");
                        tv_edit.setText("编辑");
                        tv_putaway.setTextColor(Color.WHITE);
                        tv_putaway.setBackground(mContext.getResources().getDrawable(R.drawable.bg_login));
                    }
                    helper.setVisible(R.id.tv_sold_out, true);
                }
            }

            // The platform badge marks source 2 items in both the on-sale and the off-shelf tabs.
            if (item.source == 2) {//分销 不能编辑，只能查看
                helper.setVisible(R.id.tv_platform, true);
            } else {
                helper.setVisible(R.id.tv_platform, false);
            }

        } else if (mFilterType == 2) {//拒绝

            // The rejected tab shows edit and the refuse reason, whose text was set or cleared
            // above.
            helper.setVisible(R.id.tv_platform, false);
            helper.setVisible(R.id.tv_sold_out, false);
            tv_putaway.setVisibility(View.GONE);
            tv_edit.setVisibility(View.VISIBLE);
            tv_inventory.setVisibility(View.INVISIBLE);
            tv_refuse_reason.setVisibility(View.VISIBLE);
        } else if (mFilterType == 3) {//已下架
            if (item.source == 2) {//分销 不能编辑，只能查看
                helper.setVisible(R.id.tv_platform, true);
            } else {
                helper.setVisible(R.id.tv_platform, false);
            }
            helper.setVisible(R.id.tv_sold_out, false);
            tv_putaway.setVisibility(View.GONE);
            tv_edit.setVisibility(View.GONE);
            tv_inventory.setVisibility(View.GONE);
            tv_refuse_reason.setVisibility(View.GONE);
        }


        // A placeholder of 0 is passed for the goods image.
        GlideUtils.loadImage(mContext, helper.getView(R.id.iv_goods), item.goodsImg, 0);

        // Both buttons are registered on every row, even when hidden, so the click handler must
        // not assume a button was visible for the tab.
        helper.addOnClickListener(R.id.tv_edit, R.id.tv_putaway);
    }

    @Override
    public void onItemDelete(int pos) {

    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        // Each swap renumbers sort from 0 upward. For example, with [A, B, C] a call of onMove(1,
        // 2) gives [A, C, B] with sort values 0, 1 and 2, and the listener then receives the full
        // list.
        if (mData != null) {
            Collections.swap(mData, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);

            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).sort = i;
            }

            if (mIMoveListener != null) {
                mIMoveListener.onChange(mData);
            }
        }
    }

    public void setIMoveListener(IMoveListener iMoveListener) {
        mIMoveListener = iMoveListener;
    }

    /**
     * Receives the adapter's own data list after each move, not a copy.
     */
    public interface IMoveListener {
        void onChange(List<StoreGoodsList.Goods> data);
    }
}
