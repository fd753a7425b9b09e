/*
 * Shows the logged-in user's invite code as text and as a QR code, and lets the user copy it.
 * initView reads the cached codes, account id and role from shared preferences. initListener then
 * picks which code to show by role, appends it with query parameters to the base address, and
 * renders the QR bitmap through Glide. The copy handler reads back whatever the text view holds,
 * so it copies nothing when no code was shown.
 */
package com.fenvalin.redianbusiness.module.agent.login.view;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.xch.scanzxing.zxing.encode.CodeCreator;
import com.google.zxing.WriterException;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CommonUtils;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.module.agent.login.contract.IInViteBindContract;
import com.fenvalin.redianbusiness.module.agent.login.presenter.InViteBindPresenter;

/**
 * 邀请绑定
 */
public class InviteBindActivity extends BaseMVPActivity<InViteBindPresenter> implements IInViteBindContract.View {

    @BindView(R2.id.iv_invite_code)
    ImageView mIvInviteCode;
    @BindView(R2.id.tv_invite_code)
    TextView mTvInviteCode;

    /**
     * Base address that initListener extends in place; initView resets it so the appended
     * parameters start from the bare prefix.
     */
    String url = "https://h5.app.example/login.html?code=";
    int role;
    String fatherInviteCode;
    String accountId;
    String code;

    @Override
    protected InViteBindPresenter createPresenter() {
        return new InViteBindPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_bind;
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("邀请绑定");
        url = "https://h5.app.example/login.html?code=";
        //地推绑定的父邀请码
        fatherInviteCode = BsnlCacheSDK.getStringBySP(InviteBindActivity.this, "tag_cachefather_invite_code");
        //地推登陆的accountId
        accountId = BsnlCacheSDK.getStringBySP(InviteBindActivity.this, "tag_cacheaccount_id");
        //登陆用户自己的邀请码
        code = BsnlCacheSDK.getStringBySP(InviteBindActivity.this, "tag_cacheinvite_code");
        //当前用户的角色
        role = BsnlCacheSDK.getIntBySP(InviteBindActivity.this, "tag_cacheuser_role");
    }

    @Override
    protected void initListener() {
        // For any role other than 2 the user's own code is shown. For role 2 the father code plus
        // the pusher account id are used instead, and a missing father code gives a toast and
        // leaves both views empty.
        if (role != 2) {
            if (!TextUtils.isEmpty(code)) {

                mTvInviteCode.setText(code);
                // Example: code "AB12" and role 1 give the prefix followed by "AB12&role=1", the
                // shape InviteCodeActivity cuts the code out of after a scan.
                url = url + code + "&role=" + role;
                try {
                    //生成二维码
                    Glide.with(this).load(CodeCreator.createQRCode(url)).into(mIvInviteCode);
                } catch (WriterException e) {
                    // A failed encode only logs; the text view still shows the code, so it can
                    // still be copied.
                    e.printStackTrace();
                }
            }
        } else {
            if (!TextUtils.isEmpty(fatherInviteCode)) {
                mTvInviteCode.setText(fatherInviteCode);
                url = url + fatherInviteCode + "&role=" + role + "&pusherAccountId=" + accountId;
                try {
                    //生成二维码
                    Glide.with(this).load(CodeCreator.createQRCode(url)).into(mIvInviteCode);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtils.showLong("该地推账号未绑定区域代理，无法进行邀请");
            }
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick(R2.id.tv_copy)
    public void onClick() {
        // An empty view, left when no code was shown, neither touches the clipboard nor shows the
        // toast.
        if (!TextUtils.isEmpty(mTvInviteCode.getText().toString())) {
            //复制
            CommonUtils.copyToClipBoard(InviteBindActivity.this, mTvInviteCode.getText().toString());
            ToastUtils.showShort("复制邀请码成功");
        }
    }


}
