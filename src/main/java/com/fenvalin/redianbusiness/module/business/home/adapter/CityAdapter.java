/*
 * Renders CityBean rows whose background and text colour follow each item's isSelect flag, and
 * gives the list single selection. setSelect clears the flag on every loaded item, flags the given
 * bean and redraws all rows, so convert can repaint each row from the flags alone.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.CityBean;

public class CityAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {
    public CityAdapter() {
        super(R.layout.item_classify);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean item) {
        LinearLayout llClassify = helper.getView(R.id.item);
        TextView tvClassify = helper.getView(R.id.tv_classify);
        helper.setText(R.id.tv_classify, item.name);
        // The neutral background is applied before the branch, and both branches below set it
        // again along with the text colour.
        llClassify.setBackgroundColor(mContext.getResources().getColor(R.color.color_comment_bg));

        if (item.isSelect) {//选中
            llClassify.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tvClassify.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            llClassify.setBackgroundColor(mContext.getResources().getColor(R.color.color_comment_bg));
            tvClassify.setTextColor(mContext.getResources().getColor(R.color.color_text_normal));
        }
    }

    /**
     * If bean is not an element of getData(), every row is left unselected but the bean itself is
     * still flagged.
     */
    public void setSelect(CityBean bean) {
        for (int i = 0; i < getData().size(); i++) {
            CityBean city = getData().get(i);
            city.isSelect = false;
        }
        bean.isSelect = true;
        notifyDataSetChanged();
    }
}
