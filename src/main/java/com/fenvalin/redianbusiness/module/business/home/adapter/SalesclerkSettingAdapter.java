/*
 * Binds a two-level clerk permission menu. Each top-level ClerkMenuNode row shows a title and a
 * switch, and nests a SalesclerkSettingDetailAdapter for its children. Tapping a child switch
 * flips that node's enable flag in place, refreshes the child row and posts an RxBus
 * "update_setting_status" event with the parent position, child position and node. Top-level
 * switch taps go to the host as child clicks. The adapter and sb fields hold the most recently
 * bound row, which updateChildren and update then act on.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;

import com.bisinuolan.app.frame.rx.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.module.entity.SalesclerkAuthorityMenu;

public class SalesclerkSettingAdapter extends BaseQuickAdapter<SalesclerkAuthorityMenu.ClerkMenuNode, BaseViewHolder> {

    /**
     * Reassigned on every convert, so it points to the nested adapter of the row bound last; it
     * stays null until the first bind.
     */
    private SalesclerkSettingDetailAdapter adapter;
    private Switch sb;

    public SalesclerkSettingAdapter() {
        super(R.layout.item_salesclerk_setting);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SalesclerkAuthorityMenu.ClerkMenuNode item) {

        if (!TextUtils.isEmpty(item.name)) {
            helper.setText(R.id.tv_title, item.name);
        } else {
            helper.setText(R.id.tv_title, "");
        }


        // Top-level switch taps reach only the host's child-click listener; this class does not
        // change item.enable for them.
        helper.addOnClickListener(R.id.switch_thumb);
        sb = helper.getView(R.id.switch_thumb);
        // Checked only when enable is 1; any other value shows the switch off.
        if (item.enable == 1) {
            sb.setChecked(true);
        } else {
            sb.setChecked(false);
        }

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        adapter = new SalesclerkSettingDetailAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        // The nested adapter shows item.children, so the listener below edits the same node
        // objects it draws.
        adapter.setNewData(item.children);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.switch_tb) {
                    // Takes the node from item.children at the tapped index, which is the list
                    // given to setNewData just above.
                    SalesclerkAuthorityMenu.ClerkMenuNode clerkMenuNode = item.children.get(position);
                    if (clerkMenuNode.enable == 1) {
                        clerkMenuNode.enable = 0;
                    } else {
                        clerkMenuNode.enable = 1;
                    }

                    // Refreshes only the tapped child row, with the node as payload.
                    adapter.notifyItemChanged(position, clerkMenuNode);

                    // getAdapterPosition gives the parent row's current position, or
                    // RecyclerView.NO_POSITION (-1) if it has no position at that moment.
                    RxBus.getDefault().post(new RxBusInfo("update_setting_status", helper.getAdapterPosition(), position, clerkMenuNode));
                }
            }
        });

    }

    /**
     * Refreshes a child row of the nested adapter held in the field, which is the one from the row
     * bound last.
     */
    public void updateChildren(int position, SalesclerkAuthorityMenu.ClerkMenuNode payLoad) {
        adapter.notifyItemChanged(position, payLoad);
    }

    /**
     * Rebinds every top-level row, then tells the last stored nested adapter to redraw.
     */
    public void update() {
        notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }
}
