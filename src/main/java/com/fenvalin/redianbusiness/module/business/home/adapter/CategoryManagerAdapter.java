/*
 * Lists goods categories for management and passes edit taps through the child click listener.
 * When the drag helper reports a move, the adapter reorders the list, resets every item's sort
 * value to its index and hands the whole list to IMoveListener.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.widget.touch.RecycleItemTouchHelper;
import com.fenvalin.redianbusiness.module.entity.CategoryList;

import java.util.Collections;
import java.util.List;

public class CategoryManagerAdapter extends BaseQuickAdapter<CategoryList.ListBean, BaseViewHolder> implements RecycleItemTouchHelper.ItemTouchHelperCallback {

    private IMoveListener mIMoveListener;

    public CategoryManagerAdapter(@Nullable List<CategoryList.ListBean> data, IMoveListener listener) {
        super(R.layout.item_class_manager, data);
        mIMoveListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryList.ListBean item) {
        helper.setText(R.id.tv_title, item.getGoodsCategoryName());
        helper.addOnClickListener(R.id.tv_edit,R.id.iv_edit);
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        if (mData != null) {
            // Swaps just the two given positions; the items between them do not shift.
            Collections.swap(mData, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);

            // Sort values are rewritten from the new order: after swapping positions 0 and 1 of
            // three items, the items are numbered 0, 1 and 2 in their new places.
            for(int i=0; i<mData.size(); i++) {
                mData.get(i).setSort(i);
            }

            if (null != mIMoveListener) {
                mIMoveListener.onMove(mData);
            }
        }
    }

    @Override
    public void onItemDelete(int position) {

    }

    public interface IMoveListener {
        void onMove(List<CategoryList.ListBean> data);
    }

}
