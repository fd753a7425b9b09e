/*
 * Null-or-empty checks for collections and arrays, so callers need not test for null before
 * isEmpty or length.
 */
package com.fenvalin.redianbusiness.base.util;

import java.util.Collection;

public class CollectionUtil {

    /**
     * 集合为null或没有元素
     */
    public static boolean isEmptyOrNull(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * 数组为null或长度为0
     */
    public static <T> boolean isEmptyOrNull(T[] array) {
        return array == null || array.length == 0;
    }
}
