/*
 * Collects the front and back images of an identity card plus name, number and validity dates for
 * an agent or business account, and submits them through HelpIdcardInfoPresenter. A tap on a card
 * area records the side in typeImg and opens ImageSelectSDK. onActivityResult hands the result
 * back to the SDK, which calls the onSelect listener; that listener copies the side into
 * uploadType, previews the image and starts presenter.uploadImg. uploadImgSuccess then asks the
 * presenter for business or agent front/back recognition, and those callbacks fill the form, set
 * frontSuccess/backSuccess and call checkInfo, which gates the submit button. initView reads
 * agentInfo, so it depends on getIntent having run first.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.agent.view;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.glide.GlideUtils;
import com.bisinuolan.app.frame.rx.RxBus;
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.base.widget.picker.CommonTimePicker;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.contract.IHelpIdcardInfoContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.presenter.HelpIdcardInfoPresenter;
import com.fenvalin.redianbusiness.module.entity.AgentInfo;
import com.fenvalin.redianbusiness.module.entity.IdcardInfo;
import com.fenvalin.redianbusiness.sdks.image.ImageSelectSDK;

import java.util.Date;
import java.util.List;

/**
 * 身份证信息
 */
public class HelpIdcardInfoActivity extends BaseMVPActivity<HelpIdcardInfoPresenter> implements IHelpIdcardInfoContract.View {
    /**
     * Front-side status views: the front recognition callbacks always switch the error block,
     * retry icon and success tip together, and put the server message into mTvTipsFront.
     */
    @BindView(R2.id.rl_error_tips_front)
    RelativeLayout mRlErrorTipsFront;
    @BindView(R2.id.tv_success_tips_front)
    TextView mTvSuccessTipsFront;
    @BindView(R2.id.iv_upload_again_front)
    ImageView mIvUploadAgainFront;
    @BindView(R2.id.tv_tips_front)
    TextView mTvTipsFront;
    @BindView(R2.id.iv_idcard_front)
    ImageView mIvIdcardFront;

    /**
     * Back-side status views, driven by the back recognition callbacks the same way as the front
     * ones above.
     */
    @BindView(R2.id.rl_error_tips)
    RelativeLayout mRlErrorTips;
    @BindView(R2.id.tv_success_tips)
    TextView mTvSuccessTips;
    @BindView(R2.id.iv_upload_again)
    ImageView mIvUploadAgain;
    @BindView(R2.id.tv_tips)
    TextView mTvTips;
    @BindView(R2.id.iv_idcard_back)
    ImageView mIvIdcardBack;

    /**
     * These two boxes act as a radio pair: onClick, initView and the back recognition callbacks
     * always check one and uncheck the other.
     */
    @BindView(R2.id.cb_exact_date)
    CheckBox mCbExactDate;
    @BindView(R2.id.cb_long_term_effective)
    CheckBox mCbLongTerm;
    @BindView(R2.id.edt_name)
    EditText mEdtName;
    @BindView(R2.id.edt_id_card)
    EditText mEdtIdCard;
    @BindView(R2.id.tv_start_date)
    TextView mTvStartDate;
    @BindView(R2.id.ll_tips)
    LinearLayout mLlTips;
    @BindView(R2.id.tv_operate)
    TextView mTvOperate;
    @BindView(R2.id.ll_id_card_info)
    LinearLayout mLlIdCardInfo;
    @BindView(R2.id.tv_end_date)
    TextView mTvEndDate;


