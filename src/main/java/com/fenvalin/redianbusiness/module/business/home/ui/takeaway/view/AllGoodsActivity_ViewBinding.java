/*
 * Wires the all-goods screen's views to the activity's fields and click handling. The constructor
 * finds each required view in the source hierarchy and casts it into the matching field of the
 * target activity. Clicks on eleven views all go to the single onViewClicked(View), which tells
 * them apart by the view it receives. The views that get listeners are also kept here so unbind
 * can detach them. unbind must run once, after binding: it nulls the activity's fields and removes
 * the listeners, and a second call throws.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class AllGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private AllGoodsActivity target;

  /**
   * Views that hold a click listener, kept so unbind can remove each listener. The space view is
   * held only here and has no field on the activity.
   */
  private View tvTitleView;
  private View btnLeft1View;
  private View tvManagerCategoryView;
  private View tvSortView;
  private View tvCreateGoodsView;
  private View tvAllGoodsView;
  private View tvOutShelfView;
  private View tvNotEnoughView;
  private View tvSaveSortView;
  private View tvCancelSortView;
  private View spaceView;

  @UiThread
  public AllGoodsActivity_ViewBinding(AllGoodsActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist somewhere in
    // the activity's content by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllGoodsActivity_ViewBinding(final AllGoodsActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error message if the id is missing or the view has the
    // wrong type. A layout without tv_title therefore fails here instead of leaving a null field
    // to fail later.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // Every listener calls the same onViewClicked. The debouncing base class drops rapid repeat
    // clicks, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left_1, "field 'btnLeft1' and method 'onViewClicked'");
    target.btnLeft1 = Utils.castView(view, R.id.btn_left_1, "field 'btnLeft1'", ImageView.class);
    btnLeft1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener use findRequiredViewAsType, which finds and casts in one
    // step.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_manager_category, "field 'tvManagerCategory' and method 'onViewClicked'");
    target.tvManagerCategory = Utils.castView(view, R.id.tv_manager_category, "field 'tvManagerCategory'", TextView.class);
    tvManagerCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    tvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_goods, "field 'tvCreateGoods' and method 'onViewClicked'");
    target.tvCreateGoods = Utils.castView(view, R.id.tv_create_goods, "field 'tvCreateGoods'", TextView.class);
    tvCreateGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_goods, "field 'tvAllGoods' and method 'onViewClicked'");
    target.tvAllGoods = Utils.castView(view, R.id.tv_all_goods, "field 'tvAllGoods'", TextView.class);
    tvAllGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out_shelf, "field 'tvOutShelf' and method 'onViewClicked'");
    target.tvOutShelf = Utils.castView(view, R.id.tv_out_shelf, "field 'tvOutShelf'", TextView.class);
    tvOutShelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_not_enough, "field 'tvNotEnough' and method 'onViewClicked'");
    target.tvNotEnough = Utils.castView(view, R.id.tv_not_enough, "field 'tvNotEnough'", TextView.class);
    tvNotEnoughView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.tvGoodsCategory = Utils.findRequiredViewAsType(source, R.id.tv_goods_category, "field 'tvGoodsCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_sort, "field 'tvSaveSort' and method 'onViewClicked'");
    target.tvSaveSort = Utils.castView(view, R.id.tv_save_sort, "field 'tvSaveSort'", TextView.class);
    tvSaveSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_sort, "field 'tvCancelSort' and method 'onViewClicked'");
    target.tvCancelSort = Utils.castView(view, R.id.tv_cancel_sort, "field 'tvCancelSort'", TextView.class);
    tvCancelSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Group is a ConstraintLayout helper. Through this one field the activity can switch the
    // visibility of all the views the group references.
    target.groupHandle = Utils.findRequiredViewAsType(source, R.id.group_handle, "field 'groupHandle'", Group.class);
    // Kept as a plain View, so no cast is made and any view type in the layout is accepted.
    target.clBottom = Utils.findRequiredView(source, R.id.cl_bottom, "field 'clBottom'");
    // The space view is looked up only to receive clicks. No field is assigned, so its description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.space, "method 'onViewClicked'");
    spaceView = view;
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
    // Copying target and then clearing it first makes a second unbind throw instead of touching
    // the fields again.
    AllGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer points at views of a discarded layout.
    // Code that reads these fields after unbind sees null.
    target.tvTitle = null;
    target.btnLeft1 = null;
    target.layoutTitle = null;
    target.rvCategory = null;
    target.rvGoods = null;
    target.tvManagerCategory = null;
    target.tvSort = null;
    target.tvCreateGoods = null;
    target.tvAllGoods = null;
    target.tvOutShelf = null;
    target.tvNotEnough = null;
    target.llFilter = null;
    target.tvGoodsCategory = null;
    target.tvSaveSort = null;
    target.tvCancelSort = null;
    target.groupHandle = null;
    target.clBottom = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // the activity and would keep it reachable through the view.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    btnLeft1View.setOnClickListener(null);
    btnLeft1View = null;
    tvManagerCategoryView.setOnClickListener(null);
    tvManagerCategoryView = null;
    tvSortView.setOnClickListener(null);
    tvSortView = null;
    tvCreateGoodsView.setOnClickListener(null);
    tvCreateGoodsView = null;
    tvAllGoodsView.setOnClickListener(null);
    tvAllGoodsView = null;
    tvOutShelfView.setOnClickListener(null);
    tvOutShelfView = null;
    tvNotEnoughView.setOnClickListener(null);
    tvNotEnoughView = null;
    tvSaveSortView.setOnClickListener(null);
    tvSaveSortView = null;
    tvCancelSortView.setOnClickListener(null);
    tvCancelSortView = null;
    spaceView.setOnClickListener(null);
    spaceView = null;
  }
}
