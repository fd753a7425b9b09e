/*
 * Lets a newly logged-in user bind the account with an invite code, or skip straight to the home
 * screen; the code is either typed or read from a scanned QR code. The AuthInfo from the launching
 * intent is passed unchanged to HomeActivity on both the skip path and the successful-bind path. A
 * text watcher enables the bind button only while the field has text. A click sends the code to
 * the presenter, and its bindStatus callback caches the code, posts "bind_success" on RxBus and
 * moves on. Scanning first asks for camera permission, and the result comes back through
 * onActivityResult, which fills the text field.
 */
package com.fenvalin.redianbusiness.module.business.login.view;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.rx.RxBus;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.example.xch.scanzxing.zxing.android.CaptureActivity;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHome.view.HomeActivity;
import com.fenvalin.redianbusiness.module.business.login.contract.IInviteCodeContract;
import com.fenvalin.redianbusiness.module.business.login.presenter.InviteCodePresenter;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.sdks.permissions.PermissionUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class InviteCodeActivity extends BaseMVPActivity<InviteCodePresenter> implements IInviteCodeContract.View {
    @BindView(R2.id.tv_bind_agency)
    TextView mTvBindAgency;
    @BindView(R2.id.edt_invite_code)
    EditText mEdtInviteCode;
    /**
     * Code last submitted or scanned; bindStatus caches this value, so it must be set before
     * mPresenter.bind is called.
     */
    String mInviteCode;
    /**
     * Read from the launcher under "BSNL_auth_info" and forwarded to HomeActivity; stays null if
     * the intent lacks that extra.
     */
    AuthInfo mAuthInfo;

    @Override
    protected InviteCodePresenter createPresenter() {
        return new InviteCodePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_code;
    }

    @Override
    protected void getIntent(Intent intent){
        super.getIntent(intent);
        if (intent != null){
            mAuthInfo = (AuthInfo) intent.getSerializableExtra("BSNL_auth_info");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle(R.string.invite_code);
        // Skip leaves without binding but still passes mAuthInfo on, and finish() removes this
        // screen so back does not return to it.
        setRightText(R.string.skip, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InviteCodeActivity.this, HomeActivity.class);
                intent.putExtra("BSNL_auth_info",mAuthInfo);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mEdtInviteCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed text decides the button state, so spaces alone keep bind disabled;
                // setText from a scan also lands here and enables it.
                if (TextUtils.isEmpty(mEdtInviteCode.getText().toString().trim())){
                    mTvBindAgency.setEnabled(false);
                }else {
                    mTvBindAgency.setEnabled(true);
                }
            }
        });
    }

    @OnClick({R2.id.tv_bind_agency,R2.id.iv_scan})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_bind_agency) {
            // 绑定机构
            String inviteCode = mEdtInviteCode.getText().toString().trim();
            // The watcher only runs after an edit, so this guards a click made before any text
            // change.
            if (TextUtils.isEmpty(inviteCode)) {
                ToastUtils.showShort("邀请码不能为空");
                return;
            }
            mInviteCode = inviteCode;
            // The outcome comes back through bindStatus.
            mPresenter.bind(inviteCode);
        } else if (view.getId() == R.id.iv_scan) {
            // 扫一扫
            new RxPermissions(this)
                    .requestEach(Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            // requestEach emits one Permission per requested permission; with only
                            // CAMERA requested this runs once per request.
                            if (permission.granted) {
                                //扫描二维码
                                Intent intent = new Intent(InviteCodeActivity.this, CaptureActivity.class);
                                intent.putExtra("BSNL_from_page","invite_code");
                                // Request code 3 is the value onActivityResult matches to read the
                                // scan result.
                                startActivityForResult(intent, 3);
                            } else {
                                PermissionUtils.needCameraPermission(InviteCodeActivity.this);
                            }
                        }
                    });
        }
    }

    @Override
    public void bindStatus(boolean status) {
        // A false status does nothing here; the user stays on the screen with the code still
        // entered.
        if(status){
            ToastUtils.showShort("绑定成功！");
            // Stored under the same key LoginActivity uses when the account already has a father
            // invite code.
            BsnlCacheSDK.putStringBySP(this, "tag_cachefather_invite_code",mInviteCode);
            RxBus.getDefault().post(new RxBusInfo("bind_success"));
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("BSNL_auth_info",mAuthInfo);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && resultCode == RESULT_OK && data != null) {//扫二维码
            // mInviteCode takes the raw decoded text first and keeps it even when no code can be
            // parsed; the bind click overwrites it before use.
            mInviteCode = data.getStringExtra("decoded_content_key");
            if (!TextUtils.isEmpty(mInviteCode)) {
                // For content "x?code=AB12&role=1", "code=" is at 2 and "&role=" at 11, so
                // substring(7, 11) yields "AB12". If either marker is missing, or "&role=" comes
                // first, the field is left untouched; "code=&role=" sets it to an empty string.
                int index = mInviteCode.indexOf("code=");
                int endIndex = mInviteCode.indexOf("&role=");
                // 二维码不含邀请码参数时不处理
                if (index >= 0 && endIndex >= index + 5) {
                    mInviteCode = mInviteCode.substring(index + 5, endIndex);
                    mEdtInviteCode.setText(mInviteCode);
                }
            }
        }
    }
}
