/*
 * Describes one settings row: a title, an optional divider line with its top margin, optional
 * right-hand text, an optional right arrow and an IAction. Each setter returns the same instance,
 * so a row can be built in one chained expression and read back through the getters.
 */
package com.fenvalin.redianbusiness.module.entity;

import android.text.TextUtils;

import com.fenvalin.redianbusiness.base.util.CommonUtils;

public class SettingCommonBean {

    /**
     * 标题
     */
    private String title;

    /**
     * 是否显示横线
     */
    private boolean isHasLine = false;

    /**
     * 横线距离顶部距离;如果isHasLine==true生效;默认4dp
     */
    private int lineMarginTop = CommonUtils.dp2px(4.0F);

    /**
     * 右侧文字
     */
    private String rightTxt;

    /**
     * 是否显示右侧箭头
     */
    private boolean isHasRightArrow = false;


    private IAction action;


    /**
     * Only the title is required. Every other field keeps its default, and the divider margin is
     * converted from 4 dp to pixels when the instance is created.
     */
    public SettingCommonBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public SettingCommonBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public boolean isHasLine() {
        return isHasLine;
    }

    public SettingCommonBean setHasLine(boolean hasLine) {
        isHasLine = hasLine;
        return this;
    }


    public SettingCommonBean setRightTxt(String rightTxt) {
        this.rightTxt = rightTxt;
        return this;
    }


    /**
     * Null and empty text both come back as an empty string, so callers never receive null from
     * here.
     */
    public String getRightTxt() {
        if (TextUtils.isEmpty(rightTxt)) {
            return "";
        }
        return rightTxt;
    }


    public int getLineMarginTop() {
        return lineMarginTop;
    }

    public SettingCommonBean setLineMarginTop(int lineMarginTop) {
        this.lineMarginTop = lineMarginTop;
        return this;
    }

    public boolean isHasRightArrow() {
        return isHasRightArrow;
    }

    /**
     * Sets the arrow flag and also replaces rightTxt with right. Passing null clears text set
     * earlier through setRightTxt, and getRightTxt then returns an empty string.
     */
    public SettingCommonBean setHasRightArrow(boolean hasRightArrow, String right) {
        isHasRightArrow = hasRightArrow;
        this.rightTxt = right;
        return this;
    }


    public IAction getAction() {
        return action;
    }

    public SettingCommonBean setAction(IAction action) {
        this.action = action;
        return this;
    }
}
