/*
 * Applies a common RecyclerView setup: default vertical list layout, no change animations, fixed
 * size, then binds and refreshes the adapter.
 */
package com.fenvalin.redianbusiness.base.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

public class RecyclerViewUtil {
	
	/**
	 * 设置默认的线性布局、关闭item变化动画并绑定adapter
	 */
	public static void initRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
		if (recyclerView != null && adapter != null) {
			// An existing layout manager is kept. The item animator must be a SimpleItemAnimator,
			// or the cast below throws.
			if (recyclerView.getLayoutManager() == null)
				recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
			((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
			recyclerView.setHasFixedSize(true);
			recyclerView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
	}
}
