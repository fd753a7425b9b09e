/*
 * Connects GoodsManageActivity's fields and click handler to its layout. The two-argument
 * constructor looks up each view under source by id, casts it and assigns it to the activity's
 * field. For the seven clickable views it also keeps a reference and installs a debouncing
 * listener that forwards to target.onClick. unbind clears every field and listener, and a second
 * call throws.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

/**
 * A lookup through findRequiredView or findRequiredViewAsType fails if the layout lacks the id, so
 * every bound view must exist in activity_goods_manage.
 */
public class GoodsManageActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as cleared.
     */
    private GoodsManageActivity target;

    @UiThread
    public GoodsManageActivity_ViewBinding(GoodsManageActivity target) {
        // Searches the whole window by using its decor view as the root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsManageActivity_ViewBinding(final GoodsManageActivity target, View source) {
        this.target = target;

        // Reused to hold each clickable view long enough to cast it, store it in a viewNNN field
        // and attach its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Keeps the view so that unbind can remove its listener later.
        view2131494714 = view;
        // The debouncing listener drops clicks that arrive in quick succession. This keeps a
        // double tap from, for example, opening the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_left_1, "field 'btnLeft1' and method 'onClick'");
        target.btnLeft1 = Utils.castView(view, R.id.btn_left_1, "field 'btnLeft1'", ImageView.class);
        view2131492947 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handling are found and cast in one call and get no listener.
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_manager_category, "field 'tvManagerCategory' and method 'onClick'");
        target.tvManagerCategory = Utils.castView(view, R.id.tv_manager_category, "field 'tvManagerCategory'", TextView.class);
        view2131494470 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onClick'");
        target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
        view2131494655 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_create_goods, "field 'tvCreateGoods' and method 'onClick'");
        target.tvCreateGoods = Utils.castView(view, R.id.tv_create_goods, "field 'tvCreateGoods'", TextView.class);
        view2131494350 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvGoodsCategory = Utils.findRequiredViewAsType(source, R.id.tv_goods_category, "field 'tvGoodsCategory'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save_sort, "field 'tvSaveSort' and method 'onClick'");
        target.tvSaveSort = Utils.castView(view, R.id.tv_save_sort, "field 'tvSaveSort'", TextView.class);
        view2131494614 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_sort, "field 'tvCancelSort' and method 'onClick'");
        target.tvCancelSort = Utils.castView(view, R.id.tv_cancel_sort, "field 'tvCancelSort'", TextView.class);
        view2131494298 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.groupHandle = Utils.findRequiredViewAsType(source, R.id.group_handle, "field 'groupHandle'", Group.class);
        // Stored as a plain View with no cast because the field's type is View.
        target.clBottom = Utils.findRequiredView(source, R.id.cl_bottom, "field 'clBottom'");
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsManageActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.btnLeft1 = null;
        target.layoutTitle = null;
        target.rvCategory = null;
        target.rvGoods = null;
        target.tvManagerCategory = null;
        target.tvSort = null;
        target.tvCreateGoods = null;
        target.tvGoodsCategory = null;
        target.tvSaveSort = null;
        target.tvCancelSort = null;
        target.groupHandle = null;
        target.clBottom = null;

        // Removing the listeners drops the anonymous listeners that still refer to the activity.
        view2131494714.setOnClickListener(null);
        view2131494714 = null;
        view2131492947.setOnClickListener(null);
        view2131492947 = null;
        view2131494470.setOnClickListener(null);
        view2131494470 = null;
        view2131494655.setOnClickListener(null);
        view2131494655 = null;
        view2131494350.setOnClickListener(null);
        view2131494350 = null;
        view2131494614.setOnClickListener(null);
        view2131494614 = null;
        view2131494298.setOnClickListener(null);
        view2131494298 = null;
    }

    /**
     * One field per clickable view, named as declared here. Each is set in the constructor and
     * cleared in unbind.
     */
    private View view2131494714;
    private View view2131492947;
    private View view2131494470;
    private View view2131494655;
    private View view2131494350;
    private View view2131494614;
    private View view2131494298;
}
