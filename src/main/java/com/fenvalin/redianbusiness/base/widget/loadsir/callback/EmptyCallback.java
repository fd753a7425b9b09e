/*
 * Supplies the general LoadSir empty-state layout and static helpers that fill a view of it with
 * an icon and a title. Each public helper picks resources and delegates to the private filler,
 * which hides the action button.
 */
package com.fenvalin.redianbusiness.base.widget.loadsir.callback;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.kingja.loadsir.callback.Callback;
import com.fenvalin.redianbusiness.base.R;

/**
 * 空页面
 */

public class EmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loadsir_empty;
    }


    /**
     * Does nothing for a null view, and an icon or title id of zero or below keeps that widget's
     * current content.
     */
    private static void setView(Context context, View view, int icon, int title, int action, View.OnClickListener listener) {
        if (null != view) {
            if (icon > 0) {
                ((ImageView) view.findViewById(R.id.loadsir_iv_logo)).setImageResource(icon);
            }
            if (title > 0) {
                ((TextView) view.findViewById(R.id.loadsir_tv_title)).setText(title);
            }
            Button btnAction = view.findViewById(R.id.btn_action);
            // The listener is set even though the button stays hidden, because every caller passes
            // -1 as the action.
            btnAction.setOnClickListener(listener);
            if (action > 0) {
                btnAction.setText(action);
                btnAction.setVisibility(View.VISIBLE);
            } else {
                btnAction.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The caller chooses the icon and title; passing 0 for either keeps that widget unchanged.
     */
    public static void setListEmpty(Context context, View view, int icon, int title) {
        setView(context, view, icon, title, -1, null);
    }

    public static void setListEmpty(Context context, View view, View.OnClickListener listener) {
        setView(context, view, R.mipmap.icon_no_data, R.string.no_data, -1, listener);
    }

    public static void setListEmpty2(Context context, View view) {
        setView(context, view, R.mipmap.icon_no_data, R.string.no_list_data, -1, null);
    }

    public static void setActivityListEmpty(Context context, View view) {
        setView(context, view, R.mipmap.icon_no_activity, R.string.no_activity_list, -1, null);
    }

}
