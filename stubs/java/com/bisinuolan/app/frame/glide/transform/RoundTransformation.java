package com.bisinuolan.app.frame.glide.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Stand-in for the maker's rounded-corner transformation (com.bisinuolan.app.frame), on Glide's
 * TransformationUtils.
 */
public class RoundTransformation extends BitmapTransformation {
    private final int radiusPx;

    public RoundTransformation(Context context, int radiusDp) {
        radiusPx = (int) (radiusDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radiusPx);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("RoundTransformation" + radiusPx).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundTransformation && ((RoundTransformation) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ("RoundTransformation" + radiusPx).hashCode();
    }
}
