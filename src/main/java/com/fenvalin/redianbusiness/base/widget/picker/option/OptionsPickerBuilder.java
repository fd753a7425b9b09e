/*
 * Collects the title, divider colour, centre text colour, text size and the confirm listener in
 * package fields that OptionsPickerView reads. Each setter returns the builder for chaining, and
 * build creates a new picker.
 */
package com.fenvalin.redianbusiness.base.widget.picker.option;

import android.content.Context;
import android.graphics.Color;

/**
 * 条件选择器（最多三级联动）的构建器
 */
public class OptionsPickerBuilder {

    Context context;
    OnOptionsSelectListener optionsSelectListener;
    String textContentTitle = "";
    /**
     * The colour fields take ARGB ints, not resource ids.
     */
    int dividerColor = 0xFFE7E7E7;
    int textColorCenter = Color.BLACK;
    int textSizeContent = 18;

    /**
     * @param listener 点确定后回调各级选中的位置
     */
    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String textContentTitle) {
        this.textContentTitle = textContentTitle;
        return this;
    }

    /**
     * 标题栏下分割线的颜色
     */
    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    /**
     * 选中项的文字颜色
     */
    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    /**
     * 选中项的文字大小（sp）
     */
    public OptionsPickerBuilder setContentTextSize(int textSizeContent) {
        this.textSizeContent = textSizeContent;
        return this;
    }

    /**
     * The view reads the title, colours and text size only in its constructor, so setter calls
     * after build do not change that view.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
