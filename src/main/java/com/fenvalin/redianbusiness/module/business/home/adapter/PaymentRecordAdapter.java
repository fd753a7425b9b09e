/*
 * Shows a mixed list of LayoutWrapper entries whose type field chooses the row kind.
 * getItemViewType returns that type to the framework, and onMyCreateViewHolder turns 0 into a date
 * holder and 1 into a detail holder. onBindViewHolder then passes the entry's data object to the
 * holder's own bindHolder, so each holder reads its own payload.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.adapter.BaseRecycleViewAdapter;
import com.fenvalin.redianbusiness.base.base.adapter.BaseViewHolder;
import com.fenvalin.redianbusiness.module.business.home.holder.PayRecordDateViewHolder;
import com.fenvalin.redianbusiness.module.business.home.holder.PayRecordDetailViewHolder;
import com.fenvalin.redianbusiness.module.entity.LayoutWrapper;

public class PaymentRecordAdapter extends BaseRecycleViewAdapter<BaseViewHolder, LayoutWrapper>{

    @Override
    public BaseViewHolder onMyCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only types 0 and 1 have a case here; any other type reaches the final return of null.
        switch (viewType) {
            case 0:
                return new PayRecordDateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_records, parent, false));

            case 1:
                return new PayRecordDetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_records_details, parent, false));

        }
        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Binding goes to the holder, which gets the context, the wrapped data object and the
        // position.
        if(null != holder){
            holder.bindHolder(context,lists.get(position).data,position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type stored on each wrapper must be 0 or 1 to match a case in onMyCreateViewHolder.
        return lists.get(position).type;
    }

}
