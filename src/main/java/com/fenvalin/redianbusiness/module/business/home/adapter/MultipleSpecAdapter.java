/*
 * Binds editable rows of product specs, each with a name and a price field, and writes what the
 * user types back into the matching GoodsSpecList.Bean in getData(). convert fills both fields
 * under the mBinding guard, records the row's EditTexts by layout position and calls initListener.
 * That method attaches focus listeners that note which field type and row is being edited, plus
 * text watchers that save to the row noted on focus. Price input is cut to two decimals and seven
 * characters before saving, and onDestroy drops the view references.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.GoodsSpecList;

import java.math.BigDecimal;
import java.util.List;

public class MultipleSpecAdapter extends BaseQuickAdapter<GoodsSpecList.Bean, BaseViewHolder> {

    /**
     * Fields of the row bound most recently; initListener attaches listeners to these, so it must
     * run right after convert sets them.
     */
    private EditText mEtSpecName, mEtOrigPrice;
    /**
     * Maps from layout position to EditText; the price watcher looks up the field to rewrite
     * through pricePos.
     */
    private SparseArray<EditText> mNameArray = new SparseArray<>();
    private SparseArray<EditText> mPriceArray = new SparseArray<>();
    /**
     * Which field type gained focus last and the adapter position it belongs to; watchers save
     * only while the matching flag is true, and they write to that stored position.
     */
    private boolean focusName, focusPrice;
    private int namePos, pricePos;
    private boolean mBinding;

    public MultipleSpecAdapter(@Nullable List<GoodsSpecList.Bean> data) {
        super(R.layout.item_multiple_spec, data);
    }

    private void resetAllEtFocusStatus() {
        focusName = false;
        focusPrice = false;
    }

    /**
     * The old watcher is kept as a keyed tag under the view's id, separate from the plain tag
     * holding the position, so a recycled EditText drops the previous row's watcher instead of
     * stacking one per bind.
     */
    private void replaceWatcher(EditText editText, TextWatcher watcher) {
        TextWatcher old = (TextWatcher) editText.getTag(editText.getId());
        if (old != null) {
            editText.removeTextChangedListener(old);
        }
        editText.addTextChangedListener(watcher);
        editText.setTag(editText.getId(), watcher);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSpecList.Bean item) {
        // Watchers only write when a field of their type has focus and never while mBinding is
        // set. So setting text here does not save back.
        mBinding = true;
        if (!TextUtils.isEmpty(item.getSpecName())) {
            helper.setText(R.id.et_spec_name, item.getSpecName());
        } else {
            helper.setText(R.id.et_spec_name, "");
        }

        if (item.getSpecPrice() != null) {
            helper.setText(R.id.et_orig_price, item.getSpecPrice().toString());
        } else {
            helper.setText(R.id.et_orig_price, "");
        }
        mBinding = false;
        mEtSpecName = helper.getView(R.id.et_spec_name);
        mEtSpecName.setTag(helper.getLayoutPosition());
        mNameArray.put(helper.getLayoutPosition(), mEtSpecName);
        mEtOrigPrice = helper.getView(R.id.et_orig_price);
        mEtOrigPrice.setTag(helper.getLayoutPosition());
        mPriceArray.put(helper.getLayoutPosition(), mEtOrigPrice);
        initListener(helper.getAdapterPosition());
        helper.addOnClickListener(R.id.tv_delete);
    }

    private void initListener(final int position) {
        mEtOrigPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    resetAllEtFocusStatus();
                    focusPrice = true;
                    pricePos = position;
                }
            }
        });

        mEtSpecName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    resetAllEtFocusStatus();
                    focusName = true;
                    namePos = position;
                }
            }
        });

        replaceWatcher(mEtSpecName, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (focusName && !mBinding) {
                    // Empty text is never saved, so clearing the name keeps the last non-empty
                    // value in the bean.
                    if (s.toString().length() > 0) {
                        getData().get(namePos).setSpecName(s.toString().trim());
                    }
                }
            }
        });


        replaceWatcher(mEtOrigPrice, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (focusPrice && !mBinding) {
                    if (s.toString().length() > 0) {
                        EditText editText = mPriceArray.get(pricePos);
                        String temp = s.toString().trim();
                        // A lone dot is cleared; the setText re-enters this watcher with empty
                        // text, which saves nothing.
                        if (temp.equals(".")) {
                            editText.setText("");
                            return;
                        }
                        int posDot = temp.indexOf(".");
                        // More than two decimals are cut: for 12.345 the dot is at index 2 and
                        // three digits follow, so the text becomes 12.34 with the cursor after it,
                        // and the re-entered watcher call saves that value.
                        if (posDot > 0) {
                            if (temp.length() - posDot - 1 > 2) {
                                editText.setText(s.subSequence(0, posDot + 3));
                                editText.setSelection(posDot + 3);
                                return;
                            }
                        }

                        // Text longer than seven characters is cut to seven and saved; the setText
                        // also re-enters this watcher, which saves the same seven characters.
                        if (s.toString().length() > 7) {
                            editText.setText(s.subSequence(0, 7));
                            editText.setSelection(7);
                            getData().get(pricePos).setSpecPrice(new BigDecimal(s.subSequence(0, 7).toString().trim()));
                        } else {
                            getData().get(pricePos).setSpecPrice(new BigDecimal(s.toString().trim()));
                        }
                    }
                }
            }
        });

        // Each bind sets type 1 on the item at this row's adapter position.
        getData().get(position).setType(1);
    }

    /**
     * Afterwards convert would put views into null arrays, so the adapter must no longer bind rows
     * once this has run.
     */
    public void onDestroy() {
        mNameArray.clear();
        mPriceArray.clear();
        mNameArray = null;
        mPriceArray = null;
        mEtSpecName = null;
        mEtOrigPrice = null;
    }
}
