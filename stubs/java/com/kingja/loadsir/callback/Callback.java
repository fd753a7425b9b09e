/*
 * Stands in for LoadSir (com.kingja.loadsir): one page state (loading, empty, error ...) given by
 * the layout that onCreateView names; a LoadService shows it in place of the registered view.
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {

    protected abstract int onCreateView();

    /** Inflates this state's layout for one LoadService. */
    public final View createView(Context context) {
        return LayoutInflater.from(context).inflate(onCreateView(), null);
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
