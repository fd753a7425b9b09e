/*
 * Stands in for LoadSir (com.kingja.loadsir): puts a frame where the target view was (same index and
 * layout params) holding the target; showCallback shows a state's view over the hidden target,
 * showSuccess shows the target again. A tap on a state's view goes to the reload listener.
 */
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService {
    private final View target;
    private final FrameLayout loadLayout;
    private final List<Callback> callbacks;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<?>, View> stateViews = new HashMap<>();
    private View shownState;

    LoadService(View target, List<Callback> callbacks, Class<? extends Callback> defaultCallback,
                Callback.OnReloadListener onReloadListener) {
        this.target = target;
        this.callbacks = callbacks;
        this.onReloadListener = onReloadListener;
        Context context = target.getContext();
        loadLayout = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(loadLayout, index, params);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (defaultCallback != null) {
            showCallback(defaultCallback);
        }
    }

    private View stateView(Class<?> callbackClass) {
        View view = stateViews.get(callbackClass);
        if (view != null) {
            return view;
        }
        for (Callback callback : callbacks) {
            if (callback.getClass() == callbackClass) {
                view = callback.createView(target.getContext());
                view.setOnClickListener(v -> {
                    if (onReloadListener != null) {
                        onReloadListener.onReload(v);
                    }
                });
                stateViews.put(callbackClass, view);
                return view;
            }
        }
        throw new IllegalArgumentException(callbackClass.getName() + " was not added to LoadSir");
    }

    public LoadService setCallBack(Class<?> callbackClass, Transport transport) {
        transport.order(target.getContext(), stateView(callbackClass));
        return this;
    }

    /**
     * Views are swapped on the calling thread, so this stub must be called on the main thread,
     * unlike LoadSir, whose layout posts the change to the main thread when called from another
     * thread.
     */
    public void showCallback(Class<?> callbackClass) {
        View view = stateView(callbackClass);
        if (view != shownState) {
            if (shownState != null) {
                loadLayout.removeView(shownState);
            }
            loadLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            shownState = view;
        }
        target.setVisibility(View.INVISIBLE);
    }

    public void showSuccess() {
        if (shownState != null) {
            loadLayout.removeView(shownState);
            shownState = null;
        }
        target.setVisibility(View.VISIBLE);
    }

    public View getLoadLayout() {
        return loadLayout;
    }
}
