/*
 * Edits a list of goods specifications, where each row has five EditTexts (name, price,
 * commission, packing fee, stock) that write back into the matching GoodsSpecList.Bean in mData.
 * convert fills the fields from the bean, records each EditText by layout position in a per-field
 * SparseArray, then calls initListener. Focus listeners store which field kind has focus and that
 * row's position in shared fields. The TextWatchers act only while their kind's flag is set, then
 * look up the view and bean by the stored position, clamp the input and save it.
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
import com.fenvalin.redianbusiness.module.entity.GoodsSpecList;

import java.math.BigDecimal;
import java.util.List;

/**
 * description: 规格编辑适配器
 * 正确可行的处理方案：设置EditText焦点改变的监听器，以获得EditText的焦点，
 * 同时设置TextWatcher，通过点击的位置获得数据，实现对应关系。
 */
public class CreateSpecAdapter extends BaseQuickAdapter<GoodsSpecList.Bean, BaseViewHolder> {

    /**
     * These five maps go from layout position to the EditText bound there, one map per field kind.
     * The watchers use them to find the view to rewrite when clamping, and rebinding a position
     * overwrites its entry.
     */
    private SparseArray<EditText> mStockArray = new SparseArray<>();
    private SparseArray<EditText> mPriceArray = new SparseArray<>();
    private SparseArray<EditText> packingPriceArray = new SparseArray<>();
    private SparseArray<EditText> mCommissionArray = new SparseArray<>();
    private SparseArray<EditText> mNameArray = new SparseArray<>();
    /**
     * These hold, per field kind, the row position captured at bind time by the last focus
     * listener that fired for that kind; watchers index mData with them.
     */
    private int mCommissionPos;
    private int stockPos;
    private int pricePos;
    private int packingPricePos;
    private int namePos;
    /**
     * Each focus listener calls resetAllEtFocusStatus before setting its own flag, so after any
     * focus gain only one of these five is true.
     */
    private boolean focusCommission;//各输入框的焦点状态
    private boolean focusStock;
    private boolean focusPrice;
    private boolean focusPack;
    private boolean focusName;
    /**
     * These hold the EditTexts of the row most recently bound by convert. initListener reads them,
     * so convert must assign all five before calling it.
     */
    private EditText mEtSpecName;
    private EditText mEtOrigPrice;
    private EditText mEtGoodsCommission;
    private EditText mEtPackingPrice;
    private EditText mEtCurrentStock;

    public CreateSpecAdapter(@Nullable List<GoodsSpecList.Bean> data) {
        super(R.layout.item_create_spec, data);
    }

    /**
     * Clears every field-kind flag, so that only the watcher of the newly focused field reacts to
     * text changes.
     */
    private void resetAllEtFocusStatus() {
        focusCommission = false;
        focusStock = false;
        focusPrice = false;
        focusPack = false;
        focusName = false;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSpecList.Bean item) {
        if (!TextUtils.isEmpty(item.getSpecName())) {
            helper.setText(R.id.et_spec_name, item.getSpecName());
        } else {
            helper.setText(R.id.et_spec_name, "");
        }
        // focusPrice is cleared while the bind-time price is set, so the price watcher ignores
        // that text and does not store it into the bean at pricePos, which may be another row.
        // Restoring the flag afterwards lets a price field the user is editing keep working.
        boolean keepFocusPrice = focusPrice;
        focusPrice = false;
        if (item.getSpecPrice() != null) {
            helper.setText(R.id.et_orig_price, item.getSpecPrice().toString());
        } else {
            helper.setText(R.id.et_orig_price, "");
        }
        focusPrice = keepFocusPrice;
        if (item.getCommissionRatio() != null) {
            // The ratio is shown as a whole number. For example, 12.7 parses to 12.7f and the cast
            // truncates it to 12.
            int intCommission = (int) (Float.parseFloat(item.getCommissionRatio().toString()) * 1);
            helper.setText(R.id.et_goods_commission, intCommission + "");
        } else {
            helper.setText(R.id.et_goods_commission, "");
        }
        if (item.getPackingExpense() != null) {
            helper.setText(R.id.et_packing_price, item.getPackingExpense().toString());
        } else {
            helper.setText(R.id.et_packing_price, "");
        }
        // A stock of zero or less is shown as an empty field rather than "0".
        if (item.getInventory() > 0) {
            helper.setText(R.id.et_current_stock, item.getInventory() + "");
        } else {
            helper.setText(R.id.et_current_stock, "");
        }
        //规格名称
        mEtSpecName = helper.getView(R.id.et_spec_name);
        // The plain tag holds the layout position. A separate keyed tag on this same view, set in
        // initListener, marks the view as already carrying watchers.
        mEtSpecName.setTag(helper.getLayoutPosition());
        mNameArray.put(helper.getLayoutPosition(), mEtSpecName);
        //规格价格
        mEtOrigPrice = helper.getView(R.id.et_orig_price);
        mEtOrigPrice.setTag(helper.getLayoutPosition());
        mPriceArray.put(helper.getLayoutPosition(), mEtOrigPrice);
        //商品提成
        mEtGoodsCommission = helper.getView(R.id.et_goods_commission);
        mEtGoodsCommission.setTag(helper.getLayoutPosition());
        mCommissionArray.put(helper.getLayoutPosition(), mEtGoodsCommission);
        //餐盒费
        mEtPackingPrice = helper.getView(R.id.et_packing_price);
        mEtPackingPrice.setTag(helper.getLayoutPosition());
        packingPriceArray.put(helper.getLayoutPosition(), mEtPackingPrice);
        //库存
        mEtCurrentStock = helper.getView(R.id.et_current_stock);
        mEtCurrentStock.setTag(helper.getLayoutPosition());
        mStockArray.put(helper.getLayoutPosition(), mEtCurrentStock);

        // The focus listeners capture the adapter position at this bind. Rebinding the row
        // replaces them, so the captured position tracks the row's current item.
        initListener(helper.getAdapterPosition());
        // A delete tap is reported through BaseQuickAdapter's item-child click listener rather
        // than being handled here.
        helper.addOnClickListener(R.id.tv_delete);
    }

