/*
 * Supplies a LoadSir empty-state layout and static helpers that fill a view of that layout with an
 * icon, a title and a hidden action button. Both helpers delegate to one private filler with fixed
 * resources.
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

public class EmptyAgentHomeCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loadsir_empty_agent_home;
    }


    /**
     * A null view makes this a no-op, and an icon or title id of zero or below leaves that widget
     * unchanged.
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
            btnAction.setOnClickListener(listener);
            // Both callers pass -1, so here the button is always set to GONE and takes no space.
            if (action > 0) {
                btnAction.setText(action);
                btnAction.setVisibility(View.VISIBLE);
            } else {
                btnAction.setVisibility(View.GONE);
            }
        }
    }

    public static void setListEmpty(Context context, View view, View.OnClickListener listener) {
        setView(context, view, R.mipmap.icon_no_data, R.string.no_data, -1, listener);
    }

    public static void setListEmpty2(Context context, View view) {
        setView(context, view, R.mipmap.ic_empty_list, R.string.no_list_data, -1, null);
    }

}
