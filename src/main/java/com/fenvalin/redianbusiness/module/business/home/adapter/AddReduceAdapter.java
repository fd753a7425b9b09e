/*
 * Edits full-reduction rules: each row has a threshold amount field and a reduction amount field.
 * Every edit is reported to the listener for that field with the trimmed text and the row's
 * current position. Each field keeps its own watcher in a view tag, so rebinding a recycled row
 * removes the old watcher before new text is set.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.Reduction;

public class AddReduceAdapter extends BaseQuickAdapter<Reduction, BaseViewHolder> {

    /**
     * Trimmed text of the last edit in any row, shared by all rows.
     */
    String dMoney, sMoney;

    public AddReduceAdapter() {
        super(R.layout.item_add_reduce);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Reduction item) {

        final EditText doorMoney = helper.getView(R.id.edt_doorsill_money);
        final EditText subMoney = helper.getView(R.id.edt_subtract_money);

        // The tag keyed by the field's id holds the watcher added at the last bind. Removing it
        // first keeps the setText calls below from reporting bound values as edits, and stops the
        // previous row's watcher from firing on this row.
        Object oldDoorWatcher = doorMoney.getTag(R.id.edt_doorsill_money);
        if (oldDoorWatcher instanceof TextWatcher) {
            doorMoney.removeTextChangedListener((TextWatcher) oldDoorWatcher);
        }
        Object oldSubWatcher = subMoney.getTag(R.id.edt_subtract_money);
        if (oldSubWatcher instanceof TextWatcher) {
            subMoney.removeTextChangedListener((TextWatcher) oldSubWatcher);
        }

        // A missing amount clears the field, so a recycled row does not show another row's value,
        // and the hint shows instead.
        if (!TextUtils.isEmpty(item.thresholdAmount)) {
            doorMoney.setText(item.thresholdAmount);
        } else {
            doorMoney.setText("");
            doorMoney.setHint("门槛金额");
        }

        if (!TextUtils.isEmpty(item.fullReductionAmount)) {
            subMoney.setText(item.fullReductionAmount);
        } else {
            subMoney.setText("");
            subMoney.setHint("力度金额");
        }


        TextWatcher doorWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                dMoney = doorMoney.getText().toString().trim();
                if (mDoorListener != null) {
                    // getAdapterPosition is read when the text changes, so it gives the row's
                    // position at edit time rather than at bind time.
                    mDoorListener.onDoorClick(dMoney,helper.getAdapterPosition());
                }
            }
        };
        doorMoney.addTextChangedListener(doorWatcher);
        doorMoney.setTag(R.id.edt_doorsill_money, doorWatcher);

        TextWatcher subWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                sMoney = subMoney.getText().toString().trim();
                if (mSubListener != null) {
                    mSubListener.onSubClick(sMoney,helper.getAdapterPosition());
                }
            }
        };
        subMoney.addTextChangedListener(subWatcher);
        subMoney.setTag(R.id.edt_subtract_money, subWatcher);

    }

    /**
     * Both are optional; with no listener set, edits are only stored in dMoney and sMoney.
     */
    private SubMoneyListener mSubListener;
    private DoorMoneyListener mDoorListener;

    public void setDoorMoneyListener(DoorMoneyListener doorMoneyListener) {
        this.mDoorListener = doorMoneyListener;
    }

    public interface DoorMoneyListener {
        void onDoorClick(String doorMoney,int postion);
    }

    public void setSubMoneyListener(SubMoneyListener subMoneyListener) {
        this.mSubListener = subMoneyListener;
    }

    public interface SubMoneyListener {
        void onSubClick(String subMoney,int position);
    }
}