    /**
     * setOnFocusChangeListener replaces the previous listener on each bind. addTextChangedListener
     * adds another one each time, which is why watcher registration below is guarded.
     */
    private void initListener(final int position) {
        mEtGoodsCommission.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    resetAllEtFocusStatus();
                    focusCommission = true;
                    mCommissionPos = position;
                }
            }
        });

        mEtCurrentStock.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    resetAllEtFocusStatus();
                    focusStock = true;
                    stockPos = position;
                }
            }
        });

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

        mEtPackingPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    resetAllEtFocusStatus();
                    focusPack = true;
                    packingPricePos = position;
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
        // The Boolean tag under the key R.id.et_spec_name marks a recycled row whose five
        // EditTexts already have watchers. Without the check, every rebind would stack another
        // set. One set per view is enough because the watchers read the shared position fields
        // rather than a captured position.
        if (mEtSpecName.getTag(R.id.et_spec_name) != null) {
            return;
        }
        mEtSpecName.setTag(R.id.et_spec_name, Boolean.TRUE);
        mEtSpecName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is not stored, so clearing the name leaves the bean's previous
                // name in place. Non-empty input is trimmed before it is saved.
                if (focusName) {
                    if (s.toString().length() > 0) {
                        mData.get(namePos).setSpecName(s.toString().trim());
                    }
                }
            }
        });
        mEtOrigPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (focusPrice) {
                    if (s.toString().length() > 0) {
                        EditText edit = mPriceArray.get(pricePos);
                        String inputVal = s.toString().trim();
                        //不能只输入.
                        if (inputVal.equals(".")) {
                            // Setting "" re-enters this watcher with empty text, and the length
                            // check ignores it.
                            edit.setText("");
                            return;
                        }
                        int dotPos = inputVal.indexOf(".");
                        // Example: "12.345" has dotPos 2 and three decimals, so newPos is 5 and
                        // the field becomes "12.34". That setText re-enters the watcher, which
                        // then stores 12.34, so the early return skips nothing. A leading dot
                        // (dotPos 0) skips this trimming.
                        if (dotPos > 0) {//是否输入小数
                            if (inputVal.length() - dotPos - 1 > 2) {//.之后最多两位小数
                                int newPos = dotPos + 3;
                                edit.setText(s.subSequence(0, newPos));
                                edit.setSelection(newPos);
                                return;
                            }
                        }
                        //不超过7位
                        if (s.toString().length() > 7) {
                            // Example: "12345678" becomes "1234567". The re-entered watcher and
                            // this line both store 1234567.
                            edit.setText(s.subSequence(0, 7));
                            edit.setSelection(7);
                            mData.get(pricePos).setSpecPrice(new BigDecimal(s.subSequence(0, 7).toString().trim()));
                        } else {
                            mData.get(pricePos).setSpecPrice(new BigDecimal(s.toString().trim()));
                        }
                    }
                }
            }
        });
        mEtGoodsCommission.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Input above 16 resets the field and the ratio to 1 and shows the 0-16 limit.
                // Example: "17" becomes "1". Otherwise the integer is stored, so "8" gives a ratio
                // of 8.
                if (focusCommission) {
                    if (s.toString().length() > 0) {
                        EditText edit = mCommissionArray.get(mCommissionPos);
                        if (Integer.parseInt(s.toString()) > 16) {
                            ToastUtils.showShort("佣金比例限制0-16");
                            edit.setText("1");
                            edit.setSelection(1);
                            mData.get(mCommissionPos).setCommissionRatio(new BigDecimal("1"));
                        } else {
                            mData.get(mCommissionPos).setCommissionRatio(new BigDecimal(Integer.parseInt(s.toString().trim() )));
                        }
                    }
                }
            }
        });
        mEtPackingPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The packing fee is capped at 2 and keeps at most two decimals. Examples: "2.5"
                // becomes "2" with an expense of 2, and "1.234" becomes "1.23" with 1.23 stored.
                // ".5" parses as 0.5 because posPoint 0 passes the >= 0 test. "3" has no dot, so
                // the integer branch caps it to 2.
                if (focusPack) {
                    if (s.toString().length() > 0) {
                        EditText edit = packingPriceArray.get(packingPricePos);
                        String inputTxt = s.toString().trim();
                        if (inputTxt.equals(".")) {
                            edit.setText("");
                            return;
                        }
                        int posPoint = inputTxt.indexOf(".");
                        if (posPoint >= 0) {
                            if (Float.parseFloat(s.toString()) > 2) {
                                ToastUtils.showShort("餐盒费限制0-2元");
                                edit.setText("2");
                                // Selection index 1 is the end of the one-character text "2".
                                edit.setSelection(1);
                                mData.get(packingPricePos).setPackingExpense(new BigDecimal(2));
                            } else {
                                if (inputTxt.length() - posPoint - 1 > 2) {
                                    posPoint += 3;
                                    edit.setText(s.subSequence(0, posPoint));
                                    edit.setSelection(posPoint);
                                    mData.get(packingPricePos).setPackingExpense(new BigDecimal(s.subSequence(0, posPoint).toString().trim()));
                                } else {
                                    mData.get(packingPricePos).setPackingExpense(new BigDecimal(inputTxt));
                                }
                            }
                        } else {
                            if (Integer.parseInt(s.toString()) > 2) {
                                ToastUtils.showShort("餐盒费限制0-2元");
                                edit.setText("2");
                                edit.setSelection(1);
                                mData.get(packingPricePos).setPackingExpense(new BigDecimal(2));
                            } else {
                                mData.get(packingPricePos).setPackingExpense(new BigDecimal(s.toString().trim()));
                            }

                        }
                    }
                }

            }
        });
        mEtCurrentStock.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stock above 10000 is cut to its first four characters. Example: "12345" becomes
                // "1234" and 1234 is stored, while "10001" becomes "1000". The re-entered watcher
                // stores the same value again.
                if (focusStock) {
                    if (s.toString().trim().length() > 0) {
                        EditText edit = mStockArray.get(stockPos);
                        if (Integer.parseInt(s.toString()) > 10000 && edit != null) {
                            edit.setText(s.subSequence(0, 4));
                            edit.setSelection(4);
                            ToastUtils.showShort("库存最大值不能超过10000～");
                            if (mData.get(stockPos) != null) {
                                mData.get(stockPos).setInventory(Integer.parseInt(s.subSequence(0, 4).toString().trim()));
                            }

                        } else {
                            if (mData.get(stockPos) != null) {
                                mData.get(stockPos).setInventory(Integer.parseInt(s.toString().trim()));
                            }

                        }
                    }
                }
            }
        });
    }


    /**
     * Clears and nulls every view map and row reference. convert would then throw a
     * NullPointerException on the maps, so no rows may be bound after this call.
     */
    public void onDestroy() {
        mStockArray.clear();
        mCommissionArray.clear();
        mNameArray.clear();
        mPriceArray.clear();
        packingPriceArray.clear();
        mStockArray = null;
        mCommissionArray = null;
        mNameArray = null;
        mPriceArray = null;
        packingPriceArray = null;
        mEtSpecName = null;
        mEtOrigPrice = null;
        mEtGoodsCommission = null;
        mEtPackingPrice = null;
        mEtCurrentStock = null;
    }
}
