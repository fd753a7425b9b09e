/*
 * Passes the bitmap to ImageUtils.save, which inserts it into the system gallery and skips a null
 * bitmap.
 */
package com.fenvalin.redianbusiness.base.util;

import android.app.Activity;
import android.graphics.Bitmap;

public class BitmapUtils {

    /**
     * 保存图片到系统相册
     */
    public static void save(Activity activity, Bitmap bitmap) {
        ImageUtils.save(activity, bitmap);
    }
}