    /**
     * Says which side (VALID_DOCUMENTS or NEGATIVE_DOCUMENTS) the current pick belongs to. It must
     * be set before ImageSelectSDK.start, because onSelect routes the picked image by it.
     */
    private int typeImg;
    /**
     * The side of the upload last started, taken from typeImg when it begins. uploadImgSuccess
     * routes results by this value.
     */
    private int uploadType;
    private static final int VALID_DOCUMENTS = 1;//正面
    private static final int NEGATIVE_DOCUMENTS = 2;//背面
    /**
     * Local paths of the last picked images, kept so the retry icons can upload the same file
     * again; they stay null until an image is picked for that side.
     */
    String frontUrl, backUrl;//图片url
    /**
     * Last exact end date, set from the prefill, the back recognition result or the picker; the
     * exact-date box restores it into mTvEndDate after long-term has replaced the text.
     */
    String endDate;//结束日期
    /**
     * Set true by the prefill or a successful recognition callback and false on a failed one; both
     * must be true before checkInfo or the text watchers enable submit.
     */
    boolean frontSuccess, backSuccess;//是否上传成功
    /**
     * 1 for the start date, 2 for the end date; onClick sets it before showDialogDate, and the
     * shared picker's listener reads it only when a date is chosen.
     */
    int dateType;
    CommonTimePicker commonTimePicker;//日期选择
    AgentInfo agentInfo;
    /**
     * userType 2 routes titles, recognition calls and submit to the business presenter methods;
     * any other value, including the default 0 when agentInfo is null, goes to the agent ones.
     */
    int userType;
    String accountId;

    @Override
    protected HelpIdcardInfoPresenter createPresenter() {
        return new HelpIdcardInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_idcard_info;
    }

