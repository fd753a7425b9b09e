/*
 * Connects the fields of CreateStoreGoodsActivity to the views in its window and sends clicks on
 * fourteen of those views to the activity's single onClick method. The two-argument constructor
 * looks up each view by id, casts it to the field's type and assigns it on the target. For each
 * clickable view, it also keeps the view in a private field so that unbind can later remove its
 * listener. unbind may run once, after construction: it drops the target, nulls every bound field
 * on the activity and then detaches each listener.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

/**
 * Implements Unbinder, so the activity can hold this object and call unbind when its views go
 * away.
 */
public class CreateStoreGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private CreateStoreGoodsActivity target;

    /**
     * Each of these fourteen fields keeps one clickable view, so unbind can reach it without
     * looking up ids again.
     */
    private View ivGoodsView;
    private View tvStartSaleDateView;
    private View tvEndSaleDateView;
    private View cbNoView;
    private View cbYesView;
    private View tvSubmitView;
    private View cbMemberView;
    private View cbNotMemberView;
    private View cbMemberFreeView;
    private View cbMemberDiscountView;
    private View cbNotMemberFreeView;
    private View cbNotMemberDiscountView;
    private View tvAddServiceContentView;
    private View tvManageServiceContentView;

    @UiThread
    public CreateStoreGoodsActivity_ViewBinding(CreateStoreGoodsActivity target) {
        // Uses the window's decor view as the search root, so every id in the activity's content
        // is reachable; the layout must already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateStoreGoodsActivity_ViewBinding(final CreateStoreGoodsActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it holds the found view while it is cast, saved and
        // given a listener.
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so a layout
        // missing any of these views stops binding right here.
        view = Utils.findRequiredView(source, R.id.iv_goods, "field 'mIvGoods' and method 'onClick'");
        target.mIvGoods = Utils.castView(view, R.id.iv_goods, "field 'mIvGoods'", ImageView.class);
        ivGoodsView = view;
        // DebouncingOnClickListener drops repeated clicks that come before it re-enables itself on
        // the main thread, so a quick double tap on the image reaches onClick once. The same
        // wrapper is used for every clickable view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view forwards to this one onClick, which must tell the sources
                // apart by the clicked view, for example by its id.
                target.onClick(p0);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which does the lookup and the
        // cast in one call; no reference is kept, because there is no listener to remove.
        target.mEdtGoodsName = Utils.findRequiredViewAsType(source, R.id.edt_goods_name, "field 'mEdtGoodsName'", EditText.class);
        target.mEdtGoodsDesc = Utils.findRequiredViewAsType(source, R.id.edt_goods_desc, "field 'mEdtGoodsDesc'", EditText.class);
        target.mLlNoServiceContent = Utils.findRequiredViewAsType(source, R.id.ll_no_service_content, "field 'mLlNoServiceContent'", LinearLayout.class);
        target.mEdtServiceContent = Utils.findRequiredViewAsType(source, R.id.edt_service_content, "field 'mEdtServiceContent'", EditText.class);
        target.mEdtNum = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'mEdtNum'", EditText.class);
        target.mEdtUnitPrice = Utils.findRequiredViewAsType(source, R.id.edt_unit_price, "field 'mEdtUnitPrice'", EditText.class);
        target.mLlServiceContent = Utils.findRequiredViewAsType(source, R.id.ll_service_content, "field 'mLlServiceContent'", LinearLayout.class);
        target.mRvServiceContent = Utils.findRequiredViewAsType(source, R.id.rv_service_content, "field 'mRvServiceContent'", RecyclerView.class);
        target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class);
        // The start and end date views follow the same pattern as the image: find, cast, save for
        // unbind, attach a debounced click.
        view = Utils.findRequiredView(source, R.id.tv_start_sale_date, "field 'mTvStartSaleDate' and method 'onClick'");
        target.mTvStartSaleDate = Utils.castView(view, R.id.tv_start_sale_date, "field 'mTvStartSaleDate'", TextView.class);
        tvStartSaleDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_sale_date, "field 'mTvEndSaleDate' and method 'onClick'");
        target.mTvEndSaleDate = Utils.castView(view, R.id.tv_end_sale_date, "field 'mTvEndSaleDate'", TextView.class);
        tvEndSaleDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The cb_no and cb_yes checkboxes send their clicks to onClick as well, so any logic that
        // ties the two together lives in the activity, not here.
        view = Utils.findRequiredView(source, R.id.cb_no, "field 'mCbNo' and method 'onClick'");
        target.mCbNo = Utils.castView(view, R.id.cb_no, "field 'mCbNo'", CheckBox.class);
        cbNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_yes, "field 'mCbYes' and method 'onClick'");
        target.mCbYes = Utils.castView(view, R.id.cb_yes, "field 'mCbYes'", CheckBox.class);
        cbYesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEdtSubscribeDay = Utils.findRequiredViewAsType(source, R.id.edt_subscribe_day, "field 'mEdtSubscribeDay'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
        target.mRlSubScribeDay = Utils.findRequiredViewAsType(source, R.id.rl_subscribe_day, "field 'mRlSubScribeDay'", RelativeLayout.class);
        // The member and not-member checkboxes, and the free and discount choices below them, all
        // go through onClick. The matching layouts and edit fields are bound without listeners.
        view = Utils.findRequiredView(source, R.id.cb_member, "field 'mCbMember' and method 'onClick'");
        target.mCbMember = Utils.castView(view, R.id.cb_member, "field 'mCbMember'", CheckBox.class);
        cbMemberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_not_member, "field 'mCbNotMember' and method 'onClick'");
        target.mCbNotMember = Utils.castView(view, R.id.cb_not_member, "field 'mCbNotMember'", CheckBox.class);
        cbNotMemberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlMember = Utils.findRequiredViewAsType(source, R.id.ll_member, "field 'mLlMember'", LinearLayout.class);
        target.mLlNotMember = Utils.findRequiredViewAsType(source, R.id.ll_not_member, "field 'mLlNotMember'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.cb_member_free, "field 'mCbMemberFree' and method 'onClick'");
        target.mCbMemberFree = Utils.castView(view, R.id.cb_member_free, "field 'mCbMemberFree'", CheckBox.class);
        cbMemberFreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_member_discount, "field 'mCbMemberDiscount' and method 'onClick'");
        target.mCbMemberDiscount = Utils.castView(view, R.id.cb_member_discount, "field 'mCbMemberDiscount'", CheckBox.class);
        cbMemberDiscountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEdtMemberDiscount = Utils.findRequiredViewAsType(source, R.id.edt_member_discount, "field 'mEdtMemberDiscount'", EditText.class);
        target.mTvMemberFree = Utils.findRequiredViewAsType(source, R.id.tv_member_discount, "field 'mTvMemberFree'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cb_not_member_free, "field 'mCbNotMemberFree' and method 'onClick'");
        target.mCbNotMemberFree = Utils.castView(view, R.id.cb_not_member_free, "field 'mCbNotMemberFree'", CheckBox.class);
        cbNotMemberFreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_not_member_discount, "field 'mCbNotMemberDiscount' and method 'onClick'");
        target.mCbNotMemberDiscount = Utils.castView(view, R.id.cb_not_member_discount, "field 'mCbNotMemberDiscount'", CheckBox.class);
        cbNotMemberDiscountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEdtNotMemberDiscount = Utils.findRequiredViewAsType(source, R.id.edt_not_member_discount, "field 'mEdtNotMemberDiscount'", EditText.class);
        target.mTvNotMemberFree = Utils.findRequiredViewAsType(source, R.id.tv_not_member_discount, "field 'mTvNotMemberFree'", TextView.class);
        target.mEdtPurLimit = Utils.findRequiredViewAsType(source, R.id.edt_purchase_limit, "field 'mEdtPurLimit'", EditText.class);
        target.mEdtUseThreshold = Utils.findRequiredViewAsType(source, R.id.edt_use_threshold, "field 'mEdtUseThreshold'", EditText.class);
        target.mEdtVolumes = Utils.findRequiredViewAsType(source, R.id.edt_volumes, "field 'mEdtVolumes'", EditText.class);
        target.mEdtNumDay = Utils.findRequiredViewAsType(source, R.id.edt_num_day, "field 'mEdtNumDay'", EditText.class);
        // A Switch is bound without a listener here, so any reaction to toggling it has to be
        // registered by the activity itself.
        target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_thumb, "field 'mSwitch'", Switch.class);
        target.mTvMemberPrice = Utils.findRequiredViewAsType(source, R.id.tv_member_discount_price, "field 'mTvMemberPrice'", TextView.class);
        target.mTvNotMemberPrice = Utils.findRequiredViewAsType(source, R.id.tv_not_member_discount_price, "field 'mTvNotMemberPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_service_content, "field 'mTvAddServiceConyent' and method 'onClick'");
        target.mTvAddServiceConyent = Utils.castView(view, R.id.tv_add_service_content, "field 'mTvAddServiceConyent'", TextView.class);
        tvAddServiceContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_manage_service_content, "field 'mTvManageServiceConyent' and method 'onClick'");
        target.mTvManageServiceConyent = Utils.castView(view, R.id.tv_manage_service_content, "field 'mTvManageServiceConyent'", TextView.class);
        tvManageServiceContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlGoodsImg = Utils.findRequiredViewAsType(source, R.id.ll_goods_img, "field 'mLlGoodsImg'", LinearLayout.class);
        target.mRvGoodsImg = Utils.findRequiredViewAsType(source, R.id.rv_goods_img, "field 'mRvGoodsImg'", RecyclerView.class);
        // Bound as a plain View with no cast, so the field can hold any view type found under that
        // id.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        // These two checkboxes get no click binding, unlike cb_no and cb_yes, so their state is
        // only read or set by the activity.
        target.mCbNotShow = Utils.findRequiredViewAsType(source, R.id.cb_not_show, "field 'mCbNotShow'", CheckBox.class);
        target.mCbShow = Utils.findRequiredViewAsType(source, R.id.cb_show, "field 'mCbShow'", CheckBox.class);
        target.mTvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tv_other_info, "field 'mTvOtherInfo'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateStoreGoodsActivity target = this.target;
        // A second call finds the target already cleared and throws instead of nulling fields on
        // an activity it no longer tracks.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before any other work, so a repeat call fails at the check above
        // even if later steps throw.
        this.target = null;

        // Nulling the activity's view fields lets the view hierarchy be collected while the
        // activity object still exists.
        target.mIvGoods = null;
        target.mEdtGoodsName = null;
        target.mEdtGoodsDesc = null;
        target.mLlNoServiceContent = null;
        target.mEdtServiceContent = null;
        target.mEdtNum = null;
        target.mEdtUnitPrice = null;
        target.mLlServiceContent = null;
        target.mRvServiceContent = null;
        target.mTvOriginalPrice = null;
        target.mTvStartSaleDate = null;
        target.mTvEndSaleDate = null;
        target.mCbNo = null;
        target.mCbYes = null;
        target.mEdtSubscribeDay = null;
        target.mTvSubmit = null;
        target.mRlBottom = null;
        target.mRlSubScribeDay = null;
        target.mCbMember = null;
        target.mCbNotMember = null;
        target.mLlMember = null;
        target.mLlNotMember = null;
        target.mCbMemberFree = null;
        target.mCbMemberDiscount = null;
        target.mEdtMemberDiscount = null;
        target.mTvMemberFree = null;
        target.mCbNotMemberFree = null;
        target.mCbNotMemberDiscount = null;
        target.mEdtNotMemberDiscount = null;
        target.mTvNotMemberFree = null;
        target.mEdtPurLimit = null;
        target.mEdtUseThreshold = null;
        target.mEdtVolumes = null;
        target.mEdtNumDay = null;
        target.mSwitch = null;
        target.mTvMemberPrice = null;
        target.mTvNotMemberPrice = null;
        target.mTvAddServiceConyent = null;
        target.mTvManageServiceConyent = null;
        target.mLlGoodsImg = null;
        target.mRvGoodsImg = null;
        target.line = null;
        target.mCbNotShow = null;
        target.mCbShow = null;
        target.mTvOtherInfo = null;
        target.mRecyclerView = null;

        // The anonymous listeners capture the target, so they are detached from each saved view;
        // then the saved reference is dropped. All fourteen fields were set by the constructor, so
        // no null checks are needed.
        ivGoodsView.setOnClickListener(null);
        ivGoodsView = null;
        tvStartSaleDateView.setOnClickListener(null);
        tvStartSaleDateView = null;
        tvEndSaleDateView.setOnClickListener(null);
        tvEndSaleDateView = null;
        cbNoView.setOnClickListener(null);
        cbNoView = null;
        cbYesView.setOnClickListener(null);
        cbYesView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        cbMemberView.setOnClickListener(null);
        cbMemberView = null;
        cbNotMemberView.setOnClickListener(null);
        cbNotMemberView = null;
        cbMemberFreeView.setOnClickListener(null);
        cbMemberFreeView = null;
        cbMemberDiscountView.setOnClickListener(null);
        cbMemberDiscountView = null;
        cbNotMemberFreeView.setOnClickListener(null);
        cbNotMemberFreeView = null;
        cbNotMemberDiscountView.setOnClickListener(null);
        cbNotMemberDiscountView = null;
        tvAddServiceContentView.setOnClickListener(null);
        tvAddServiceContentView = null;
        tvManageServiceContentView.setOnClickListener(null);
        tvManageServiceContentView = null;
    }
}
