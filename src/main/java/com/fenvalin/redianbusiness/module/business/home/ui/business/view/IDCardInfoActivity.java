/*
 * Runs the real-name ID card step, where the user supplies a front photo, a back photo and, for
 * merchant type "01", an in-hand photo. Starting state comes from an AuthInfo passed in the intent
 * or delivered later to AuthStatus, and either way initIdcardInfo marks photos already on record
 * as done. Tapping a slot sets typeImg and opens the image picker. onSelect previews and uploads
 * the chosen path and records uploadType, and uploadImgSuccess passes the returned url to a
 * per-side presenter call. The three per-side result callbacks set success flags, and isOperate
 * turns those flags into the enabled state of the submit button.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.view;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.glide.GlideUtils;
import com.bisinuolan.app.frame.rx.RxBus;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.IIDCardInfoContract;
import com.fenvalin.redianbusiness.module.business.home.ui.business.presenter.IDCardInfoPresenter;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.sdks.image.ImageSelectSDK;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

public class IDCardInfoActivity extends BaseMVPActivity<IDCardInfoPresenter> implements IIDCardInfoContract.View {
    @BindView(R2.id.iv_idcard_front)
    ImageView mIvIdcardFront;
    @BindView(R2.id.tv_success_tips_front)
    TextView mTvSuccessTipsFront;
    @BindView(R2.id.rl_error_tips_front)
    RelativeLayout mRlErrorTipsFront;
    @BindView(R2.id.tv_tips_front)
    TextView mTvTipsFront;
    @BindView(R2.id.iv_upload_again_front)
    ImageView mIvUploadAgainFront;
    @BindView(R2.id.iv_idcard_reverse)
    ImageView mIvIdcardBack;
    @BindView(R2.id.tv_success_tips)
    TextView mTvSuccessTips;
    @BindView(R2.id.rl_error_tips)
    RelativeLayout mRlErrorTips;
    @BindView(R2.id.tv_tips)
    TextView mTvTips;
    @BindView(R2.id.iv_upload_again)
    ImageView mIvUploadAgain;
    @BindView(R2.id.rl_card_inhand)
    RelativeLayout mRlcardInhand;
    @BindView(R2.id.tv_inhand_tips)
    TextView mTvInhandTips;
    @BindView(R2.id.iv_idcard_inhand)
    ImageView mIvIdcardInhand;
    @BindView(R2.id.tv_success_tips_inhand)
    TextView mTvSuccessTipsInhand;
    @BindView(R2.id.rl_error_tips_inhand)
    RelativeLayout mRlErrorTipsInhand;
    @BindView(R2.id.tv_tips_inhand)
    TextView mTvTipsInhand;
    @BindView(R2.id.iv_upload_again_inhand)
    ImageView mIvUploadAgainInhand;
    @BindView(R2.id.tv_operate)
    TextView mTvOperate;
    @BindView(R2.id.ll_tips)
    LinearLayout mLlTips;
    /**
     * Tags for the three photo slots. They are stored in typeImg and uploadType, which decide the
     * preview view, the saved path and the per-side presenter call to use.
     */
    private static final int VALID_DOCUMENTS = 0x01;
    private static final int NEGATIVE_DOCUMENTS = 0x02;
    private static final int IN_HAND = 0x03;
    /**
     * Local path of the last picked front image, which the front retry icon uploads again; backUrl
     * and inhandUrl play the same role for the other two slots.
     */
    String frontUrl;
    /**
     * True once the front is accepted, either by uploadIDCardFrontSuccess or because AuthInfo
     * already held a face url. The back and in-hand flags follow the same rule, and isOperate
     * reads all three.
     */
    boolean frontSuccess;
    String backUrl;
    boolean backSuccess;
    String inhandUrl;
    boolean inhandSuccess;
    AuthInfo authInfo;
    /**
     * Decides whether the in-hand photo is required. It is first read from the cache in initView,
     * then replaced by the AuthInfo value in initIdcardInfo.
     */
    String merType;
    // Which ID card image is currently being selected / uploaded
    private int typeImg;
    // Which ID card image the latest uploadImg call was made for
    private int uploadType;

    @Override
    protected IDCardInfoPresenter createPresenter() {
        return new IDCardInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_idcard_info;
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        if (intent != null) {
            // A missing extra leaves authInfo null, which makes initView request it through the
            // presenter instead.
            authInfo = (AuthInfo) intent.getSerializableExtra("BSNL_auth_info");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("3/5 实名信息");
        merType = BsnlCacheSDK.getStringBySP(this, "merchant_type");
        // With no AuthInfo yet, isOperate has not run, so the submit button keeps its layout state
        // until AuthStatus delivers one or an upload result arrives.
        if (authInfo != null) {
            initIdcardInfo(authInfo);
        } else {
            mPresenter.getAuthInfo();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // A bus event with key "upload_idcard_success" closes this screen; the subscription is
        // added to disposables.
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class)
                .subscribeOn(AndroidSchedulers
                        .mainThread())
                .subscribe(new Consumer<RxBusInfo>() {
                    @Override
                    public void accept(RxBusInfo rxBusInfo) throws Exception {
                        // Any other key is ignored here, including the "upload_info_success" that
                        // this screen posts itself.
                        if (rxBusInfo != null && rxBusInfo.getKey().equals("upload_idcard_success")) {
                            IDCardInfoActivity.this.finish();
                        }
                    }
                }));
        // One selection callback serves all three slots. A null or empty list is ignored, and only
        // the first path in the list is used.
        ImageSelectSDK.setMageSelect(new ImageSelectSDK.IIMageSelect() {
            @Override
            public void onSelect(List<String> list) {
                if (list != null && list.size() > 0) {
                    uploadType = typeImg;
                    switch (typeImg) {
                        case VALID_DOCUMENTS:
                            mPresenter.uploadImg(IDCardInfoActivity.this, list.get(0));
                            // The preview shows the local file at once, before the upload result
                            // is known, so after a failed upload it stays visible next to the
                            // retry icon.
                            GlideUtils.loadImage(IDCardInfoActivity.this, mIvIdcardFront, list.get(0), R.mipmap.bg_idcard_front);
                            frontUrl = list.get(0);
                            break;
                        case NEGATIVE_DOCUMENTS:
                            mPresenter.uploadImg(IDCardInfoActivity.this, list.get(0));
                            GlideUtils.loadImage(IDCardInfoActivity.this, mIvIdcardBack, list.get(0), R.mipmap.icon_idcard_reverse_side);
                            backUrl = list.get(0);
                            break;
                        case IN_HAND:
                            mPresenter.uploadImg(IDCardInfoActivity.this, list.get(0));
                            GlideUtils.loadImage(IDCardInfoActivity.this, mIvIdcardInhand, list.get(0), R.mipmap.icon_idcard_reverse_side);
                            inhandUrl = list.get(0);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Shows the photos already on record and marks each present one as done without uploading it
     * again. Example: with faceUrl and backUrl set, handIdcardFaceUrl empty and merType "01",
     * frontSuccess and backSuccess become true and inhandSuccess stays false, so isOperate
     * disables the button.
     */
    private void initIdcardInfo(AuthInfo authInfo) {
        if (authInfo != null && authInfo.idcardParam != null) {
            if (!TextUtils.isEmpty(authInfo.idcardParam.faceUrl)) {
                GlideUtils.loadImage(this, mIvIdcardFront, authInfo.idcardParam.faceUrl, R.mipmap.bg_idcard_front);
                frontSuccess = true;
            }
            if (!TextUtils.isEmpty(authInfo.idcardParam.backUrl)) {
                GlideUtils.loadImage(this, mIvIdcardBack, authInfo.idcardParam.backUrl, R.mipmap.icon_idcard_reverse_side);
                backSuccess = true;
            }
            if (!TextUtils.isEmpty(authInfo.idcardParam.handIdcardFaceUrl)) {
                GlideUtils.loadImage(this, mIvIdcardInhand, authInfo.idcardParam.handIdcardFaceUrl, R.mipmap.icon_idcard_reverse_side);
                inhandSuccess = true;
                // The slot is shown whenever a hand photo exists, but isOperate runs right after
                // and hides it again unless merType is "01".
                mRlcardInhand.setVisibility(View.VISIBLE);
            }
            // Overrides the cached merchant type, so the AuthInfo value is the one isOperate
            // checks.
            merType = authInfo.merchantEnterShopParam.unionpayMerType;
            isOperate();
        }
    }

    // Merchant type "01" additionally requires the in-hand ID card photo
    private void isOperate() {
        // Example: merType "02" with front and back accepted enables the button. The same flags
        // with "01" leave it disabled until the in-hand photo also succeeds.
        if ("01".equals(merType)) {
            mTvInhandTips.setVisibility(View.VISIBLE);
            mRlcardInhand.setVisibility(View.VISIBLE);
            if (frontSuccess && backSuccess && inhandSuccess) {
                mTvOperate.setEnabled(true);
            } else {
                mTvOperate.setEnabled(false);
            }
        } else {
            mTvInhandTips.setVisibility(View.GONE);
            mRlcardInhand.setVisibility(View.GONE);
            if (frontSuccess && backSuccess) {
                mTvOperate.setEnabled(true);
            } else {
                mTvOperate.setEnabled(false);
            }
        }
    }

    @OnClick({R2.id.iv_close, R2.id.rl_card_front, R2.id.rl_card_reverse, R2.id.tv_operate, R2.id
            .iv_upload_again_front, R2.id.iv_upload_again, R2.id.rl_card_inhand, R2.id.iv_upload_again_inhand})
    public void onClick(View view) {
        // Tapping a card opens the picker. A retry icon resends the saved path without reopening
        // the picker. Both set typeImg first; each upload records it as uploadType, which
        // uploadImgSuccess routes the result by.
        if (view.getId() == R.id.iv_close) {
            mLlTips.setVisibility(View.GONE);
        } else if (view.getId() == R.id.rl_card_front) {
            typeImg = VALID_DOCUMENTS;
            ImageSelectSDK.start(this, 1);
        } else if (view.getId() == R.id.rl_card_reverse) {
            typeImg = NEGATIVE_DOCUMENTS;
            ImageSelectSDK.start(this, 1);
        } else if (view.getId() == R.id.rl_card_inhand) {
            typeImg = IN_HAND;
            ImageSelectSDK.start(this, 1);
        } else if (view.getId() == R.id.iv_upload_again_front) {
            typeImg = uploadType = VALID_DOCUMENTS;
            mPresenter.uploadImg(this, frontUrl);
        } else if (view.getId() == R.id.iv_upload_again) {
            typeImg = uploadType = NEGATIVE_DOCUMENTS;
            mPresenter.uploadImg(this, backUrl);
        } else if (view.getId() == R.id.iv_upload_again_inhand) {
            typeImg = uploadType = IN_HAND;
            mPresenter.uploadImg(this, inhandUrl);
        } else if (view.getId() == R.id.tv_operate) {
            // isOperate enables this button only after every required side has succeeded; pressing
            // it posts "upload_info_success" and closes the screen.
            RxBus.getDefault().post(new RxBusInfo("upload_info_success"));
            IDCardInfoActivity.this.finish();
        }
    }


    @Override
    public void uploadImgSuccess(boolean success, String url) {
        // The result is routed by uploadType, the side recorded when the upload started, so
        // tapping another slot meanwhile does not change it. A successful upload with an empty
        // url skips the second call and leaves that side's flag unchanged.
        switch (uploadType) {
            case VALID_DOCUMENTS:
                // On failure the retry icon appears, and tapping it sends the saved local path
                // again without reopening the picker.
                if (success) {
                    if (!TextUtils.isEmpty(url)) {
                        mPresenter.uploadIDCardFront(url);
                    }
                    mIvUploadAgainFront.setVisibility(View.GONE);
                } else {
                    mIvUploadAgainFront.setVisibility(View.VISIBLE);
                }
                break;
            case NEGATIVE_DOCUMENTS:
                if (success) {
                    if (!TextUtils.isEmpty(url)) {
                        mPresenter.uploadIDCardBack(url);
                    }
                    mIvUploadAgain.setVisibility(View.GONE);
                } else {
                    mIvUploadAgain.setVisibility(View.VISIBLE);
                }
                break;
            case IN_HAND:
                if (success) {
                    if (!TextUtils.isEmpty(url)) {
                        mPresenter.uploadIDCardBackInhand(url);
                    }
                    mIvUploadAgainInhand.setVisibility(View.GONE);
                } else {
                    mIvUploadAgainInhand.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * On success the success tip is shown and the error box and retry icon are hidden. On failure
     * both are shown, and an empty message keeps the error text already in the view. Either way
     * isOperate recomputes the button.
     */
    @Override
    public void uploadIDCardFrontSuccess(boolean success, String message) {
        if (success) {
            frontSuccess = true;
            mRlErrorTipsFront.setVisibility(View.GONE);
            mIvUploadAgainFront.setVisibility(View.GONE);
            mTvSuccessTipsFront.setVisibility(View.VISIBLE);
        } else {
            frontSuccess = false;
            if (!TextUtils.isEmpty(message)) {
                mTvTipsFront.setText(message);
            }
            mRlErrorTipsFront.setVisibility(View.VISIBLE);
            mIvUploadAgainFront.setVisibility(View.VISIBLE);
            mTvSuccessTipsFront.setVisibility(View.GONE);
        }
        isOperate();
    }

    /**
     * Same pattern as the front callback, applied to the back-side views and backSuccess.
     */
    @Override
    public void uploadIDCardBackSuccess(boolean success, String message) {
        if (success) {
            backSuccess = true;
            mRlErrorTips.setVisibility(View.GONE);
            mIvUploadAgain.setVisibility(View.GONE);
            mTvSuccessTips.setVisibility(View.VISIBLE);
        } else {
            backSuccess = false;
            if (!TextUtils.isEmpty(message)) {
                mTvTips.setText(message);
            }
            mRlErrorTips.setVisibility(View.VISIBLE);
            mIvUploadAgain.setVisibility(View.VISIBLE);
            mTvSuccessTips.setVisibility(View.GONE);
        }
        isOperate();
    }

    /**
     * Same pattern as the front callback, applied to the in-hand views and inhandSuccess.
     */
    @Override
    public void uploadIDCardInhandSuccess(boolean success, String message) {
        if (success) {
            inhandSuccess = true;
            mRlErrorTipsInhand.setVisibility(View.GONE);
            mIvUploadAgainInhand.setVisibility(View.GONE);
            mTvSuccessTipsInhand.setVisibility(View.VISIBLE);
        } else {
            inhandSuccess = false;
            if (!TextUtils.isEmpty(message)) {
                mTvTipsInhand.setText(message);
            }
            mRlErrorTipsInhand.setVisibility(View.VISIBLE);
            mIvUploadAgainInhand.setVisibility(View.VISIBLE);
            mTvSuccessTipsInhand.setVisibility(View.GONE);
        }
        isOperate();
    }

    /**
     * Only success acts; a failed recommit leaves the screen open and unchanged.
     */
    @Override
    public void recommitSuccess(boolean success) {
        if (success) {
            RxBus.getDefault().post(new RxBusInfo("upload_info_success"));
            IDCardInfoActivity.this.finish();
        }
    }

    @Override
    public void AuthStatus(AuthInfo authInfo) {
        initIdcardInfo(authInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards picker results to ImageSelectSDK, whose selection callback was registered in
        // initListener.
        ImageSelectSDK.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with setMageSelect in initListener, this clears the SDK when the screen is
        // destroyed.
        ImageSelectSDK.clear();
    }
}
