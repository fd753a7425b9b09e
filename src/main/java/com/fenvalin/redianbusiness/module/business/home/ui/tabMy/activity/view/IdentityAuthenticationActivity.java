/*
 * Displays a personal identity certification screen in one of two modes, chosen by a boolean
 * intent extra. In edit mode, initView shows the reload controls for the front and back images and
 * the detail-date and always-valid labels, makes the start and end date views clickable and labels
 * the submit view for submitting changes. In view mode it hides or disables those views and labels
 * the submit view as a request to edit. Views are bound by ButterKnife annotations, and the submit
 * and two reload views route to one handler keyed by view id.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.IIdentityAuthenticationContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter.IdentityAuthenticationPresenter;

public class IdentityAuthenticationActivity extends BaseMVPActivity<IdentityAuthenticationPresenter> implements IIdentityAuthenticationContract.View {

    @BindView(R.id.tv_check_status)
    TextView tvCheckStatus;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_positive)
    ImageView ivPositive;
    @BindView(R.id.tv_positive)
    TextView tvPositive;

    @BindView(R.id.iv_negative)
    ImageView ivNegative;
    @BindView(R.id.tv_negative)
    TextView tvNegative;

    @BindView(R.id.tv_info_title)
    TextView tvInfoTitle;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name_detail)
    TextView tvNameDetail;

    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.tv_card_detail)
    TextView tvCardDetail;

    @BindView(R.id.tv_valid_date)
    TextView tvValidDate;
    @BindView(R.id.tv_detail_date)
    TextView tvDetailDate;
    @BindView(R.id.tv_always_valid)
    TextView tvAlwaysValid;
    @BindView(R.id.tv_valid_date_start)
    TextView tvValidDateStart;
    @BindView(R.id.tv_valid_date_util)
    TextView tvValidDateUtil;
    @BindView(R.id.tv_valid_date_end)
    TextView tvValidDateEnd;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_reload_positive)
    TextView tvReloadPositive;
    @BindView(R.id.tv_reload_negative)
    TextView tvReloadNegative;
    /**
     * Set once in initView from the intent extra; it is false when the extra is absent.
     */
    private boolean isEdit;

    @Override
    protected IdentityAuthenticationPresenter createPresenter() {
        return new IdentityAuthenticationPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("个人身份认证");
        // The key must match the one the launching screen puts into its intent; without the extra
        // the screen opens in the read-only mode.
        isEdit = getIntent().getBooleanExtra("BSNL_is_edit", false);
        // Both branches set the same seven view properties, so each view's state is explicit in
        // either mode; for example, isEdit true shows tvDetailDate and makes tvValidDateStart
        // clickable, and false hides and disables them.
        if (isEdit) {
            tvReloadNegative.setVisibility(View.VISIBLE);
            tvReloadPositive.setVisibility(View.VISIBLE);
            tvSubmit.setText("提交修改审核");
            tvDetailDate.setVisibility(View.VISIBLE);
            tvAlwaysValid.setVisibility(View.VISIBLE);
            tvValidDateStart.setClickable(true);
            tvValidDateEnd.setClickable(true);
        } else {
            tvReloadNegative.setVisibility(View.GONE);
            tvReloadPositive.setVisibility(View.GONE);
            tvSubmit.setText("我要修改个人身份信息");
            tvDetailDate.setVisibility(View.GONE);
            tvAlwaysValid.setVisibility(View.GONE);
            tvValidDateStart.setClickable(false);
            tvValidDateEnd.setClickable(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_authentication;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }


    /**
     * The submit view and both reload views share this handler, which branches on the clicked
     * view's id.
     */
    @OnClick({R.id.tv_submit, R.id.tv_reload_positive, R.id.tv_reload_negative})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:

                break;
            case R.id.tv_reload_negative:

                break;
            case R.id.tv_reload_positive:

                break;
        }
    }
}
