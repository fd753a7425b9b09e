/*
 * Bottom-sheet picker with up to three cascading NumberPicker wheels in a Dialog built from the
 * builder's settings. setPicker stores the levels and fills wheel 1 with the first level, wheel 2
 * with the children of item 0 and wheel 3 with the children of (0, 0). The value listeners repeat
 * that refill whenever wheel 1 or 2 moves, so the lower wheels list the children of the selected
 * upper item. Submit passes the three wheel values to the listener and closes; a hidden wheel
 * reports 0.
 */
package com.fenvalin.redianbusiness.base.widget.picker.option;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fenvalin.redianbusiness.base.R;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 底部弹出的条件选择器：一到三级联动，选第一级时第二、三级跟着换，点确定回调各级位置
 */
public class OptionsPickerView<T> {

    private final OptionsPickerBuilder mBuilder;
    private final Dialog mDialog;
    private final NumberPicker mWheel1;
    private final NumberPicker mWheel2;
    private final NumberPicker mWheel3;
    /**
     * mOptions2Items.get(i) lists the children of first-level item i, and
     * mOptions3Items.get(i).get(j) lists those of second-level item j under it.
     */
    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;

    OptionsPickerView(OptionsPickerBuilder builder) {
        mBuilder = builder;
        mDialog = new Dialog(builder.context, R.style.commonDialogStyle);
        mDialog.setContentView(R.layout.pickerview_options);
        ((TextView) mDialog.findViewById(R.id.tvTitle)).setText(builder.textContentTitle);
        mDialog.findViewById(R.id.view_divider).setBackgroundColor(builder.dividerColor);
        mWheel1 = initWheel(R.id.options1);
        mWheel2 = initWheel(R.id.options2);
        mWheel3 = initWheel(R.id.options3);
        // A new first level refills the second and third; a new second level refills the third.
        mWheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // fillWheel2 resets wheel 2 to 0, so wheel 3 is refilled for (newVal, 0) to match.
            fillWheel2(newVal);
            fillWheel3(newVal, 0);
        });
        mWheel2.setOnValueChangedListener((picker, oldVal, newVal) -> fillWheel3(mWheel1.getValue(), newVal));
        mDialog.findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
        mDialog.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            if (mBuilder.optionsSelectListener != null) {
                // The listener runs before dismiss; its View argument is the submit button.
                mBuilder.optionsSelectListener.onOptionsSelect(mWheel1.getValue(), mWheel2.getValue(), mWheel3.getValue(), v);
            }
            dismiss();
        });
        Window window = mDialog.getWindow();
        if (window != null) {
            // Bottom gravity and full width make the dialog sit as a sheet along the bottom edge
            // of the screen.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    /**
     * 设置三级数据，后两级可为null（只显示前面的级）
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        fillWheel(mWheel1, options1Items);
        // Calling setPicker again resets every wheel to its first item.
        fillWheel2(0);
        fillWheel3(0, 0);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    private NumberPicker initWheel(int id) {
        NumberPicker wheel = mDialog.findViewById(id);
        // Keeps the picker's inner text field from taking focus, so values are chosen by scrolling
        // rather than typed.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        // The picker's inner text field shows the selected (centre) item.
        for (int i = 0; i < wheel.getChildCount(); i++) {
            View child = wheel.getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setTextColor(mBuilder.textColorCenter);
                ((EditText) child).setTextSize(TypedValue.COMPLEX_UNIT_SP, mBuilder.textSizeContent);
            }
        }
        return wheel;
    }

    private void fillWheel2(int option1) {
        // An index past the end of the second-level list, or a null list, hides wheel 2.
        fillWheel(mWheel2, mOptions2Items != null && option1 < mOptions2Items.size() ? mOptions2Items.get(option1) : null);
    }

    private void fillWheel3(int option1, int option2) {
        List<T> items = null;
        if (mOptions3Items != null && option1 < mOptions3Items.size()) {
            List<List<T>> level3 = mOptions3Items.get(option1);
            if (level3 != null && option2 < level3.size()) {
                items = level3.get(option2);
            }
        }
        fillWheel(mWheel3, items);
    }

    /**
     * An empty level hides its wheel and leaves its value at 0.
     */
    private void fillWheel(NumberPicker wheel, List<T> items) {
        // Labels are cleared before the range changes and set only after the new range, so the
        // picker never holds a label array of a different size than its range.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setValue(0);
        if (items == null || items.isEmpty()) {
            wheel.setMaxValue(0);
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = getText(items.get(i));
        }
        // For example, 5 items give the range 0 to 4, with their texts as labels.
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setVisibility(View.VISIBLE);
    }

    /**
     * 选项显示的文字：有 getPickerViewText() 的取它，否则 toString()
     */
    private static String getText(Object item) {
        if (item == null) {
            return "";
        }
        try {
            // getMethod finds only a public no-argument getPickerViewText; a missing method, or
            // one that throws, falls back to toString.
            Method method = item.getClass().getMethod("getPickerViewText");
            return String.valueOf(method.invoke(item));
        } catch (Exception e) {
            return item.toString();
        }
    }
}
