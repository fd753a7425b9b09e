/*
 * Binds a shop's goods into rows with image, name, price, sales and stock, an on-shelf state with
 * a toggle button, and an optional drag handle for reordering. Drag moves arrive through onMove
 * from the item touch helper callback. onMove swaps items, renumbers every item's sort value and
 * hands the whole list to an IMoveListener. Edit and shelf-toggle taps go to the adapter's
 * child-click listener.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.bisinuolan.app.frame.glide.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.CommonUtils;
import com.fenvalin.redianbusiness.base.widget.touch.RecycleItemTouchHelper;
import com.fenvalin.redianbusiness.module.entity.SpecifyGoodsList;

import java.util.Collections;
import java.util.List;

public class SimpleGoodsListAdapter extends BaseQuickAdapter<SpecifyGoodsList.ListBean, BaseViewHolder> implements RecycleItemTouchHelper.ItemTouchHelperCallback {

    /**
     * Three button backgrounds are built once and shared by every row: mDrawable1 is a red
     * outline, mDrawable2 a grey outline and mDrawable3 solid red. All have 4dp corners, and the
     * outlines are 0.5sp wide.
     */
    private final Drawable mDrawable1;
    private final Drawable mDrawable2;
    private final Drawable mDrawable3;
    private IMoveListener mIMoveListener;

    public SimpleGoodsListAdapter(@Nullable List<SpecifyGoodsList.ListBean> data) {
        super(R.layout.item_simple_goods_list, data);
        mDrawable1 = new DrawableCreator.Builder()
                .setCornersRadius(CommonUtils.dp2px(4))
                .setStrokeColor(Color.parseColor("#EA3130"))
                .setStrokeWidth(CommonUtils.sp2px(0.5f))
                .build();
        mDrawable2 = new DrawableCreator.Builder()
                .setCornersRadius(CommonUtils.dp2px(4))
                .setStrokeColor(Color.parseColor("#999999"))
                .setStrokeWidth(CommonUtils.sp2px(0.5f))
                .build();
        mDrawable3 = new DrawableCreator.Builder()
                .setCornersRadius(CommonUtils.dp2px(4))
                .setSolidColor(Color.parseColor("#EA3130"))
                .build();
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecifyGoodsList.ListBean item) {
        // Shop type 1 hides the sales and stock labels.
        if (item.getShopType() == 1) {
            helper.setVisible(R.id.tv_sales, false);
            helper.setVisible(R.id.tv_stock, false);
        } else {
            helper.setVisible(R.id.tv_sales, true);
            helper.setVisible(R.id.tv_stock, true);
        }
        helper.setText(R.id.tv_title, item.getGoodsName())
                .setText(R.id.tv_sales, "月售" + item.getSales())
                .setText(R.id.tv_stock, "库存" + item.getGoodsInventory());
        // A price of 12.5 shows as ¥ 12.5, and null leaves it blank.
        if (item.getPrice() != null) {
            helper.setText(R.id.tv_price, "¥ " + item.getPrice().toString());
        } else {
            helper.setText(R.id.tv_price, "");
        }
        TextView tvOff = helper.getView(R.id.tv_off);
        // upShelf 1 means listed. A listed, sold-out item in shop type 1 shows the 售罄 mask and a
        // solid red 置满 button. Any other listed item shows a grey 下架 button and no mask.
        // Everything else counts as delisted and gets an 已下架 mask and a red-outlined 上架 button.
        if (item.getUpShelf() == 1) {
            if (item.getShopType() == 1 && item.getIsSellOut() == 1) {
                helper.setText(R.id.tv_mask, "售罄");
                helper.setVisible(R.id.tv_mask, true);
                tvOff.setText("置满");
                tvOff.setTextColor(Color.WHITE);
                tvOff.setBackground(mDrawable3);
            } else {
                tvOff.setText("下架");
                helper.setVisible(R.id.tv_mask, false);
                tvOff.setTextColor(Color.parseColor("#999999"));
                tvOff.setBackground(mDrawable2);
            }
        } else {
            helper.setText(R.id.tv_mask, "已下架");
            helper.setVisible(R.id.tv_mask, true);
            tvOff.setText("上架");
            tvOff.setTextColor(Color.parseColor("#EA3130"));
            tvOff.setBackground(mDrawable1);
        }
        View view = helper.getView(R.id.group_handle);
        // In sort mode the drag icon replaces the group_handle button group.
        if (item.isShowSort()) {
            helper.setVisible(R.id.iv_sort, true);
            view.setVisibility(View.GONE);
        } else {
            helper.setVisible(R.id.iv_sort, false);
            view.setVisibility(View.VISIBLE);
        }
        GlideUtils.loadImage(mContext, helper.getView(R.id.iv_goods), item.getGoodsImg(), 0);
        helper.addOnClickListener(R.id.tv_edit, R.id.tv_off);
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        if (mData != null) {
            // Swapping updates the backing list, and notifyItemMoved animates the same move, so
            // the data and the screen stay in step.
            Collections.swap(mData, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);

            // After each move, every item's sort value is rewritten to its index. With A, B, C,
            // moving 0 to 1 gives B, A, C with sorts 0, 1, 2.
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setSort(i);
            }
            if (mIMoveListener != null) {
                // The listener receives the adapter's own list, so changes made to it affect what
                // is displayed.
                mIMoveListener.onChange(mData);
            }
        }
    }

    @Override
    public void onItemDelete(int position) {

    }

    /**
     * Optional; with no listener set, moves still reorder and renumber the data.
     */
    public void setIMoveListener(IMoveListener iMoveListener) {
        mIMoveListener = iMoveListener;
    }

    /**
     * Notified after each move with the reordered list.
     */
    public interface IMoveListener {
        void onChange(List<SpecifyGoodsList.ListBean> mData);
    }
}
