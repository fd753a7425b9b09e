package com.bisinuolan.app.frame.glide;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Stand-in for the maker's generated Glide entry (com.bisinuolan.app.frame): hands on to Glide.
 */
public final class GlideApp {

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(FragmentActivity activity) {
        return Glide.with(activity);
    }
}
