/*
 * Binds the views of a goods-editing screen to the fields of a CreateGoodsActivity, and wires
 * eight clickable views to that activity's single onViewClicked handler. The constructor finds
 * each view by id under a root view and casts it to the field's type. For each clickable view it
 * also keeps the view in a private field of this binder. unbind reverses this: it nulls the
 * activity's fields, then detaches each listener through the kept references. It can run only once
 * per binder.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class CreateGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. A null value marks the bindings as already cleared.
     */
    private CreateGoodsActivity target;

    @UiThread
    public CreateGoodsActivity_ViewBinding(CreateGoodsActivity target) {
        // Searches the window's decor view, so every id must be somewhere in the activity's view
        // tree. The content must therefore be set before this runs, or a lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateGoodsActivity_ViewBinding(CreateGoodsActivity target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException when the id is absent, and the message
        // includes this description string. A layout missing any of these ids fails here instead
        // of leaving a null field.
        View view = Utils.findRequiredView(source, R.id.iv_goods, "field 'ivGoods' and method 'onViewClicked'");
        target.ivGoods = Utils.castView(view, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
        // Kept so unbind can remove the listener after the activity's field has been nulled.
        this.ivGoodsView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous debounced click
        // has been handled, which guards against double taps. All eight clickable views share
        // onViewClicked, which has to tell them apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Fields with no click method use findRequiredViewAsType, which finds and casts in one
        // step.
        target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", EditText.class);
        target.etGoodsDesc = Utils.findRequiredViewAsType(source, R.id.et_goods_desc, "field 'etGoodsDesc'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_goods_category, "field 'tvGoodsCategory' and method 'onViewClicked'");
        target.tvGoodsCategory = Utils.castView(view, R.id.tv_goods_category, "field 'tvGoodsCategory'", TextView.class);
        this.tvGoodsCategoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etGoodsPrice = Utils.findRequiredViewAsType(source, R.id.et_goods_price, "field 'etGoodsPrice'", EditText.class);
        target.etGoodsCommissionRate = Utils.findRequiredViewAsType(source, R.id.et_goods_commission_rate, "field 'etGoodsCommissionRate'", EditText.class);
        target.etPackingPrice = Utils.findRequiredViewAsType(source, R.id.et_packing_price, "field 'etPackingPrice'", EditText.class);
        target.etCurrentStock = Utils.findRequiredViewAsType(source, R.id.et_current_stock, "field 'etCurrentStock'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_add_multi_spec, "field 'tvAddMultiSpec' and method 'onViewClicked'");
        target.tvAddMultiSpec = Utils.castView(view, R.id.tv_add_multi_spec, "field 'tvAddMultiSpec'", TextView.class);
        this.tvAddMultiSpecView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_attribute, "field 'tvAddAttribute' and method 'onViewClicked'");
        target.tvAddAttribute = Utils.castView(view, R.id.tv_add_attribute, "field 'tvAddAttribute'", TextView.class);
        this.tvAddAttributeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        this.tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_manager_multi_spec, "field 'tvManagerMultiSpec' and method 'onViewClicked'");
        target.tvManagerMultiSpec = Utils.castView(view, R.id.tv_manager_multi_spec, "field 'tvManagerMultiSpec'", TextView.class);
        this.tvManagerMultiSpecView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_manager_multi_attr, "field 'tvManagerMultiAttr' and method 'onViewClicked'");
        target.tvManagerMultiAttr = Utils.castView(view, R.id.tv_manager_multi_attr, "field 'tvManagerMultiAttr'", TextView.class);
        this.tvManagerMultiAttrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rvMultiSpec = Utils.findRequiredViewAsType(source, R.id.rv_multi_spec, "field 'rvMultiSpec'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        this.tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rvMultiAttr = Utils.findRequiredViewAsType(source, R.id.rv_multi_attr, "field 'rvMultiAttr'", RecyclerView.class);
        // llSpec is bound as a plain View, so no cast is made and any view type with this id is
        // accepted.
        target.llSpec = Utils.findRequiredView(source, R.id.ll_spec, "field 'llSpec'");
    }

    /**
     * The first call clears target, so any later call throws instead of touching views that were
     * already released.
     */
    @Override
    @CallSuper
    public void unbind() {
        CreateGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields lets the activity's views be released. Activity code must not use
        // them after unbind.
        target.ivGoods = null;
        target.etGoodsName = null;
        target.etGoodsDesc = null;
        target.tvGoodsCategory = null;
        target.etGoodsPrice = null;
        target.etGoodsCommissionRate = null;
        target.etPackingPrice = null;
        target.etCurrentStock = null;
        target.tvAddMultiSpec = null;
        target.tvAddAttribute = null;
        target.tvSave = null;
        target.tvManagerMultiSpec = null;
        target.tvManagerMultiAttr = null;
        target.rvMultiSpec = null;
        target.tvDelete = null;
        target.rvMultiAttr = null;
        target.llSpec = null;

        // Listeners are detached through the binder's own references because the activity's fields
        // were nulled above. Each removal drops an anonymous listener that still refers to target.
        this.ivGoodsView.setOnClickListener(null);
        this.ivGoodsView = null;
        this.tvGoodsCategoryView.setOnClickListener(null);
        this.tvGoodsCategoryView = null;
        this.tvAddMultiSpecView.setOnClickListener(null);
        this.tvAddMultiSpecView = null;
        this.tvAddAttributeView.setOnClickListener(null);
        this.tvAddAttributeView = null;
        this.tvSaveView.setOnClickListener(null);
        this.tvSaveView = null;
        this.tvManagerMultiSpecView.setOnClickListener(null);
        this.tvManagerMultiSpecView = null;
        this.tvManagerMultiAttrView.setOnClickListener(null);
        this.tvManagerMultiAttrView = null;
        this.tvDeleteView.setOnClickListener(null);
        this.tvDeleteView = null;
    }

    /**
     * Set only for views that received a click listener, and used only by unbind.
     */
    private View ivGoodsView;

    private View tvGoodsCategoryView;

    private View tvAddMultiSpecView;

    private View tvAddAttributeView;

    private View tvSaveView;

    private View tvManagerMultiSpecView;

    private View tvManagerMultiAttrView;

    private View tvDeleteView;
}