    /**
     * agentInfo stays null when there is no intent or no "BSNL_agent_info" extra, and initView
     * then skips the title and prefill.
     */
    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        if (intent != null) {
            agentInfo = (AgentInfo) intent.getSerializableExtra("BSNL_agent_info");
        }
    }

    /**
     * Sets the step title from the account type and prefills the form from the saved idcardParam,
     * one field at a time, so a partial record fills only what it has.
     */
    @Override
    protected void initView() {
        super.initView();
        if (agentInfo != null) {
            userType = agentInfo.accountType;
            if (userType == 2) {
                setMyTitle("3/3 实名信息");
            } else {
                setMyTitle("1/1 实名信息");
            }
            // accountId keeps its previous value, null at first, when the saved id is empty; every
            // presenter call below passes it as is.
            if (!TextUtils.isEmpty(agentInfo.accountId)) {
                accountId = agentInfo.accountId;
            }
            if (agentInfo.authResult != null && agentInfo.authResult.idcardParam != null) {
                IdcardInfo idcardParam = agentInfo.authResult.idcardParam;
                // A saved image URL counts as an already recognised side, so the success tip is
                // shown and the matching flag set without any upload.
                if (!TextUtils.isEmpty(idcardParam.faceUrl)) {
                    mTvSuccessTipsFront.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(this, mIvIdcardFront, idcardParam.faceUrl, R.mipmap.bg_idcard_front);
                    frontSuccess = true;
                }
                if (!TextUtils.isEmpty(idcardParam.backUrl)) {
                    mTvSuccessTips.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(this, mIvIdcardBack, idcardParam.backUrl, R.mipmap.icon_idcard_reverse_side);
                    backSuccess = true;
                }
                if (!TextUtils.isEmpty(idcardParam.userName)) {
                    mLlIdCardInfo.setVisibility(View.VISIBLE);
                    mEdtName.setText(idcardParam.userName);
                }
                if (!TextUtils.isEmpty(idcardParam.idCard)) {
                    mLlIdCardInfo.setVisibility(View.VISIBLE);
                    mEdtIdCard.setText(idcardParam.idCard);
                }
                if (!TextUtils.isEmpty(idcardParam.validStartTime)) {
                    mTvStartDate.setText(idcardParam.validStartTime);
                }
                if (!TextUtils.isEmpty(idcardParam.validEndTime)) {
                    mTvEndDate.setText(idcardParam.validEndTime);
                    // Keeping the saved end date in endDate lets a later switch from long-term
                    // back to exact restore it.
                    endDate = idcardParam.validEndTime;
                }
                // validType 1 selects the exact-date box; every other value, including 0, selects
                // long-term.
                if (idcardParam.validType == 1) {
                    mCbExactDate.setChecked(true);
                    mCbLongTerm.setChecked(false);
                } else {
                    mCbExactDate.setChecked(false);
                    mCbLongTerm.setChecked(true);
                }

                // The first gate uses the saved values rather than the view text and can only
                // enable the button; when it fails, submit keeps whatever state the layout gives
                // it.
                if (frontSuccess && backSuccess && !TextUtils.isEmpty(idcardParam.userName) && !TextUtils.isEmpty(idcardParam.idCard)
                        && !TextUtils.isEmpty(idcardParam.validStartTime) && !TextUtils.isEmpty(idcardParam.validEndTime) && (mCbExactDate.isChecked() || mCbLongTerm.isChecked())) {
                    mTvOperate.setEnabled(true);
                }
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Each edit re-runs the same condition as checkInfo; setText calls from the recognition
        // callbacks also fire these watchers, so the button is rechecked there too.
        mEdtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (frontSuccess && backSuccess && !TextUtils.isEmpty(mTvStartDate.getText().toString()) && !TextUtils.isEmpty(mTvEndDate.getText().toString())
                        && !TextUtils.isEmpty(mEdtName.getText().toString().trim()) && !TextUtils.isEmpty(mEdtIdCard.getText().toString().trim()) && (mCbExactDate.isChecked() || mCbLongTerm.isChecked())) {
                    mTvOperate.setEnabled(true);
                } else {
                    mTvOperate.setEnabled(false);
                }
            }
        });
        mEdtIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (frontSuccess && backSuccess && !TextUtils.isEmpty(mTvStartDate.getText().toString()) && !TextUtils.isEmpty(mTvEndDate.getText().toString())
                        && !TextUtils.isEmpty(mEdtName.getText().toString().trim()) && !TextUtils.isEmpty(mEdtIdCard.getText().toString().trim()) && (mCbExactDate.isChecked() || mCbLongTerm.isChecked())) {
                    mTvOperate.setEnabled(true);
                } else {
                    mTvOperate.setEnabled(false);
                }
            }
        });


        // The listener is registered with the SDK statically and onDestroy calls
        // ImageSelectSDK.clear; only the first path in the list is used and an empty or null list
        // is ignored.
        ImageSelectSDK.setMageSelect(new ImageSelectSDK.IIMageSelect() {
            @Override
            public void onSelect(List<String> list) {
                if (list != null && list.size() > 0) {
                    // uploadType is copied here, at selection time, because uploadImgSuccess
                    // routes the result by uploadType, not by typeImg.
                    uploadType = typeImg;
                    switch (typeImg) {
                        case VALID_DOCUMENTS:
                            //正面
                            mPresenter.uploadImg(HelpIdcardInfoActivity.this, list.get(0));
                            GlideUtils.loadImage(HelpIdcardInfoActivity.this, mIvIdcardFront, list.get(0), R.mipmap.bg_idcard_front);
                            frontUrl = list.get(0);
                            break;
                        case NEGATIVE_DOCUMENTS:
                            //反面
                            mPresenter.uploadImg(HelpIdcardInfoActivity.this, list.get(0));
                            GlideUtils.loadImage(HelpIdcardInfoActivity.this, mIvIdcardBack, list.get(0), R.mipmap.icon_idcard_reverse_side);
                            backUrl = list.get(0);
                            break;
                    }
                }
            }
        });
    }

    @OnClick({R2.id.tv_start_date, R2.id.tv_end_date, R2.id.iv_close, R2.id.rl_card_front, R2.id.iv_upload_again_front,
            R2.id.rl_card_reverse, R2.id.iv_upload_again, R2.id.tv_operate, R2.id.cb_exact_date, R2.id.cb_long_term_effective})
    public void onClick(View view) {
        // Date taps are handled in their own if chain; the second chain below then runs too but
        // matches none of its ids for these views.
        if (view.getId() == R.id.tv_start_date) {//开始日期
            dateType = 1;
            showDialogDate();
        } else if (view.getId() == R.id.tv_end_date) {//结束日期
            dateType = 2;
            showDialogDate();
        }

        if (view.getId() == R.id.iv_close) {//关闭
            mLlTips.setVisibility(View.GONE);
        } else if (view.getId() == R.id.rl_card_front) {//点击上传人身份证正面
            typeImg = VALID_DOCUMENTS;
            ImageSelectSDK.start(this, 1);
        } else if (view.getId() == R.id.rl_card_reverse) {//点击上传人身份证反面
            typeImg = NEGATIVE_DOCUMENTS;
            ImageSelectSDK.start(this, 1);
        } else if (view.getId() == R.id.iv_upload_again_front) {//重新上传身份证正面
            typeImg = VALID_DOCUMENTS;
            uploadType = VALID_DOCUMENTS;
            mPresenter.uploadImg(HelpIdcardInfoActivity.this, frontUrl);
        } else if (view.getId() == R.id.iv_upload_again) {//重新上传身份证反面
            typeImg = NEGATIVE_DOCUMENTS;
            uploadType = NEGATIVE_DOCUMENTS;
            mPresenter.uploadImg(HelpIdcardInfoActivity.this, backUrl);
        } else if (view.getId() == R.id.tv_operate) {//提交
            // Only name, number and the two dates are set from the view text; when long-term is
            // chosen the end date sent is the literal "长期有效" written by the long-term box.
            IdcardInfo mIdcardInfo = new IdcardInfo();
            mIdcardInfo.userName = mEdtName.getText().toString().trim();
            mIdcardInfo.idCard = mEdtIdCard.getText().toString().trim();
            mIdcardInfo.validStartTime = mTvStartDate.getText().toString().trim();
            mIdcardInfo.validEndTime = mTvEndDate.getText().toString().trim();
            // userType 2 submits through recommitBusiness, every other value through
            // recommitAgent; the result arrives in the matching recommit callback.
            if (userType == 2) {
                mPresenter.recommitBusiness(mIdcardInfo, accountId);
            } else {
                mPresenter.recommitAgent(mIdcardInfo, accountId);
            }
        } else if (view.getId() == R.id.cb_exact_date) {//精确日期
            // Setting the box checked again means a tap on an already checked box cannot leave
            // both unchecked; a null endDate blanks the end date, and checkInfo then disables
            // submit.
            mCbExactDate.setChecked(true);
            mCbLongTerm.setChecked(false);
            mTvEndDate.setText(endDate);
            checkInfo();
        } else if (view.getId() == R.id.cb_long_term_effective) {//长期有效
            mCbExactDate.setChecked(false);
            mCbLongTerm.setChecked(true);
            // endDate is left untouched so that choosing the exact-date box later restores the
            // last real date.
            mTvEndDate.setText("长期有效");
            checkInfo();
        }
    }


    @Override
    public void uploadImgSuccess(boolean flag, String urlServer) {
        switch (uploadType) {
            case VALID_DOCUMENTS:
                if (flag) {
                    if (!TextUtils.isEmpty(urlServer)) {
                        if (userType == 2) {
                            mPresenter.uploadBusinessIDCardFront(urlServer, accountId);
                        } else {
                            mPresenter.uploadAgentIDCardFront(urlServer, accountId);
                        }
                    }
                    mIvUploadAgainFront.setVisibility(View.GONE);
                } else {
                    mIvUploadAgainFront.setVisibility(View.VISIBLE);
                }
                break;
            case NEGATIVE_DOCUMENTS:
                if (flag) {
                    if (!TextUtils.isEmpty(urlServer)) {
                        if (userType == 2) {
                            mPresenter.uploadBusinessIDCardBack(urlServer, accountId);
                        } else {
                            mPresenter.uploadAgentIDCardBack(urlServer, accountId);
                        }
                    }
                    mIvUploadAgain.setVisibility(View.GONE);
                } else {
                    mIvUploadAgain.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void uploadBusinessIDCardFrontSuccess(boolean flag, String msg, IdcardInfo idcardInfo) {
        if (flag && idcardInfo != null) {
            if (!TextUtils.isEmpty(idcardInfo.userName)) {
                mEdtName.setText(idcardInfo.userName);
            }
            if (!TextUtils.isEmpty(idcardInfo.idCard)) {
                mEdtIdCard.setText(idcardInfo.idCard);
            }

            // Marking the front as done and calling checkInfo below is what can enable submit once
            // the other fields are filled.
            frontSuccess = true;
            mRlErrorTipsFront.setVisibility(View.GONE);
            mIvUploadAgainFront.setVisibility(View.GONE);
            mTvSuccessTipsFront.setVisibility(View.VISIBLE);
        } else {
            // A failure clears frontSuccess even if an earlier upload succeeded, so submit is
            // disabled until the front is uploaded again.
            frontSuccess = false;
            if (!TextUtils.isEmpty(msg)) {
                mTvTipsFront.setText(msg);
            }
            mRlErrorTipsFront.setVisibility(View.VISIBLE);
            mIvUploadAgainFront.setVisibility(View.VISIBLE);
            mTvSuccessTipsFront.setVisibility(View.GONE);
        }
        checkInfo();
    }

    @Override
    public void uploadBusinessIDCardBackSuccess(boolean flag, String msg, IdcardInfo idcardInfo) {
        if (flag && idcardInfo != null) {
            if (!TextUtils.isEmpty(idcardInfo.validStartTime)) {
                mTvStartDate.setText(idcardInfo.validStartTime);
            }
            if (!TextUtils.isEmpty(idcardInfo.validEndTime)) {
                endDate = idcardInfo.validEndTime;
                mTvEndDate.setText(idcardInfo.validEndTime);
                // Only an exact match with "长期" selects long-term; any other non-empty end date
                // selects the exact-date box, and an empty one leaves the boxes unchanged.
                if ("长期".equals(idcardInfo.validEndTime)) {
                    mCbLongTerm.setChecked(true);
                    mCbExactDate.setChecked(false);
                } else {
                    mCbLongTerm.setChecked(false);
                    mCbExactDate.setChecked(true);
                }
            }

            backSuccess = true;
            mRlErrorTips.setVisibility(View.GONE);
            mIvUploadAgain.setVisibility(View.GONE);
            mTvSuccessTips.setVisibility(View.VISIBLE);
        } else {
            backSuccess = false;
            if (!TextUtils.isEmpty(msg)) {
                mTvTips.setText(msg);
            }
            mRlErrorTips.setVisibility(View.VISIBLE);
            mIvUploadAgain.setVisibility(View.VISIBLE);
            mTvSuccessTips.setVisibility(View.GONE);
        }
        checkInfo();
    }

    @Override
    public void recommitBusinessSuccess(boolean flag) {
        if (flag) {
            startActivity(SuccessTipsActivity.class);
            RxBus.getDefault().post(new RxBusInfo("upload_info_success"));
        }
    }

    @Override
    public void uploadAgentIDCardFrontSuccess(boolean flag, String msg, IdcardInfo idcardInfo) {
        if (flag && idcardInfo != null) {
            if (!TextUtils.isEmpty(idcardInfo.userName)) {
                mEdtName.setText(idcardInfo.userName);
            }
            if (!TextUtils.isEmpty(idcardInfo.idCard)) {
                mEdtIdCard.setText(idcardInfo.idCard);
            }

            frontSuccess = true;
            mRlErrorTipsFront.setVisibility(View.GONE);
            mIvUploadAgainFront.setVisibility(View.GONE);
            mTvSuccessTipsFront.setVisibility(View.VISIBLE);
        } else {
            frontSuccess = false;
            if (!TextUtils.isEmpty(msg)) {
                mTvTipsFront.setText(msg);
            }
            mRlErrorTipsFront.setVisibility(View.VISIBLE);
            mIvUploadAgainFront.setVisibility(View.VISIBLE);
            mTvSuccessTipsFront.setVisibility(View.GONE);
        }
        checkInfo();
    }

    @Override
    public void uploadAgentIDCardBackSuccess(boolean flag, String msg, IdcardInfo idcardInfo) {
        if (flag && idcardInfo != null) {
            if (!TextUtils.isEmpty(idcardInfo.validStartTime)) {
                mTvStartDate.setText(idcardInfo.validStartTime);
            }
            if (!TextUtils.isEmpty(idcardInfo.validEndTime)) {
                endDate = idcardInfo.validEndTime;
                mTvEndDate.setText(idcardInfo.validEndTime);
                if ("长期".equals(idcardInfo.validEndTime)) {
                    mCbLongTerm.setChecked(true);
                    mCbExactDate.setChecked(false);
                } else {
                    mCbLongTerm.setChecked(false);
                    mCbExactDate.setChecked(true);
                }
            }

            backSuccess = true;
            mRlErrorTips.setVisibility(View.GONE);
            mIvUploadAgain.setVisibility(View.GONE);
            mTvSuccessTips.setVisibility(View.VISIBLE);
        } else {
            backSuccess = false;
            if (!TextUtils.isEmpty(msg)) {
                mTvTips.setText(msg);
            }
            mRlErrorTips.setVisibility(View.VISIBLE);
            mIvUploadAgain.setVisibility(View.VISIBLE);
            mTvSuccessTips.setVisibility(View.GONE);
        }
        checkInfo();
    }

    @Override
    public void recommitAgentSuccess(boolean flag) {
        if (flag) {
            startActivity(SuccessTipsActivity.class);
            RxBus.getDefault().post(new RxBusInfo("upload_info_success"));
        }
    }

    /**
     * Creates one picker lazily on the first call and reuses it afterwards; the listener reads
     * dateType when a date is chosen, so one instance serves both fields. Any exception is printed
     * and the fields stay unchanged.
     */
    public void showDialogDate() {
        try {
            if (commonTimePicker == null) {
                commonTimePicker = new CommonTimePicker(this);
                commonTimePicker.initDefault(CommonTimePicker.TYPE_DATE).setOnSelectListener(new CommonTimePicker.ITimeSelectListener() {
                    @Override
                    public void onChange(Date date) {

                    }

                    @Override
                    public void onSelect(Date date, int type) {
                        // The chosen date's millisecond time goes through DataUtil.getSecond and
                        // then DataUtil.getDateByEN2; the resulting string is what gets shown and
                        // later submitted.
                        String time = DataUtil.getDateByEN2(DataUtil.getSecond(date.getTime()));
                        switch (dateType) {
                            case 1:
                                mTvStartDate.setText(time);
                                break;
                            case 2:
                                mTvEndDate.setText(time);
                                // Only an end-date pick updates endDate, so the exact-date box can
                                // restore it after a switch to long-term.
                                endDate = time;
                                break;
                        }
                        checkInfo();
                    }
                }).show();
            } else {
                commonTimePicker.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result to the SDK is what makes it call the onSelect listener registered
        // in initListener; without it a picked image is never uploaded.
        ImageSelectSDK.onActivityResult(requestCode, resultCode, data);
    }

    //检查是否满足提交条件
    private void checkInfo() {
        // Enables submit only when both sides are recognised, both date texts are non-empty, name
        // and number are non-empty after trimming and one checkbox is checked. Example: both sides
        // done, name filled but number blank, so the button is disabled.
        if (frontSuccess && backSuccess && !TextUtils.isEmpty(mTvStartDate.getText().toString()) && !TextUtils.isEmpty(mTvEndDate.getText().toString())
                && !TextUtils.isEmpty(mEdtName.getText().toString().trim()) && !TextUtils.isEmpty(mEdtIdCard.getText().toString().trim()) && (mCbExactDate.isChecked() || mCbLongTerm.isChecked())) {
            mTvOperate.setEnabled(true);
        } else {
            mTvOperate.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the static listener registration in initListener.
        ImageSelectSDK.clear();
    }
}
