/*
 * Lists areas by name on a white background, showing the area with isSelect set in black and the
 * others in the normal text colour; setSelect moves that flag to a single area and redraws the
 * list.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.AreaBean;

public class AreaAdapter extends BaseQuickAdapter<AreaBean, BaseViewHolder> {

    public AreaAdapter() {
        super(R.layout.item_classify);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaBean item) {
        LinearLayout llitem = helper.getView(R.id.item);
        TextView tv = helper.getView(R.id.tv_classify);
        helper.setText(R.id.tv_classify, item.name);
        // The background is set on every bind, so it does not depend on what the recycled row last
        // showed.
        llitem.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        if (item.isSelect) {
            tv.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.color_text_normal));
        }
    }

    /**
     * Clears every flag, then sets the given one. If area is not in the list, nothing shows as
     * selected.
     */
    public void setSelect(AreaBean area) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).isSelect = false;
        }
        // A null area throws here, after all flags have already been cleared.
        area.isSelect = true;
        notifyDataSetChanged();
    }
}
