/*
 * Fills item_location_info rows from MapPoiInfo items: the place name goes to the title, the
 * address to the description, and a check image shows only when the item is flagged as selected.
 * setSelect keeps a single selection by clearing every flag in the data, setting the chosen item,
 * and redrawing the whole list.
 */
package com.fenvalin.redianbusiness.module.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.MapPoiInfo;

public class PoiListAdapter extends BaseQuickAdapter<MapPoiInfo, BaseViewHolder> {

    BaseViewHolder mHelper;

    public PoiListAdapter() {
        super(R.layout.item_location_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapPoiInfo item) {
        mHelper = helper;
        // An empty name or address clears that text view.
        if (!TextUtils.isEmpty(item.poiInfo.name)) {
            helper.setText(R.id.title,  item.poiInfo.name);
        } else {
            helper.setText(R.id.title, "");
        }
        if (!TextUtils.isEmpty(item.poiInfo.address)) {
            helper.setText(R.id.desc, item.poiInfo.address);
        } else {
            helper.setText(R.id.desc, "");
        }
        // Rows are reused, so visibility is set in both branches.
        if (item.isSelect) {
            helper.setVisible(R.id.image, true);
        } else {
            helper.setVisible(R.id.image, false);
        }
    }


    /**
     * 设置选项被选中
     *
     * @param item
     */
    public void setSelect(MapPoiInfo item) {
        // Clears every flag first, so a previously chosen row loses its image after the redraw.
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).isSelect = false;
        }
        // If the item is not in the adapter's data, no row shows as selected.
        item.isSelect = true;
        notifyDataSetChanged();
    }
}
