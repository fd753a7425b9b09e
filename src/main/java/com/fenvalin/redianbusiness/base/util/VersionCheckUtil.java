package com.fenvalin.redianbusiness.base.util;

import android.text.TextUtils;

public class VersionCheckUtil {

    /**
     * 版本号比较
     *
     * @param newVersion     服务端版本号，如 1.2.10
     * @param currentVersion 当前版本号，如 1.2.9
     * @return newVersion 大于 currentVersion 时返回 true
     */
    public static boolean compare(String newVersion, String currentVersion) {
        if (TextUtils.isEmpty(newVersion) || TextUtils.isEmpty(currentVersion)) {
            return false;
        }
        // Compared part by part as numbers, so 1.10 is newer than 1.9. A missing part counts as 0,
        // so 1.2 and 1.2.0 are equal.
        String[] newParts = newVersion.trim().split("\\.");
        String[] curParts = currentVersion.trim().split("\\.");
        int length = Math.max(newParts.length, curParts.length);
        for (int i = 0; i < length; i++) {
            int n = i < newParts.length ? toInt(newParts[i]) : 0;
            int c = i < curParts.length ? toInt(curParts[i]) : 0;
            if (n != c) {
                return n > c;
            }
        }
        return false;
    }

    /**
     * Reads the leading digits of a part, so "3-beta" counts as 3 and a part without digits as 0.
     */
    private static int toInt(String part) {
        int value = 0;
        for (int i = 0; i < part.length() && Character.isDigit(part.charAt(i)); i++) {
            value = value * 10 + (part.charAt(i) - '0');
        }
        return value;
    }
}
