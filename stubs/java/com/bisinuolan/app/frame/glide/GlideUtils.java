package com.bisinuolan.app.frame.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Stand-in for the maker's image loading helpers (com.bisinuolan.app.frame), on Glide.
 */
public class GlideUtils {

    public static void loadImage(Context context, ImageView view, Object model, int placeholder) {
        Glide.with(context).load(model).apply(new RequestOptions().placeholder(placeholder)).into(view);
    }

    public static void loadCircleImage(Context context, ImageView view, String url, int placeholder) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform().placeholder(placeholder)).into(view);
    }

    public static void loadRoundImage(Context context, ImageView view, String url, int placeholder) {
        Glide.with(context).load(url)
                .apply(RequestOptions.bitmapTransform(new com.bisinuolan.app.frame.glide.transform.RoundTransformation(context, 4))
                        .placeholder(placeholder))
                .into(view);
    }
}
