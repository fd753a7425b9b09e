/*
 * Shows the bank-account materials. initData asks the presenter for the materials path and the
 * service phone. Their callbacks store downloadUrl and servicePhone, and the click handlers read
 * those fields, doing nothing while they are still empty. The send button opens EmailsPopup: its
 * confirm passes the typed address to merchantInfoDatumSend, and its copy puts downloadUrl on the
 * clipboard.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CommonUtils;
import com.fenvalin.redianbusiness.base.widget.pop.EmailsPopup;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.IBankAddressContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.presenter.BankAddressPresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.WebViewActivity;
import com.lxj.xpopup.XPopup;
import com.zenbetec.environmentswitcher.EnvironmentSwitcher;

/**
 * 开户资料：商户把进件资料（银行开户所需材料）发送到自己的邮箱或复制下载地址，可查看资料，可拨打客服电话。
 */
public class BankAddressActivity extends BaseMVPActivity<BankAddressPresenter> implements IBankAddressContract.View {

    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;

    // 资料下载地址，取到之前为空
    String downloadUrl;
    /**
     * Set only by a successful, non-empty getServicePhone reply; until then the phone row does
     * nothing.
     */
    String servicePhone;

    @Override
    protected BankAddressPresenter createPresenter() {
        return new BankAddressPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_address;
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("开户资料");
    }

    @Override
    protected void initData() {
        mPresenter.merchantInfoDatumGet();
        mPresenter.getServicePhone();
    }

    /**
     * ButterKnife routes all three ids here. The annotation takes R2 ids, while the comparisons
     * below use R ids.
     */
    @OnClick({R2.id.tv_phone, R2.id.tv_confirm, R2.id.iv_check_bank})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_phone) {
            // 拨打客服电话
            if (!TextUtils.isEmpty(servicePhone)) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + servicePhone)));
            }
        } else if (view.getId() == R.id.tv_confirm) {
            showEmails();
        } else if (view.getId() == R.id.iv_check_bank) {
            // 查看资料
            if (!TextUtils.isEmpty(downloadUrl)) {
                // The tap is ignored until the path has arrived.
                WebViewActivity.startHtml(this, "开户资料", downloadUrl);
            }
        }
    }

    void showEmails() {
        EmailsPopup emailsPopup = new EmailsPopup(this);
        // autoOpenSoftInput raises the keyboard as the popup opens, so the address can be typed.
        new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .asCustom(emailsPopup)
                .show();
        emailsPopup.setOnclick(new EmailsPopup.EmailsOnClickListener() {
            @Override
            public void confirm(String email) {
                // The address goes to the presenter as typed; the result comes back in
                // onMerchantInfoDatumSend.
                mPresenter.merchantInfoDatumSend(email);
            }

            @Override
            public void copy() {
                // Before the path has arrived, copy does nothing and shows no toast.
                if (!TextUtils.isEmpty(downloadUrl)) {
                    CommonUtils.copyToClipBoard(BankAddressActivity.this, downloadUrl);
                    ToastUtils.showShort("复制成功");
                }
            }
        });
    }

    @Override
    public void onMerchantInfoDatumGet(boolean loadSuccess, String bankAddress) {
        if (loadSuccess && !TextUtils.isEmpty(bankAddress)) {
            // Concatenated without separators: the environment base address, then "user", then the
            // returned path. For example, a path "/x.pdf" gives base + "user/x.pdf".
            downloadUrl = EnvironmentSwitcher.getAppEnvironment(this, false) + "user" + bankAddress;
        }
    }

    @Override
    public void onMerchantInfoDatumSend(boolean status) {
        // A failed send shows nothing here.
        if (status) {
            ToastUtils.showShort("已将资料发送到您的邮箱，请注意查收！");
        }
    }

    @Override
    public void getServicePhoneSuccess(boolean loadSuccess, String data) {
        // On failure or an empty number, the layout's phone text stays and servicePhone stays
        // null.
        if (loadSuccess && !TextUtils.isEmpty(data)) {
            servicePhone = data;
            tvPhone.setText("客服电话：" + data);
        }
    }
}
