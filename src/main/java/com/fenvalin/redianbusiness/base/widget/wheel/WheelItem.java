package com.fenvalin.redianbusiness.base.widget.wheel;

/**
 * 滚轮的一项，滚轮上显示 showText
 */
public class WheelItem {
    private String showText;

    public WheelItem(String showText) {
        this.showText = showText;
    }

    public String getShowText() {
        return showText;
    }
}
