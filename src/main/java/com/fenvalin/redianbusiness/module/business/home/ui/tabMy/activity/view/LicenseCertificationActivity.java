/*
 * Shows a business-license certification screen that switches between a status view and a modify
 * form. initView sets the title and uses isEdit to show either the check-status label or the
 * modify group, hiding the other. Views are bound by ButterKnife annotations, and the submit view
 * is routed to onViewClicked.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.ILisenceCertificationContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter.LisenceCertificationPresenter;

public class LicenseCertificationActivity extends BaseMVPActivity<LisenceCertificationPresenter> implements ILisenceCertificationContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_check_status)
    TextView tvCheckStatus;
    @BindView(R.id.ll_modify)
    LinearLayout llModify;

    @BindView(R.id.tv_add_pic_tips)
    TextView tvAddPicTips;
    @BindView(R.id.rv_pictures)
    RecyclerView rvPictures;

    @BindView(R.id.iv_license)
    ImageView ivLicense;
    @BindView(R.id.tv_license_num)
    TextView tvLicenseNum;
    @BindView(R.id.et_reason)
    EditText etReason;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Decides which of the two groups initView shows; it has no initializer, so it is false at
     * initView unless something assigns it before then.
     */
    private boolean isEdit;

    @Override
    protected LisenceCertificationPresenter createPresenter() {
        return new LisenceCertificationPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("营业执照认证");
        // With isEdit false, tvCheckStatus is visible and llModify is hidden; true reverses both,
        // so exactly one of the two groups is shown.
        if (isEdit) {
            tvCheckStatus.setVisibility(View.GONE);
            llModify.setVisibility(View.VISIBLE);
        } else {
            tvCheckStatus.setVisibility(View.VISIBLE);
            llModify.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_license_certification;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }


    /**
     * Bound only to the submit view, so the handler takes no view parameter.
     */
    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
    }
}
