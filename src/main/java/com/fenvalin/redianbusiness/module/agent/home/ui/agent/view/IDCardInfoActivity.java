/*
 * Lets an agent pick a photo for each side of an ID card, upload it, pass the returned url to the
 * presenter for that side, and then submit. A tap on a card area records which side is wanted and
 * opens the image picker; the picker callback starts the upload, and the presenter reports back
 * through uploadImgSuccess and then through the per-side callbacks, which set frontSuccess or
 * backSuccess and show tips. The submit button is enabled once both flags are true, either from
 * those results or from URLs already present in the IdcardInfo passed in the intent. Picker
 * results are forwarded from onActivityResult, and the picker is cleared in onDestroy.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.agent.view;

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
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.contract.IIDCardInfoContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.presenter.IDCardInfoPresenter;
import com.fenvalin.redianbusiness.module.entity.IdcardInfo;
import com.fenvalin.redianbusiness.sdks.image.ImageSelectSDK;

import java.util.List;

public class IDCardInfoActivity extends BaseMVPActivity<IDCardInfoPresenter> implements IIDCardInfoContract.View {

    /**
     * Side codes stored in typeImg and uploadType; the default 0 matches neither case, so an
     * upload result that arrives before any side was chosen is ignored by uploadImgSuccess.
     */
    static final private int VALID_DOCUMENTS = 1;

    static final private int NEGATIVE_DOCUMENTS = 2;

    @BindView(R.id.tv_operate)
    TextView mTvOperate;
    @BindView(R.id.iv_idcard_front)
    ImageView mIvIdcardFront;
    @BindView(R.id.tv_success_tips_front)
    TextView mTvSuccessTipsFront;
    @BindView(R.id.rl_error_tips_front)
    RelativeLayout mRlErrorTipsFront;
    @BindView(R.id.tv_tips_front)
    TextView mTvTipsFront;
    @BindView(R.id.iv_upload_again_front)
    ImageView mIvUploadAgainFront;
    @BindView(R.id.iv_idcard_reverse)
    ImageView mIvIdcardBack;
    @BindView(R.id.tv_success_tips)
    TextView mTvSuccessTips;
    @BindView(R.id.rl_error_tips)
    RelativeLayout mRlErrorTips;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.iv_upload_again)
    ImageView mIvUploadAgain;
    @BindView(R.id.ll_tips)
    LinearLayout mLlTips;


    /**
     * Local paths of the last picked image for each side, set in the picker callback and resent by
     * the retry icons; they are not filled from the intent's IdcardInfo.
     */
    String frontUrl;
    String backUrl;

    /**
     * Side chosen by the most recent card tap or retry; read when the picker returns.
     */
    private int typeImg;

    /**
     * The side of the upload last started, taken from typeImg when it begins. Upload results are
     * routed by this value.
     */
    private int uploadType;

    /**
     * Data passed in by the caller; null when the extra is missing.
     */
    IdcardInfo idcardInfo;
    /**
     * True once a side is known good, from a prefilled URL or a successful per-side result; submit
     * acts only while both are true.
     */
    boolean frontSuccess;
    boolean backSuccess;

    @Override
    protected IDCardInfoPresenter createPresenter() {
        return new IDCardInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_idcard_info_agent;
    }

    @Override
    protected void getIntent(final Intent intent) {
        super.getIntent(intent);
        if (intent != null) {
            // A missing extra leaves idcardInfo null, while an extra of another Serializable type
            // makes this cast throw ClassCastException.
            idcardInfo = (IdcardInfo) intent.getSerializableExtra("BSNL_idcard_info");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("1/1 实名信息");
        // Prefilled URLs count as already passed: with both faceUrl and backUrl non-empty, both
        // flags become true and the submit button is enabled without any upload.
        if (idcardInfo != null) {
            if (!TextUtils.isEmpty(idcardInfo.faceUrl)) {
                GlideUtils.loadImage(this, mIvIdcardFront, idcardInfo.faceUrl, R.mipmap.bg_idcard_front);
                frontSuccess = true;
            }
            if (!TextUtils.isEmpty(idcardInfo.backUrl)) {
                GlideUtils.loadImage(this, mIvIdcardBack, idcardInfo.backUrl, R.mipmap.icon_idcard_reverse_side);
                backSuccess = true;
            }
            if (frontSuccess && backSuccess) {
                mTvOperate.setEnabled(true);
            }
        }
    }

    @Override
    protected void initListener() {
        // The callback is registered through a static call and cleared again in onDestroy.
        ImageSelectSDK.setMageSelect(new ImageSelectSDK.IIMageSelect() {
            @Override
            public void onSelect(List<String> data) {
                // Only data.get(0) is used; a null or empty list does nothing, and typeImg still 0
                // matches no case.
                if (data != null && data.size() > 0) {
                    uploadType = typeImg;
                    switch (typeImg) {
                        case VALID_DOCUMENTS:
                            mPresenter.uploadImg(IDCardInfoActivity.this, data.get(0));
                            // The preview is shown at once from the local path, before the upload
                            // result is known, and a failed upload leaves this image in place.
                            GlideUtils.loadImage(IDCardInfoActivity.this, mIvIdcardFront, data.get(0), R.mipmap.bg_idcard_front);
                            frontUrl = data.get(0);
                            break;
                        case NEGATIVE_DOCUMENTS:
                            mPresenter.uploadImg(IDCardInfoActivity.this, data.get(0));
                            GlideUtils.loadImage(IDCardInfoActivity.this, mIvIdcardBack, data.get(0), R.mipmap.icon_idcard_reverse_side);
                            backUrl = data.get(0);
                            break;
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_close, R.id.rl_card_front, R.id.rl_card_reverse, R.id.iv_upload_again_front, R.id.iv_upload_again, R.id.tv_operate})
    public void onClick(final View v) {
        // Every bound click arrives here and is told apart by id.
        if (v.getId() == R.id.iv_close) {
            mLlTips.setVisibility(View.GONE);
        } else if (v.getId() == R.id.rl_card_front) {
            //正面
            typeImg = VALID_DOCUMENTS;
            ImageSelectSDK.start(IDCardInfoActivity.this, 1);
        } else if (v.getId() == R.id.rl_card_reverse) {
            //反面
            typeImg = NEGATIVE_DOCUMENTS;
            ImageSelectSDK.start(IDCardInfoActivity.this, 1);
        } else if (v.getId() == R.id.iv_upload_again_front) {
            //重新上传 正面
            typeImg = VALID_DOCUMENTS;
            // Retry resends the stored path, with uploadType set so the result goes back to the
            // same side.
            uploadType = VALID_DOCUMENTS;
            mPresenter.uploadImg(this, frontUrl);
        } else if (v.getId() == R.id.iv_upload_again) {
            //重新上传 反面
            typeImg = NEGATIVE_DOCUMENTS;
            uploadType = NEGATIVE_DOCUMENTS;
            mPresenter.uploadImg(this, backUrl);
        } else if (v.getId() == R.id.tv_operate) {
            //确认申请
            if (frontSuccess && backSuccess) {
                // Submit runs only while both flags are true at the moment of the tap, whatever
                // the button's enabled state.
                mPresenter.recommit();
            }
        }
    }

    @Override
    public void uploadImgSuccess(boolean success, String url) {
        // The result is routed by uploadType, which names the side that started the upload, so
        // a later card tap does not change where it goes.
        switch (uploadType) {
            case VALID_DOCUMENTS:
                if (success) {
                    // A success with empty url skips the side check but still hides the retry
                    // icon, and the flag stays as it was.
                    if (!TextUtils.isEmpty(url)) {
                        // The returned url goes on to the front-side request, whose result arrives
                        // in uploadIDCardFrontSuccess.
                        mPresenter.uploadIDCardFront(url);
                    }
                    mIvUploadAgainFront.setVisibility(View.GONE);
                } else {
                    // A failed upload shows the retry icon, whose tap resends frontUrl.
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
        }
    }


    @Override
    public void uploadIDCardFrontSuccess(boolean success, String msg) {
        // The flag follows the latest result, so a later failure clears a side that had passed
        // earlier.
        if (success) {
            frontSuccess = true;
            mRlErrorTipsFront.setVisibility(View.GONE);
            mIvUploadAgainFront.setVisibility(View.GONE);
            mTvSuccessTipsFront.setVisibility(View.VISIBLE);
        } else {
            frontSuccess = false;
            // An empty message keeps whatever tip text is already shown.
            if (!TextUtils.isEmpty(msg)) {
                mTvTipsFront.setText(msg);
            }
            mRlErrorTipsFront.setVisibility(View.VISIBLE);
            mIvUploadAgainFront.setVisibility(View.VISIBLE);
            mTvSuccessTipsFront.setVisibility(View.GONE);
        }
        if (frontSuccess && backSuccess) {
            mTvOperate.setEnabled(true);
        }
    }

    @Override
    public void uploadIDCardBackSuccess(boolean success, String msg) {
        if (success) {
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
        if (frontSuccess && backSuccess) {
            mTvOperate.setEnabled(true);
        }
    }

    @Override
    public void recommitSuccess(boolean success) {
        // Only a successful submit leaves the screen; on failure nothing here changes.
        if (success) {
            startActivity(SuccessTipsActivity.class);
            // Posts the "upload_info_success" event on the shared RxBus before this activity
            // finishes.
            RxBus.getDefault().post(new RxBusInfo("upload_info_success"));
            finish();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to the picker, whatever its request code.
        ImageSelectSDK.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the setMageSelect call in initListener and runs after super.onDestroy.
        ImageSelectSDK.clear();
    }
}
