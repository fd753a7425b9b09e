/*
 * Binds editable service lines, each with content, quantity and unit-price fields and a delete
 * button, and writes typed values back into the ServiceInfo items. Every bind refills the fields
 * from the item, records the three EditTexts by layout position, and reinstalls focus listeners
 * and text watchers. The focus flags and positions are shared by the whole adapter. When a field
 * gains focus, it records which field kind and which row are being edited. A watcher writes to the
 * model only while its own kind holds focus, and it uses that recorded row, not the row it was
 * bound for.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;

import com.bisinuolan.app.frame.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.ServiceInfo;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceContentEditAdapter extends BaseQuickAdapter<ServiceInfo, BaseViewHolder> {
    //存放
    private SparseArray<EditText> mContentArray = new SparseArray<>();
    /**
     * Looked up by the quantity watcher to rewrite a clamped value in the focused row.
     */
    private SparseArray<EditText> mNumArray = new SparseArray<>();
    /**
     * Looked up by the price watcher to rewrite a trimmed or cut value in the focused row.
     */
    private SparseArray<EditText> mPriceArray = new SparseArray<>();
    /**
     * Remembers the watcher this adapter last put on each EditText, so a rebind of a recycled row
     * can remove it before adding a new one.
     */
    private final Map<EditText, TextWatcher> mWatchers = new HashMap<>();
    /**
     * Set by each convert to the current row's fields so initListener can reach them; they always
     * point to the most recently bound row.
     */
    EditText mEtSerCon;
    EditText mEtNum;
    EditText mEtPrice;
    //判断哪个EditText获取了焦点
    private boolean focusContent;
    private boolean focusNum;
    private boolean focusPrice;
    /**
     * Row index recorded when the matching field last gained focus; the watchers use it to pick
     * the item and view to update.
     */
    private int contentPos;
    private int numPos;
    private int pricePos;

    public ServiceContentEditAdapter(@Nullable List<ServiceInfo> data) {
        super(R.layout.item_service_content_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceInfo item) {
        if (TextUtils.isEmpty(item.content)) {
            helper.setText(R.id.edt_service_content, "");
        } else {
            helper.setText(R.id.edt_service_content, item.content);
        }

        if (item.num > 0) {
            helper.setText(R.id.edt_num, item.num + "");
        } else {
            helper.setText(R.id.edt_num, "");
        }

        if (null != item.unitPrice) {
            helper.setText(R.id.edt_unit_price, item.unitPrice.toString());
        } else {
            helper.setText(R.id.edt_unit_price, "");
        }

        mEtSerCon = helper.getView(R.id.edt_service_content);
        // The tag and array key use the layout position, while the listeners below capture the
        // adapter position.
        mEtSerCon.setTag(helper.getLayoutPosition());
        mContentArray.put(helper.getLayoutPosition(), mEtSerCon);

        mEtNum = helper.getView(R.id.edt_num);
        mEtNum.setTag(helper.getLayoutPosition());
        mNumArray.put(helper.getLayoutPosition(), mEtNum);

        mEtPrice = helper.getView(R.id.edt_unit_price);
        mEtPrice.setTag(helper.getLayoutPosition());
        mPriceArray.put(helper.getLayoutPosition(), mEtPrice);

        // Must run after the three fields are assigned above, since initListener reads those
        // fields.
        initListener(helper.getAdapterPosition());

        // Delete taps are routed to the adapter's child-click listener.
        helper.addOnClickListener(R.id.tv_delete);
    }

    private void initListener(final int position) {
        mEtSerCon.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Clearing all three flags first leaves at most one field kind active across
                    // all rows; losing focus changes nothing.
                    resetAllEtFocusStatus();
                    focusContent = true;
                    contentPos = position;
                }
            }
        });

        mEtNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    resetAllEtFocusStatus();
                    focusNum = true;
                    numPos = position;
                }
            }
        });

        mEtPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    resetAllEtFocusStatus();
                    focusPrice = true;
                    pricePos = position;
                }
            }
        });

        replaceWatcher(mEtSerCon, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is not written back, so clearing the field leaves the previous
                // content in the item.
                if (focusContent && s.toString().length() > 0) {
                    ServiceInfo serviceInfo = mData.get(contentPos);
                    serviceInfo.content = s.toString().trim();
                }
            }
        });

        replaceWatcher(mEtNum, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (focusNum && s.toString().length() > 0) {
                    EditText et = mNumArray.get(numPos);
                    // Values above 100 are cut to their first two characters, so 150 becomes 15.
                    // The setText then reruns this watcher with 15, which takes the else branch.
                    if (Integer.parseInt(s.toString()) > 100 && et != null) {
                        et.setText(s.subSequence(0, 2));//截取字符串
                        et.setSelection(2);//切换到最后
                        ToastUtils.showShort("份数最大值不能超过100～");
                        if (mData.get(numPos) != null) {
                            mData.get(numPos).num = Integer.parseInt(s.subSequence(0, 2).toString().trim());
                        }
                    } else {
                        if (mData.get(numPos) != null) {
                            // Values of 100 or less are stored as typed. Empty text skips the
                            // update, so the item keeps its last quantity.
                            mData.get(numPos).num = Integer.valueOf(s.toString().trim());
                        }
                    }
                }
            }
        });

        replaceWatcher(mEtPrice, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (focusPrice && s.toString().length() > 0) {
                    EditText et = mPriceArray.get(pricePos);
                    String string = s.toString().trim();
                    // A lone decimal point is cleared instead of parsed.
                    if (string.equals(".")) {
                        et.setText("");
                        return;
                    }
                    int index = string.indexOf(".");
                    // More than two digits after a point that is not the first character are cut
                    // to two. For 12.345 the index is 2 and there are three decimals, so the text
                    // becomes its first 5 characters, 12.34.
                    if (index > 0 && (string.length() - index - 1) > 2) {
                        index = index + 3;
                        et.setText(s.subSequence(0, index));//截取字符串
                        et.setSelection(index);//切换到最后
                        // The setText above runs this watcher again, which stores the trimmed value.
                        return;
                    }
                    // Text longer than 7 characters is cut to 7, so 12345678 becomes 1234567, and
                    // that value is stored.
                    if (s.toString().length() > 7) {
                        et.setText(s.subSequence(0, 7));//截取字符串
                        et.setSelection(7);//切换到最后
                        mData.get(pricePos).unitPrice = new BigDecimal(s.subSequence(0, 7).toString().trim());
                    } else {
                        mData.get(pricePos).unitPrice = new BigDecimal(s.toString().trim());
                    }
                }
            }
        });
    }

    private void replaceWatcher(EditText et, TextWatcher watcher) {
        // Map.put returns the watcher stored earlier for this EditText. Without removing it, each
        // rebind would add another watcher to the same recycled field.
        TextWatcher old = mWatchers.put(et, watcher);
        if (old != null) {
            et.removeTextChangedListener(old);
        }
        et.addTextChangedListener(watcher);
    }

    private void resetAllEtFocusStatus() {
        focusContent = false;
        focusNum = false;
        focusPrice = false;
    }

    /**
     * Clears and nulls the view references; convert must not run afterwards, since it stores into
     * the now-null arrays.
     */
    public void onDestroy() {
        mContentArray.clear();
        mNumArray.clear();
        mPriceArray.clear();
        mContentArray = null;
        mNumArray = null;
        mPriceArray = null;
        mEtSerCon = null;
        mEtNum = null;
        mEtPrice = null;
    }
}
