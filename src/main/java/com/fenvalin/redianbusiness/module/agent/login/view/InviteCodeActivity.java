/*
 * Lets a user bind to an inviter by typing an invite code or scanning a QR code, or skip straight
 * to HomeActivity. The auth info received in the launch intent is carried forward to HomeActivity
 * on both the skip path and the success path. Binding goes through the presenter, which reports
 * back via bindStatus, and the code held in mInviteCode at that point is what gets cached.
 * Scanning asks for the camera permission and opens the capture screen, and onActivityResult puts
 * the parsed code into the edit box.
 */
package com.fenvalin.redianbusiness.module.agent.login.view;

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
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHome.view.HomeActivity;
import com.fenvalin.redianbusiness.module.agent.login.contract.IInviteCodeContract;
import com.fenvalin.redianbusiness.module.agent.login.presenter.InviteCodePresenter;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.sdks.permissions.PermissionUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 输入邀请码
 */
public class InviteCodeActivity extends BaseMVPActivity<InviteCodePresenter> implements IInviteCodeContract.View {

    /**
     * Code of the latest bind attempt or scan; bindStatus caches whatever it holds when the bind
     * succeeds.
     */
    String mInviteCode;
    AuthInfo mAuthInfo;

    @BindView(R2.id.edt_invite_code)
    EditText mEdtInviteCode;
    @BindView(R2.id.tv_bind_agency)
    TextView mTvBindAgency;

    @Override
    protected InviteCodePresenter createPresenter() {
        return new InviteCodePresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_code;
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        if (intent != null) {
            // Left null when the extra is absent; it is forwarded unchanged either way.
            mAuthInfo = (AuthInfo) intent.getSerializableExtra("BSNL_auth_info");
        }
    }

    @Override
    protected void initView() {
        super.initView();

        setMyTitle(R.string.invite_code);
        // Skipping forwards the same auth info and finishes this screen, so back does not return
        // here.
        setRightText(R.string.skip, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InviteCodeActivity.this, HomeActivity.class);
                intent.putExtra("BSNL_auth_info", mAuthInfo);
                startActivity(intent);
                finish();
            }
        });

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
                // The bind button is enabled only while the trimmed text is non-empty, so a field
                // of spaces keeps it disabled. onClick repeats the emptiness check with its own
                // toast.
                if (TextUtils.isEmpty(mEdtInviteCode.getText().toString().trim())) {
                    mTvBindAgency.setEnabled(false);
                } else {
                    mTvBindAgency.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R2.id.tv_bind_agency, R2.id.iv_scan})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_bind_agency) {
            String inviteCode = mEdtInviteCode.getText().toString().trim();
            if (TextUtils.isEmpty(inviteCode)) {
                ToastUtils.showShort("邀请码不能为空");
                return;
            }
            // Remember the code being bound so it is cached on success
            mInviteCode = inviteCode;
            mPresenter.bind(inviteCode);
        } else if (view.getId() == R.id.iv_scan) {


            RxPermissions rxPermissions = new RxPermissions(this);
            // requestEach emits once per requested permission, here just the camera. A grant opens
            // the scanner with request code 3, which onActivityResult matches, and a denial is
            // passed to PermissionUtils.
            rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
                @Override
                public void accept(Permission permission) throws Exception {
                    if (permission.granted) {
                        Intent intent = new Intent(InviteCodeActivity.this, CaptureActivity.class);
                        intent.putExtra("BSNL_from_page", "invite_code");
                        startActivityForResult(intent, 3);
                    } else {
                        PermissionUtils.needCameraPermission(InviteCodeActivity.this);
                    }
                }
            });
        }
    }

    @Override
    public void bindStatus(boolean isBind) {
        // Only success is handled here; a false result leaves the screen as it is. The cached
        // father invite code is the value InviteBindActivity later reads, and the bus event
        // announces the binding before HomeActivity opens.
        if (isBind) {
            ToastUtils.showShort("绑定成功！");
            BsnlCacheSDK.putStringBySP(this, "tag_cachefather_invite_code", mInviteCode);
            RxBus.getDefault().post(new RxBusInfo("bind_success"));
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("BSNL_auth_info", mAuthInfo);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3) {
            if (resultCode == RESULT_OK && data != null) {
                // The raw scanned text is stored first. If the markers below are not found, the
                // raw text stays in the field while the edit box is left unchanged, and the next
                // bind click overwrites the field from the box.
                mInviteCode = data.getStringExtra("decoded_content_key");
                if (!TextUtils.isEmpty(mInviteCode)) {
                    // Extract the invite code between "code=" and "&role=" of the scanned link
                    int startIndex = mInviteCode.indexOf("code=");
                    int endIndex = mInviteCode.indexOf("&role=");
                    // Example: "x?code=AB12&role=1" gives startIndex 2 and endIndex 11, so
                    // substring(7, 11) is "AB12". The check needs both markers, with "&role="
                    // after the five characters of "code="; when the two markers touch, the result
                    // is an empty code.
                    if (startIndex >= 0 && endIndex >= startIndex + 5) {
                        mInviteCode = mInviteCode.substring(startIndex + 5, endIndex);
                        mEdtInviteCode.setText(mInviteCode);
                    }
                }
            }
        }
    }

}
