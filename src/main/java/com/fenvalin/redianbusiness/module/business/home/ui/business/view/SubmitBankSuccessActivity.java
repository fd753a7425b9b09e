/*
 * Shows a confirmation screen after bank details are submitted, with an image loaded from the
 * presenter, a help link and actions to save the image, open help or finish. initData starts two
 * presenter requests whose results come back through getWxPicSuccess and getSystemInfoSuccess. The
 * second fills serviceUrl and serviceTitle, which the tips click later reads. The operate button
 * posts an "upload_info_success" event on RxBus before closing, so listeners elsewhere can react.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.view;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.glide.GlideUtils;
import com.bisinuolan.app.frame.rx.RxBus;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.ImageUtils;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.ISubmitBankSuccessContract;
import com.fenvalin.redianbusiness.module.business.home.ui.business.presenter.SubmitBankSuccessPresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.WebViewActivity;
import com.fenvalin.redianbusiness.module.entity.SystemResult;

import java.util.List;

/**
 * 上传银行卡提交成功
 */
public class SubmitBankSuccessActivity extends BaseMVPActivity<SubmitBankSuccessPresenter> implements ISubmitBankSuccessContract.View {

    @BindView(R.id.iv_code)
    ImageView mIvCode;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    /**
     * Both stay null until getSystemInfoSuccess finds the matching entry, so a tips tap before
     * that opens the web view with null title and URL.
     */
    String serviceUrl, serviceTitle;

    @Override
    protected SubmitBankSuccessPresenter createPresenter() {
        return new SubmitBankSuccessPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_bank_success;
    }

    @Override
    protected void initListener() {
        // Only the underline is set here, because click handling comes from the @OnClick binding.
        mTvTips.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);   //下划线
    }

    @Override
    protected void initData() {
        mPresenter.getWxPic();
        mPresenter.getSystemInfo();
    }

    @Override
    public void getWxPicSuccess(String result) {
        // A null or empty result leaves the image view as the layout defines it.
        if (!TextUtils.isEmpty(result)) {
            GlideUtils.loadImage(this, mIvCode, result, 0);
        }
    }

    @Override
    public void getSystemInfoSuccess(boolean isSuccess, List<SystemResult> dataList) {
        // A failed or empty response leaves serviceUrl and serviceTitle unchanged.
        if (isSuccess && !CollectionUtil.isEmptyOrNull(dataList)) {
            for (SystemResult result : dataList) {
                // Entries are matched by title. The loop never breaks, so if several entries
                // match, the last one's value and name win.
                if ("merchants_help_wx_pay".equals(result.title)) {
                    serviceUrl = result.value;
                    serviceTitle = result.name;
                }
            }
        }
    }


    @OnClick({R.id.tv_save, R.id.tv_tips, R.id.tv_operate})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_save) {
            // Enabling and building the drawing cache renders the image view's current content
            // into a bitmap that ImageUtils.save can store.
            mIvCode.setDrawingCacheEnabled(true);
            mIvCode.buildDrawingCache();
            ImageUtils.save(this, mIvCode.getDrawingCache());
            // The cached bitmap is released after saving, so each save tap rebuilds it from what
            // is shown at that moment.
            mIvCode.destroyDrawingCache();
            ToastUtils.showShort("保存相册成功");
        } else if (view.getId() == R.id.tv_tips) {
            WebViewActivity.startHtml(this, serviceTitle, serviceUrl);
        } else if (view.getId() == R.id.tv_operate) {
            // The event is posted before finish so subscribers learn of the success even though
            // this screen is closing.
            RxBus.getDefault().post(new RxBusInfo("upload_info_success"));
            finish();
        }
    }
}
