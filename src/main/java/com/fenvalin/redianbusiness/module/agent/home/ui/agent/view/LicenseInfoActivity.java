/*
 * Runs the second onboarding step, which collects a business-license photo and its registration
 * code and then opens HelpIdcardInfoActivity. The AgentInfo extra read in getIntent prefills the
 * image and the code in initView. A photo picked through ImageSelectSDK is uploaded by the
 * presenter, which answers in uploadImgSuccess; that method asks the presenter to register the
 * returned URL, and uploadLicenseSuccess then switches the views. The operate button is enabled
 * when uploadSuccess is true and the trimmed code is non-empty, a rule checked again by the text
 * watcher and after each license result. The activity finishes when the bus carries
 * "upload_idcard_success".
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.agent.view;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.glide.GlideUtils;
import com.bisinuolan.app.frame.rx.RxBus;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.contract.ILisenceInfoContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.presenter.LisenceInfoPresenter;
import com.fenvalin.redianbusiness.module.entity.AgentInfo;
import com.fenvalin.redianbusiness.module.entity.LisenceInfo;
import com.fenvalin.redianbusiness.sdks.image.ImageSelectSDK;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

public class LicenseInfoActivity extends BaseMVPActivity<LisenceInfoPresenter> implements ILisenceInfoContract.View{

    @BindView(R2.id.tv_operate)
    TextView mTvOperate;
    @BindView(R2.id.tv_tips)
    TextView mTvTips;
    @BindView(R2.id.iv_tips)
    ImageView mIvTips;
    @BindView(R2.id.iv_license)
    ImageView mIvLicense;
    @BindView(R2.id.iv_take_photo)
    ImageView mIvTakePhoto;
    @BindView(R2.id.iv_upload_again)
    ImageView mIvUploadAgain;
    @BindView(R2.id.ll_tips)
    LinearLayout mLlTips;
    @BindView(R2.id.tv_success_tips)
    TextView mTvSuccessTips;
    @BindView(R2.id.ll_register_code)
    LinearLayout mLlRegisterCode;
    @BindView(R2.id.tv_photo)
    TextView mTvPhoto;
    @BindView(R2.id.edt_register_code)
    EditText mEdtRegisterCode;

    /**
     * Trimmed text of the code field, refreshed by the watcher and by uploadLicenseSuccess; it is
     * what the operate click sends.
     */
    String registerCode;
    /**
     * Copied from agentInfo only when non-empty, otherwise it stays null for every presenter call.
     */
    String accountId;
    AgentInfo agentInfo;
    /**
     * Becomes true once a license image is on record, either from the prefilled URL or from a
     * successful uploadLicense, and false after a failed one; it gates the operate button.
     */
    boolean uploadSuccess;
    /**
     * Local path of the last picked image, kept so the upload can be retried with the same file.
     */
    String imgUrl;

    @Override
    protected LisenceInfoPresenter createPresenter() {
        return new LisenceInfoPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_license_info_agent;
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        if (intent != null){
            // The same key is used when the AgentInfo is passed on to the next step.
            agentInfo = (AgentInfo) intent.getSerializableExtra("BSNL_agent_info");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("2/3 资质信息");
        // Example: with licenseParam holding both url and businessLicense, the take-photo icon is
        // hidden, the image is loaded, the code is filled and the button is enabled; with only url
        // set, the image shows but the button is not enabled here.
        if (agentInfo != null){
            if (!TextUtils.isEmpty(agentInfo.accountId)){
               accountId = agentInfo.accountId;
            }
            if (agentInfo.authResult != null){
                if (agentInfo.authResult.licenseParam != null){
                    LisenceInfo lisenceInfo = agentInfo.authResult.licenseParam;
                    if (!TextUtils.isEmpty(lisenceInfo.url)){
                        uploadSuccess = true;
                        mIvTakePhoto.setVisibility(View.GONE);
                        GlideUtils.loadImage(this, mIvLicense, lisenceInfo.url, R.mipmap.bg_business_lisence);
                    }
                    if (!TextUtils.isEmpty(lisenceInfo.businessLicense)){
                        mEdtRegisterCode.setText(lisenceInfo.businessLicense);
                    }

                    if (uploadSuccess && !TextUtils.isEmpty(lisenceInfo.businessLicense)){
                        mTvOperate.setEnabled(true);
                    }
                }
            }
        }
    }

    @Override
    protected void initListener() {
        // Only the first returned path is used: the take-photo icon is hidden, the upload starts,
        // the preview loads from the local path and the path is kept for a retry.
        ImageSelectSDK.setMageSelect(new ImageSelectSDK.IIMageSelect() {
            @Override
            public void onSelect(List<String> strings) {
                if (strings != null && strings.size()>0){
                    mIvTakePhoto.setVisibility(View.GONE);
                    mPresenter.uploadImg(LicenseInfoActivity.this, strings.get(0));
                    GlideUtils.loadImage(LicenseInfoActivity.this, mIvLicense, strings.get(0), R.mipmap.bg_business_lisence);
                    imgUrl = strings.get(0);
                }
            }
        });

        // Closing this step when the ID-card step reports success ends the whole chain of
        // onboarding screens together; the subscription is held in disposables.
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusInfo>() {
                    @Override
                    public void accept(RxBusInfo rxBusInfo) throws Exception {
                        if (rxBusInfo != null){
                            if (rxBusInfo.getKey().equals("upload_idcard_success")){
                                finish();
                            }
                        }
                    }
                })
        );

        mEdtRegisterCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: "  AB12 " becomes "AB12" and enables the button only if uploadSuccess
                // is already true; a field of spaces only disables it.
                registerCode = mEdtRegisterCode.getText().toString().trim();
                if (TextUtils.isEmpty(registerCode)){
                    mTvOperate.setEnabled(false);
                }else {
                    if (uploadSuccess){
                        mTvOperate.setEnabled(true);
                    }else {
                        mTvOperate.setEnabled(false);
                    }
                }
            }
        });
    }

    @OnClick({R2.id.rl_upload_license, R2.id.tv_operate, R2.id.iv_close})
    public void onClick(View view){
        // The picker click opens ImageSelectSDK, the operate click submits accountId with
        // registerCode, and the close click hides the tips banner.
        if (view.getId() == R.id.rl_upload_license){
            ImageSelectSDK.start(this, 1);
        }else if (view.getId() == R.id.tv_operate){
            mPresenter.uploadLicenseCode(accountId, registerCode);
        }else if (view.getId() == R.id.iv_close){
            mLlTips.setVisibility(View.GONE);
        }else if (view.getId() == R.id.iv_upload_again){
            mPresenter.uploadImg(LicenseInfoActivity.this, imgUrl);
        }
    }

    @Override
    public void uploadImgSuccess(boolean success, String url) {
        if (success){
            if (!TextUtils.isEmpty(url))
                mPresenter.uploadLicense(accountId, url);
            mIvUploadAgain.setVisibility(View.GONE);
        }else {
            mIvUploadAgain.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void uploadLicenseSuccess( boolean success, String msg, LisenceInfo lisenceInfo) {
        // Success needs a non-null LisenceInfo; otherwise the server message, if any, replaces the
        // tip text and the retry icon appears while the code row is hidden.
        if (success && lisenceInfo != null){
            if (!TextUtils.isEmpty(lisenceInfo.businessLicense)){
                // This setText fires the watcher while uploadSuccess may still be false, which can
                // disable the button; the check after the branches recomputes it.
                mEdtRegisterCode.setText(lisenceInfo.businessLicense);
                registerCode = lisenceInfo.businessLicense;
            }
            uploadSuccess = true;
            mIvTips.setVisibility(View.GONE);
            mTvTips.setVisibility(View.GONE);
            mIvUploadAgain.setVisibility(View.GONE);
            mTvSuccessTips.setVisibility(View.VISIBLE);
            mTvPhoto.setVisibility(View.VISIBLE);
            mLlRegisterCode.setVisibility(View.VISIBLE);


        }else {
            if (!TextUtils.isEmpty(msg)){
                mTvTips.setText(msg);
            }
            uploadSuccess = false;
            mIvTips.setVisibility(View.VISIBLE);
            mTvTips.setVisibility(View.VISIBLE);
            mIvUploadAgain.setVisibility(View.VISIBLE);
            mTvSuccessTips.setVisibility(View.GONE);
            mTvPhoto.setVisibility(View.GONE);
            mLlRegisterCode.setVisibility(View.GONE);
        }

        // Reads the field instead of registerCode so both branches end with the button matching
        // the current text.
        if (uploadSuccess && !TextUtils.isEmpty(mEdtRegisterCode.getText().toString().trim())){
            mTvOperate.setEnabled(true);
        }else {
            mTvOperate.setEnabled(false);
        }
    }

    @Override
    public void uploadLicenseCodeSuccess(boolean success, String msg) {
        // A failed submit does nothing here; on success the next step opens with the same
        // AgentInfo and the earlier steps are told through the bus.
        if (success){
            Intent intent = new Intent(this, HelpIdcardInfoActivity.class);
            if (agentInfo!=null)
                intent.putExtra("BSNL_agent_info", agentInfo);
            startActivity(intent);
            RxBus.getDefault().post(new RxBusInfo("upload_info_success"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to ImageSelectSDK, which delivers the picked paths to the callback set
        // in initListener.
        ImageSelectSDK.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the picker state that initListener set, so it is not kept after this activity
        // ends.
        ImageSelectSDK.clear();
    }
}
