/*
 * Binds the goods-editing screen's view fields and routes nine clickable views to the activity's
 * single onViewClicked handler. Eight of the clickable views are also stored in activity fields.
 * tv_delete has no activity field and is reached only through its listener. Each clickable view is
 * also kept in a private field here, so unbind can detach its listener after nulling the fifteen
 * activity fields.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class CreateTakeOrderGoodsActivity_ViewBinding implements Unbinder {
    private CreateTakeOrderGoodsActivity target;

    /**
     * One reference per clickable view. These exist only so unbind can clear the listeners; the
     * activity never sees these fields.
     */
    private View viewIvGoods;
    private View viewTvGoodsCategory;
    private View viewTvAddMultiSpec;
    private View viewTvAddAttribute;
    private View viewTvSave;
    private View viewTvManagerMultiSpec;
    private View viewTvManagerMultiAttr;
    private View viewTvSellOut;
    private View viewTvDelete;

    @UiThread
    public CreateTakeOrderGoodsActivity_ViewBinding(CreateTakeOrderGoodsActivity target) {
        // The window's decor view is used as the search root, so ids anywhere in the activity's
        // layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateTakeOrderGoodsActivity_ViewBinding(final CreateTakeOrderGoodsActivity target, View source) {
        this.target = target;

        // The same local is reused for each clickable view. findRequiredView checks that the view
        // is present, castView checks its type, and both error messages name the field and the
        // handler.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_goods, "field 'ivGoods' and method 'onViewClicked'");
        target.ivGoods = Utils.castView(view, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
        viewIvGoods = view;
        // Every listener forwards the clicked view to the same onViewClicked, so the activity must
        // tell the sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Name and description are plain inputs bound without listeners; any change tracking is
        // left to the activity.
        target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", EditText.class);
        target.etGoodsDesc = Utils.findRequiredViewAsType(source, R.id.et_goods_desc, "field 'etGoodsDesc'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_goods_category, "field 'tvGoodsCategory' and method 'onViewClicked'");
        target.tvGoodsCategory = Utils.castView(view, R.id.tv_goods_category, "field 'tvGoodsCategory'", TextView.class);
        viewTvGoodsCategory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The price field is bound by type only and gets no click handling.
        target.etGoodsPrice = Utils.findRequiredViewAsType(source, R.id.et_goods_price, "field 'etGoodsPrice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_add_multi_spec, "field 'tvAddMultiSpec' and method 'onViewClicked'");
        target.tvAddMultiSpec = Utils.castView(view, R.id.tv_add_multi_spec, "field 'tvAddMultiSpec'", TextView.class);
        viewTvAddMultiSpec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_attribute, "field 'tvAddAttribute' and method 'onViewClicked'");
        target.tvAddAttribute = Utils.castView(view, R.id.tv_add_attribute, "field 'tvAddAttribute'", TextView.class);
        viewTvAddAttribute = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        viewTvSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_manager_multi_spec, "field 'tvManagerMultiSpec' and method 'onViewClicked'");
        target.tvManagerMultiSpec = Utils.castView(view, R.id.tv_manager_multi_spec, "field 'tvManagerMultiSpec'", TextView.class);
        viewTvManagerMultiSpec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_manager_multi_attr, "field 'tvManagerMultiAttr' and method 'onViewClicked'");
        target.tvManagerMultiAttr = Utils.castView(view, R.id.tv_manager_multi_attr, "field 'tvManagerMultiAttr'", TextView.class);
        viewTvManagerMultiAttr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The spec list gets no listener; it is only bound as a RecyclerView.
        target.rvMultiSpec = Utils.findRequiredViewAsType(source, R.id.rv_multi_spec, "field 'rvMultiSpec'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_sell_out, "field 'tvSellOut' and method 'onViewClicked'");
        target.tvSellOut = Utils.castView(view, R.id.tv_sell_out, "field 'tvSellOut'", TextView.class);
        viewTvSellOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llOperate and rvMultiAttr are bound by type without click handling.
        target.llOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", LinearLayout.class);
        target.rvMultiAttr = Utils.findRequiredViewAsType(source, R.id.rv_multi_attr, "field 'rvMultiAttr'", RecyclerView.class);
        // llSpec is bound as a plain View, so only its presence is checked.
        target.llSpec = Utils.findRequiredView(source, R.id.ll_spec, "field 'llSpec'");
        // Only the handler is bound for tv_delete, so the message names just the method and no
        // activity field is set.
        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
        viewTvDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateTakeOrderGoodsActivity target = this.target;
        // A second unbind throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fifteen activity fields are cleared first, so later code in the activity sees null
        // instead of stale views.
        target.ivGoods = null;
        target.etGoodsName = null;
        target.etGoodsDesc = null;
        target.tvGoodsCategory = null;
        target.etGoodsPrice = null;
        target.tvAddMultiSpec = null;
        target.tvAddAttribute = null;
        target.tvSave = null;
        target.tvManagerMultiSpec = null;
        target.tvManagerMultiAttr = null;
        target.rvMultiSpec = null;
        target.tvSellOut = null;
        target.llOperate = null;
        target.rvMultiAttr = null;
        target.llSpec = null;

        // Each of the nine clickable views has its listener removed before its reference is
        // dropped, so none of them keeps a listener that refers to the activity.
        viewIvGoods.setOnClickListener(null);
        viewIvGoods = null;
        viewTvGoodsCategory.setOnClickListener(null);
        viewTvGoodsCategory = null;
        viewTvAddMultiSpec.setOnClickListener(null);
        viewTvAddMultiSpec = null;
        viewTvAddAttribute.setOnClickListener(null);
        viewTvAddAttribute = null;
        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
        viewTvManagerMultiSpec.setOnClickListener(null);
        viewTvManagerMultiSpec = null;
        viewTvManagerMultiAttr.setOnClickListener(null);
        viewTvManagerMultiAttr = null;
        viewTvSellOut.setOnClickListener(null);
        viewTvSellOut = null;
        viewTvDelete.setOnClickListener(null);
        viewTvDelete = null;
    }
}
