/*
 * Shows the details of one promotional activity and lets the merchant void it or open it for
 * editing. getIntent stores the FullReduction passed under "activity_detail", and initView fills
 * the screen from it only if one was stored. initInfo uses activityBizType to choose one of three
 * layouts: tiered reduction tags, a rebate coupon with issued and remaining counts, or a coupon
 * schedule list. activityStatus then sets the status label and which action buttons show. Voiding
 * asks for confirmation and calls the presenter; invaildActivitySuccess reports the result back,
 * broadcasts an RxBus event and closes the screen.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.rx.RxBus;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.hhl.library.FlowTagLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.module.business.home.adapter.ActivityScheduleAdapter;
import com.fenvalin.redianbusiness.module.business.home.adapter.ActivityTagAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.IActivityDetailContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.presenter.ActivityDetailPresenter;
import com.fenvalin.redianbusiness.module.entity.FullReduction;

import java.util.ArrayList;
import java.util.List;

public class ActivityDetailActivity extends BaseMVPActivity<ActivityDetailPresenter> implements IActivityDetailContract.View {

    @BindView(R2.id.iv_symbol)
    ImageView mIvSymbol;
    @BindView(R2.id.tv_activity)
    TextView mTvActivity;
    @BindView(R2.id.fl_activity)
    FlowTagLayout mFlActivity;
    @BindView(R2.id.tv_fan_intro)
    TextView mTvFanIntro;
    @BindView(R2.id.tv_status)
    TextView mTvStatus;
    @BindView(R2.id.tv_activity_time)
    TextView mTvActivityTime;
    @BindView(R2.id.tv_cancellation)
    TextView mTvCancellation;
    @BindView(R2.id.tv_modify)
    TextView mTvModify;
    @BindView(R2.id.rv_activity)
    RecyclerView mRvActivity;
    @BindView(R2.id.tv_valid_time_title)
    TextView mTvValidTimeTitle;
    @BindView(R2.id.tv_valid_time)
    TextView mTvValidTime;
    @BindView(R2.id.tv_num_title)
    TextView mTvNumTitle;
    @BindView(R2.id.tv_num)
    TextView mTvNum;
    @BindView(R2.id.tv_time_title)
    TextView mTvTimeTitle;
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(R2.id.ll_coupon_rule)
    LinearLayout mLlCouponRule;
    @BindView(R2.id.tv_face_value)
    TextView mTvFaceValue;
    @BindView(R2.id.tv_using_threshold)
    TextView mTvUsingThreshold;
    @BindView(R2.id.tv_useful_life)
    TextView mTvUsefulLife;
    @BindView(R2.id.tv_volumes)
    TextView mTvVolumes;
    @BindView(R2.id.rv_schedule)
    RecyclerView mRvSchedule;
    @BindView(R2.id.rl_issued)
    RelativeLayout mRlIssued;
    @BindView(R2.id.tv_issued)
    TextView mTvIssued;
    @BindView(R2.id.rl_residue)
    RelativeLayout mRlResidue;
    @BindView(R2.id.tv_residue)
    TextView mTvResidue;
    @BindView(R2.id.tv_activity_detail)
    TextView mTvActivityDetail;
    @BindView(R2.id.tv_activity_schedule)
    TextView mTvActivitySchedule;
    @BindView(R2.id.rl_valid_time)
    RelativeLayout mRlValidTime;
    @BindView(R2.id.rl_num)
    RelativeLayout mRlNum;
    @BindView(R2.id.line)
    View line;
    @BindView(R2.id.line1)
    View line1;

    /**
     * Filled only in the FULL_REDUCTION branch, from the tier strings built in list.
     */
    ActivityTagAdapter<String> mFlAdapter;
    ActivityScheduleAdapter mScheduleAdapter;

    @Override
    protected ActivityDetailPresenter createPresenter() {
        return new ActivityDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    /**
     * Read again by onClick: its activityId is needed to void the activity, and the whole object
     * is handed to the edit screen.
     */
    FullReduction mActivityDetail;

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        if (intent != null) {
            // A missing extra leaves this null, so initView skips initInfo and the layout keeps
            // its XML defaults.
            mActivityDetail = (FullReduction) intent.getSerializableExtra("activity_detail");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("活动详情");
        mFlAdapter = new ActivityTagAdapter<>(this);
        // The tags are shown in single-check mode.
        mFlActivity.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        mFlActivity.setAdapter(mFlAdapter);

        mRvSchedule.setLayoutManager(new LinearLayoutManager(this));
        mScheduleAdapter = new ActivityScheduleAdapter();
        mRvSchedule.setAdapter(mScheduleAdapter);
        if (mActivityDetail != null) {
            initInfo(mActivityDetail);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


    private void initInfo(FullReduction activityDetail) {

        mTvActivityTime.setText(DataUtil.getDateBy9(activityDetail.startDate) + " 至 " + DataUtil.getDateBy9(activityDetail.endDate));
        // The constant goes first, so a null activityBizType gives false here and in the next
        // test, and falls to the last branch. Any type other than these two also gets the coupon
        // layout.
        if ("FULL_REDUCTION".equals(activityDetail.activityBizType)) {
            mTvActivity.setText("满减活动");
            mIvSymbol.setImageResource(R.mipmap.icon_jian);
            mFlActivity.setVisibility(View.VISIBLE);
            mTvModify.setVisibility(View.VISIBLE);
            // Each tier becomes one tag. For example, thresholdAmount 30 and fullReductionAmount 5
            // give "满30减5".
            if (!CollectionUtil.isEmptyOrNull(activityDetail.activityDetailList)) {
                for (int i = 0; i < activityDetail.activityDetailList.size(); i++) {
                    list.add("满" + activityDetail.activityDetailList.get(i).thresholdAmount + "减" + activityDetail.activityDetailList.get(i).fullReductionAmount);
                }
            }
            // Replaces the adapter contents with the whole list field. When there are no tiers,
            // this passes whatever list already holds, which is empty on the first render.
            mFlAdapter.clearAndAddAll(list);
        } else if ("FULL_REBATE".equals(activityDetail.activityBizType)) {
            // TextUtils.isEmpty treats null and "" alike, so either one shows the default title.
            if (TextUtils.isEmpty(activityDetail.activityName)) {
                mTvActivity.setText("满返券");
            } else {
                mTvActivity.setText(activityDetail.activityName);
            }
            mIvSymbol.setImageResource(R.mipmap.icon_fan);
            mTvFanIntro.setVisibility(View.VISIBLE);
            mTvFanIntro.setText(activityDetail.discountDesc);
            mTvActivityDetail.setVisibility(View.VISIBLE);
            mTvActivitySchedule.setVisibility(View.VISIBLE);
            mRlValidTime.setVisibility(View.VISIBLE);
            mRlNum.setVisibility(View.VISIBLE);
            mRlIssued.setVisibility(View.VISIBLE);
            mRlResidue.setVisibility(View.VISIBLE);
            // useDays 7 gives "自领取起7天内". The last branch builds the same text.
            mTvValidTime.setText("自领取起" + activityDetail.useDays + "天内");
            mTvNum.setText(mActivityDetail.quantity + "个");
            if (!CollectionUtil.isEmptyOrNull(activityDetail.activityDetailList)) {
                // The issued and remaining counts come only from the first detail entry.
                // Concatenating "" turns the number into a String, so setText gets a CharSequence
                // and not an int resource id.
                mTvIssued.setText(activityDetail.activityDetailList.get(0).receivedQuantity + "");
                mTvResidue.setText(activityDetail.activityDetailList.get(0).residueQuantity + "");
            }
        } else {
            mTvActivity.setText("进店领券");
            mIvSymbol.setImageResource(R.mipmap.icon_coupon);
            mTvFanIntro.setVisibility(View.VISIBLE);
            mTvFanIntro.setText(activityDetail.discountDesc);
            mTvActivityDetail.setVisibility(View.VISIBLE);
            mTvActivitySchedule.setVisibility(View.VISIBLE);
            mRlValidTime.setVisibility(View.VISIBLE);
            mRlNum.setVisibility(View.VISIBLE);
            mRvSchedule.setVisibility(View.VISIBLE);
            mTvValidTime.setText("自领取起" + activityDetail.useDays + "天内");
            mTvNum.setText(mActivityDetail.quantity + "个");
            // In this layout the whole detail list goes to the schedule adapter as it is.
            mScheduleAdapter.addData(activityDetail.activityDetailList);
        }
        // Status 1 and 0 both keep the void button, with different labels and colours. Any other
        // value counts as expired: the void and modify buttons and both dividers are hidden. The
        // modify button is made visible only in the FULL_REDUCTION branch above.
        if (activityDetail.activityStatus == 1) {
            mTvStatus.setText(getString(R.string.underway));
            mTvStatus.setTextColor(getResources().getColor(R.color.color_2FC96C));
            mTvCancellation.setVisibility(View.VISIBLE);
        } else if (activityDetail.activityStatus == 0) {
            mTvStatus.setText(getString(R.string.to_start));
            mTvCancellation.setVisibility(View.VISIBLE);
            mTvStatus.setTextColor(getResources().getColor(R.color.color_FFBB00));
        } else {
            mTvStatus.setText(getString(R.string.lost_efficacy));
            mTvCancellation.setVisibility(View.GONE);
            mTvStatus.setTextColor(getResources().getColor(R.color.color_tag_enable));
            mTvModify.setVisibility(View.GONE);
            line.setVisibility(View .GONE);
            line1.setVisibility(View.GONE);
        }
    }

    /**
     * Set when the field is declared, so it already exists when initInfo first appends to it.
     */
    List<String> list = new ArrayList<>();

    @OnClick({R2.id.tv_cancellation, R2.id.tv_modify})
    public void onClick(View view) {
        // Butter Knife needs the R2 ids for the annotation; the runtime test compares against the
        // R ids.
        if (view.getId() == R.id.tv_cancellation) {
            new XPopup.Builder(this)
                    .asConfirm("是否作废此活动", "", "取消", "确认作废", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // No request is sent without an activityId. The server result returns
                            // through invaildActivitySuccess.
                            if (!TextUtils.isEmpty(mActivityDetail.activityId)) {
                                mPresenter.invaildActivity(mActivityDetail.activityId);
                            }
                        }
                    }, null, false)
                    .bindLayout(R.layout.activity_popup)//设置Popup布局
                    .show();
        } else if (view.getId() == R.id.tv_modify) {
            Intent intent = new Intent(this, ActivityCreateActivity.class);
            // The same FullReduction goes out under "activity_info". This screen stays open
            // underneath.
            intent.putExtra("activity_info", mActivityDetail);
            startActivity(intent);
        }
    }


    /**
     * 作废成功
     */
    @Override
    public void invaildActivitySuccess(boolean success) {
        // On false nothing happens: no message is shown and the screen stays open.
        if (success) {
            ToastUtils.showShort("作废成功");
            // Uses the same "create_activity_success" key as creating an activity, so any
            // subscriber to that key reacts to a voided activity as well.
            RxBus.getDefault().post(new RxBusInfo("create_activity_success"));
            finish();
        }
    }
}
