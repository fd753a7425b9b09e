/*
 * Formats a numeric string by cutting it to at most two decimal places without rounding, returning
 * an empty string for empty input.
 */
package com.fenvalin.redianbusiness.base.util;

import android.text.TextUtils;

import java.math.BigDecimal;

public class GetBigDecimalUtil {


    public static String getValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        int dotIndex = value.indexOf(".");
        // A leading dot such as .5 falls to the else branch and is parsed whole.
        if (dotIndex > 0) {
            // Truncate to two decimal places
            if (value.length() - dotIndex - 1 > 2) {
                // For example 12.3456 has four decimals and is cut to 12.34.
                return new BigDecimal(value.subSequence(0, dotIndex + 3).toString()).toString();
            }
            return new BigDecimal(value).toString();
        } else {
            return new BigDecimal(value).toString();
        }

    }


}
