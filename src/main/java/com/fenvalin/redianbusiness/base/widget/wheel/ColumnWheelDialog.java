package com.fenvalin.redianbusiness.base.widget.wheel;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fenvalin.redianbusiness.base.R;

/**
 * 底部弹出的多列（最多5列）滚轮选择框，列数由 setItems 传入的非空数组决定
 */
public class ColumnWheelDialog<T1 extends WheelItem, T2 extends WheelItem, T3 extends WheelItem,
        T4 extends WheelItem, T5 extends WheelItem> extends Dialog {

    private final NumberPicker[] mWheels = new NumberPicker[5];
    private final WheelItem[][] mItems = new WheelItem[5][];
    private TextView mTvTitle;
    private TextView mTvCancel;
    private TextView mTvOk;
    private OnClickCallBack<T1, T2, T3, T4, T5> mCancelCallBack;
    private OnClickCallBack<T1, T2, T3, T4, T5> mOkCallBack;

    public ColumnWheelDialog(@NonNull Context context) {
        super(context, R.style.commonDialogStyle);
        setContentView(R.layout.dialog_column_wheel);
        mTvTitle = findViewById(R.id.tv_title);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvOk = findViewById(R.id.tv_ok);
        int[] ids = {R.id.wheel_1, R.id.wheel_2, R.id.wheel_3, R.id.wheel_4, R.id.wheel_5};
        for (int i = 0; i < ids.length; i++) {
            mWheels[i] = findViewById(ids[i]);
            // Blocks the text field inside the picker, so a tap never opens the keyboard.
            mWheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            mWheels[i].setWrapSelectorWheel(false);
        }
        mTvCancel.setOnClickListener(v -> onButtonClick(v, mCancelCallBack));
        mTvOk.setOnClickListener(v -> onButtonClick(v, mOkCallBack));

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        super.setTitle(title);
        mTvTitle.setText(title);
    }

    /**
     * @param callBack 可为null，只关闭弹框
     */
    public void setCancelButton(String text, OnClickCallBack<T1, T2, T3, T4, T5> callBack) {
        mTvCancel.setText(text);
        mCancelCallBack = callBack;
    }

    /**
     * @param callBack 返回 true 时弹框保持显示
     */
    public void setOKButton(String text, OnClickCallBack<T1, T2, T3, T4, T5> callBack) {
        mTvOk.setText(text);
        mOkCallBack = callBack;
    }

    /**
     * 每列的数据，null 或空数组的列不显示
     */
    public void setItems(T1[] items1, T2[] items2, T3[] items3, T4[] items4, T5[] items5) {
        WheelItem[][] all = {items1, items2, items3, items4, items5};
        for (int i = 0; i < all.length; i++) {
            mItems[i] = all[i];
            NumberPicker wheel = mWheels[i];
            if (all[i] == null || all[i].length == 0) {
                wheel.setVisibility(View.GONE);
                continue;
            }
            String[] texts = new String[all[i].length];
            for (int j = 0; j < texts.length; j++) {
                texts[j] = all[i][j].getShowText();
            }
            // The old labels must go before the range shrinks, or NumberPicker rejects the range.
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(texts.length - 1);
            wheel.setDisplayedValues(texts);
            wheel.setValue(0);
            wheel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 每列选中的位置，超出范围的忽略
     */
    public void setSelected(int index1, int index2, int index3, int index4, int index5) {
        int[] indexes = {index1, index2, index3, index4, index5};
        for (int i = 0; i < indexes.length; i++) {
            if (mItems[i] != null && indexes[i] >= 0 && indexes[i] < mItems[i].length) {
                mWheels[i].setValue(indexes[i]);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void onButtonClick(View v, OnClickCallBack<T1, T2, T3, T4, T5> callBack) {
        boolean keep = false;
        if (callBack != null) {
            keep = callBack.callBack(v, (T1) selected(0), (T2) selected(1), (T3) selected(2),
                    (T4) selected(3), (T5) selected(4));
        }
        if (!keep) {
            dismiss();
        }
    }

    /**
     * 某一列当前选中的项，该列没有数据时为null
     */
    private WheelItem selected(int column) {
        WheelItem[] items = mItems[column];
        if (items == null || items.length == 0) {
            return null;
        }
        return items[mWheels[column].getValue()];
    }

    public interface OnClickCallBack<D1 extends WheelItem, D2 extends WheelItem, D3 extends WheelItem,
            D4 extends WheelItem, D5 extends WheelItem> {
        /**
         * @return true 不关闭弹框
         */
        boolean callBack(View v, @Nullable D1 item1, @Nullable D2 item2, @Nullable D3 item3,
                         @Nullable D4 item4, @Nullable D5 item5);
    }
}
