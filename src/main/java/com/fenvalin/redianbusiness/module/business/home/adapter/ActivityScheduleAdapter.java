/*
 * Binds each reduction to a row showing its description, received count and remaining count,
 * falling back to the layout's own title when there is no description.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.Reduction;

public class ActivityScheduleAdapter extends BaseQuickAdapter<Reduction, BaseViewHolder> {

    public ActivityScheduleAdapter() {
        super(R.layout.item_activity_schedule);
    }

    @Override
    protected void convert(BaseViewHolder helper, Reduction reduction) {
        // An empty description shows the title text that the layout defines.
        TextView title = helper.getView(R.id.tv_title);
        // The view tag, keyed by the title's id, keeps the layout text from the first bind, so a
        // recycled row that showed a description can still be reset to it.
        if(title.getTag(R.id.tv_title) == null){
            title.setTag(R.id.tv_title, title.getText());
        }
        if(!TextUtils.isEmpty(reduction.couponDesc)){
            helper.setText(R.id.tv_title,reduction.couponDesc);
        }else{
            helper.setText(R.id.tv_title,(CharSequence) title.getTag(R.id.tv_title));
        }
        // Prepending "" turns these numbers into text; an int passed on its own would be taken as
        // a string resource id.
        helper.setText(R.id.tv_get_num,""+reduction.receivedQuantity);
        helper.setText(R.id.tv_surplus_num,""+reduction.residueQuantity);

    }

}
