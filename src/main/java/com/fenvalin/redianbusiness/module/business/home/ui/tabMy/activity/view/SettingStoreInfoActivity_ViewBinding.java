/*
 * Binds the views of SettingStoreInfoActivity's edit form to its fields, sends clicks on six of
 * them to one onViewClicked handler, and reverses this in unbind. The constructor resolves every
 * view under the given root in one pass. Each lookup throws an IllegalStateException carrying its
 * field description if the id is missing or the view has another type, so the layout must contain
 * all of them. The clickable views are also kept in private fields because unbind needs them to
 * detach listeners after the target's fields are nulled. unbind can run only once.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class SettingStoreInfoActivity_ViewBinding implements Unbinder {
    private SettingStoreInfoActivity target;

    /**
     * One reference per clickable view; together with target they are the binding's only state,
     * each set once in the constructor and cleared in unbind.
     */
    private View tvChangeStoreLocationView;
    private View tvSubmitView;
    private View ivDelLogoView;
    private View ivLogoView;
    private View ivLogoDefView;
    private View ivQuestionView;

    @UiThread
    public SettingStoreInfoActivity_ViewBinding(SettingStoreInfoActivity target) {
        // Every lookup is rooted at the decor view, so this works only after the activity has set
        // its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingStoreInfoActivity_ViewBinding(final SettingStoreInfoActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it holds the raw lookup so the same instance can be cast
        // into the target field, stored for unbind and given a listener.
        View view;
        target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_had_input_text_num, "field 'tvInputNum'", TextView.class);
        target.tvCheckStatus = Utils.findRequiredViewAsType(source, R.id.tv_check_status, "field 'tvCheckStatus'", TextView.class);
        target.tvStoreLocation = Utils.findRequiredViewAsType(source, R.id.tv_store_location, "field 'tvStoreLocation'", TextView.class);
        // For clickable views, finding and casting are separate steps, so a missing view and a
        // wrong type each raise their own error, both carrying the field description.
        view = Utils.findRequiredView(source, R.id.tv_change_store_location, "field 'tvChangeStoreLocation' and method 'onViewClicked'");
        target.tvChangeStoreLocation = Utils.castView(view, R.id.tv_change_store_location, "field 'tvChangeStoreLocation'", TextView.class);
        tvChangeStoreLocationView = view;
        // The debouncing listener drops further clicks until its posted re-enable runs on the main
        // thread, so a quick double tap on a control such as tv_submit reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        // This lookup requires an EditText, or a subclass, at tv_change_store_name whatever the
        // id's prefix; any other view type throws. The same holds for the other et fields below.
        target.etChangeStoreName = Utils.findRequiredViewAsType(source, R.id.tv_change_store_name, "field 'etChangeStoreName'", EditText.class);
        target.tvStoreHouseNum = Utils.findRequiredViewAsType(source, R.id.tv_store_house_num, "field 'tvStoreHouseNum'", TextView.class);
        target.etChangeStoreHouseNum = Utils.findRequiredViewAsType(source, R.id.tv_change_store_house_num, "field 'etChangeStoreHouseNum'", EditText.class);
        target.tvUserInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_info_title, "field 'tvUserInfoTitle'", TextView.class);
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
        target.etUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'etUserInfo'", EditText.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        target.etUserPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_user_phone_num, "field 'etUserPhoneNum'", EditText.class);
        target.tvChangeDataReason = Utils.findRequiredViewAsType(source, R.id.tv_change_data_reason, "field 'tvChangeDataReason'", TextView.class);
        target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
        // rvPictures must be the support-library RecyclerView imported here; a RecyclerView class
        // from another package would fail the cast.
        target.rvPictures = Utils.findRequiredViewAsType(source, R.id.rv_pictures, "field 'rvPictures'", RecyclerView.class);
        target.tvAddPicTips = Utils.findRequiredViewAsType(source, R.id.tv_add_pic_tips, "field 'tvAddPicTips'", TextView.class);
        // clModifyData and clCheckStatus are typed as the support ConstraintLayout, so the layout
        // must declare these ids with that class.
        target.clModifyData = Utils.findRequiredViewAsType(source, R.id.cl_modify_data, "field 'clModifyData'", ConstraintLayout.class);
        target.clCheckStatus = Utils.findRequiredViewAsType(source, R.id.cl_check_status, "field 'clCheckStatus'", ConstraintLayout.class);
        // tvSubmit, ivDelLogo, ivLogo, ivLogoDef, ivQuestion and tvChangeStoreLocation all share
        // the same handler, so onViewClicked must branch on the clicked view.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvShopClassDetail = Utils.findRequiredViewAsType(source, R.id.tv_shop_class_detail, "field 'tvShopClassDetail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_del_logo, "field 'ivDelLogo' and method 'onViewClicked'");
        target.ivDelLogo = Utils.castView(view, R.id.iv_del_logo, "field 'ivDelLogo'", ImageView.class);
        ivDelLogoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvChangeLogoTip = Utils.findRequiredViewAsType(source, R.id.tv_change_logo_tip, "field 'tvChangeLogoTip'", TextView.class);
        // clOthersInfo is looked up without a type, so any View works there, unlike clFoodSafe on
        // the next line, which must be a ConstraintLayout.
        target.clOthersInfo = Utils.findRequiredView(source, R.id.cl_others_info, "field 'clOthersInfo'");
        target.clFoodSafe = Utils.findRequiredViewAsType(source, R.id.cl_food_safe, "field 'clFoodSafe'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
        target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        ivLogoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_logo_def, "field 'ivLogoDef' and method 'onViewClicked'");
        target.ivLogoDef = Utils.castView(view, R.id.iv_logo_def, "field 'ivLogoDef'", ImageView.class);
        ivLogoDefView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_question, "field 'ivQuestion' and method 'onViewClicked'");
        target.ivQuestion = Utils.castView(view, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
        ivQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingStoreInfoActivity target = this.target;
        // A second call throws; the target is detached first so nothing else reaches the activity
        // through this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 28 bound fields are nulled, including those that were only looked up and never given
        // a listener.
        target.tvInputNum = null;
        target.tvCheckStatus = null;
        target.tvStoreLocation = null;
        target.tvChangeStoreLocation = null;
        target.tvStoreName = null;
        target.etChangeStoreName = null;
        target.tvStoreHouseNum = null;
        target.etChangeStoreHouseNum = null;
        target.tvUserInfoTitle = null;
        target.tvUser = null;
        target.etUserInfo = null;
        target.tvUserPhone = null;
        target.etUserPhoneNum = null;
        target.tvChangeDataReason = null;
        target.etReason = null;
        target.rvPictures = null;
        target.tvAddPicTips = null;
        target.clModifyData = null;
        target.clCheckStatus = null;
        target.tvSubmit = null;
        target.tvShopClassDetail = null;
        target.ivDelLogo = null;
        target.tvChangeLogoTip = null;
        target.clOthersInfo = null;
        target.clFoodSafe = null;
        target.ivLogo = null;
        target.ivLogoDef = null;
        target.ivQuestion = null;

        // Listeners are removed through the stored references rather than the target's fields,
        // which are already null at this point.
        tvChangeStoreLocationView.setOnClickListener(null);
        tvChangeStoreLocationView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        ivDelLogoView.setOnClickListener(null);
        ivDelLogoView = null;
        ivLogoView.setOnClickListener(null);
        ivLogoView = null;
        ivLogoDefView.setOnClickListener(null);
        ivLogoDefView = null;
        ivQuestionView.setOnClickListener(null);
        ivQuestionView = null;
    }
}
