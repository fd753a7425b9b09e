/*
 * Shows the food safety certification screen in one of two modes. initView picks the mode once
 * from the boolean extra BSNL_is_edit, which defaults to false. Edit mode hides the check status,
 * shows the reload control and change-date icon, makes the valid-date text clickable and labels
 * the button as submitting changes. Otherwise the reverse holds and the button invites the user to
 * start a change. Clicks on the four annotated controls reach onViewClicked, which dispatches on
 * view id.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.IFoodSafeCertificationContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter.FoodSafeCertificationPresenter;

public class FoodSafeCertificationActivity extends BaseMVPActivity<FoodSafeCertificationPresenter> implements IFoodSafeCertificationContract.View {

    @BindView(R2.id.iv_license)
    ImageView ivLicense;
    @BindView(R2.id.tv_license)
    TextView tvLicense;
    @BindView(R2.id.tv_check_status)
    TextView tvCheckStatus;
    @BindView(R2.id.tv_curator)
    TextView tvCurator;
    @BindView(R2.id.tv_curator_name)
    TextView tvCuratorName;
    @BindView(R2.id.tv_license_num)
    TextView tvLicenseNum;
    @BindView(R2.id.tv_valid_date)
    TextView tvValidDate;
    @BindView(R2.id.tv_valid_date_detail)
    TextView tvValidDateDetail;
    @BindView(R2.id.tv_social_code)
    TextView tvSocialCode;
    @BindView(R2.id.tv_social_code_detail)
    TextView tvSocialCodeDetail;
    @BindView(R2.id.tv_business_name)
    TextView tvBusinessName;
    @BindView(R2.id.tv_business_name_detail)
    TextView tvBusinessNameDetail;
    @BindView(R2.id.tv_business_location)
    TextView tvBusinessLocation;
    @BindView(R2.id.tv_business_location_detail)
    TextView tvBusinessLocationDetail;
    @BindView(R2.id.tv_residence)
    TextView tvResidence;
    @BindView(R2.id.tv_residence_detail)
    TextView tvResidenceDetail;
    @BindView(R2.id.tv_license_info)
    TextView tvLicenseInfo;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_reload)
    TextView tvReload;
    @BindView(R2.id.iv_change_date)
    ImageView ivChangeDate;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;

    /**
     * Set once from the intent in initView; every visibility and clickability choice in that
     * method follows from it.
     */
    private boolean isEdit;

    @Override
    protected FoodSafeCertificationPresenter createPresenter() {
        return new FoodSafeCertificationPresenter();
    }

    @Override
    protected int getLayoutId() {
        // The layout comes from the base module's R rather than the app R imported above, and
        // onViewClicked compares ids against that same base R.
        return com.fenvalin.redianbusiness.base.R.layout.activity_food_safe_certification;
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("食品安全认证");
        // A missing extra gives false, so opening the screen without it shows the read-only mode.
        isEdit = getIntent().getBooleanExtra("BSNL_is_edit",false);
        if(isEdit){
            tvCheckStatus.setVisibility(View.GONE);
            tvReload.setVisibility(View.VISIBLE);
            ivChangeDate.setVisibility(View.VISIBLE);
            tvValidDateDetail.setClickable(true);
            tvSubmit.setText("提交修改审核");
        }else{
            tvCheckStatus.setVisibility(View.VISIBLE);
            tvReload.setVisibility(View.GONE);
            ivChangeDate.setVisibility(View.GONE);
            tvValidDateDetail.setClickable(false);
            tvSubmit.setText("我要修改食品安全认证");
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * The valid-date text and the change-date icon share one branch, so either control starts the
     * same action.
     */
    @OnClick({R2.id.tv_reload, R2.id.tv_valid_date_detail, R2.id.iv_change_date, R2.id.tv_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.fenvalin.redianbusiness.base.R.id.tv_reload) {
        } else if (id == com.fenvalin.redianbusiness.base.R.id.tv_valid_date_detail || id == com.fenvalin.redianbusiness.base.R.id.iv_change_date) {
        } else if (id == com.fenvalin.redianbusiness.base.R.id.tv_submit) {
        }
    }
}
