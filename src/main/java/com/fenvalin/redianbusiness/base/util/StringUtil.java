/*
 * Price text helpers: rounding a double to two decimals with or without the ￥ sign, and trimming
 * trailing zeros from a decimal string.
 */
package com.fenvalin.redianbusiness.base.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtil {

    /**
     * 价格保留两位小数，四舍五入，如 12.5 -> 12.50
     */
    public static String format2DecimalPrice(double price) {
        // valueOf goes through the decimal text of the double, so 2.675 rounds to 2.68.
        return BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 带￥的两位小数价格，如 12.5 -> ￥12.50
     */
    public static String format2DecimalPrice1(double price) {
        return "￥" + format2DecimalPrice(price);
    }

    /**
     * 去掉价格末尾多余的0，如 12.50 -> 12.5，12.00 -> 12
     */
    public static String formatPriceStr(String price) {
        if (price == null || !price.contains(".")) {
            // Text without a decimal point is returned unchanged, so 100 keeps its zeros.
            return price;
        }
        String result = price;
        // Only reached when a point exists, so only zeros after it are removed: 12.00 becomes 12.
        // and then 12.
        while (result.endsWith("0")) {
            result = result.substring(0, result.length() - 1);
        }
        if (result.endsWith(".")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }
}
