/*
 * Shows store labels as selectable rows reusing the bank-selection row layout. Each row shows the
 * label text and sets the checkmark's selected state from the item's flag. setSelect flips that
 * flag, and because it never clears other labels, several can be selected at once.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.StoreLabel;

public class StoreLabelAdapter extends BaseQuickAdapter<StoreLabel, BaseViewHolder> {

    public StoreLabelAdapter() {
        super(R.layout.item_bank_select);
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreLabel item) {
        // An empty label is set to "" explicitly so that a recycled row does not keep earlier
        // text.
        if (!TextUtils.isEmpty(item.label)) {
            holder.setText(R.id.tv_bank_name, item.label);
        } else {
            holder.setText(R.id.tv_bank_name, "");
        }

        ImageView iv_select = holder.getView(R.id.iv_select);
        if (item.selected) {
            iv_select.setSelected(true);
        } else {
            iv_select.setSelected(false);
        }

        holder.addOnClickListener(R.id.iv_select);
    }

    /**
     * Toggles the given object in place and redraws every row, so the label must be one of this
     * adapter's items for the change to show.
     */
    public void setSelect(StoreLabel label) {
        label.selected = !label.selected;
        notifyDataSetChanged();
    }
}
