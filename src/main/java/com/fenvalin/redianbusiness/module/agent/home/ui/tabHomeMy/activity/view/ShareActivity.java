/*
 * Shows an invitation card with a QR code, the cached mobile number and a fixed description, and
 * lets the user share that card to WeChat or save it as an image. initData asks the presenter for
 * the QR code, and getRrCodeSuccess loads the returned URL into ivCode. Both buttons draw rootSave
 * into a new bitmap at the moment of the click, so the image holds whatever the card shows at that
 * moment.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bisinuolan.app.frame.glide.GlideUtils;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.BitmapUtils;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.bean.QrCodeMini;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.IShareContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.presenter.SharePresenter;
import com.fenvalin.redianbusiness.sdks.WechatSDK;

public class ShareActivity extends BaseMVPActivity<SharePresenter> implements IShareContract.View {

    @BindView(R2.id.ivCode)
    ImageView ivCode;//二维码

    @BindView(R2.id.tvName)
    TextView tvName;//名字

    @BindView(R2.id.tvDesc)
    TextView tvDesc;//描述

    @BindView(R2.id.ivAvatar)
    ImageView ivAvatar;//头像

    @BindView(R2.id.tvSave)
    TextView tvSave;

    @BindView(R2.id.tvShare)
    TextView tvShare;

    @BindView(R2.id.rootSave)
    View rootSave;

    @Override
    protected SharePresenter createPresenter() {
        return new SharePresenter();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected int getLayoutId() {
        return com.fenvalin.redianbusiness.base.R.layout.activity_share_to_friends;
    }

    @Override
    protected void initListener() {
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap bitmap = getBitmapFromView(rootSave);
                // A new bitmap is drawn on each tap; share and save never reuse one.
                WechatSDK.shareImg(ShareActivity.this, 0, bitmap, "YOUR_WECHAT_APP_ID");
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BitmapUtils.save(ShareActivity.this, getBitmapFromView(rootSave));
                ToastUtils.showShort("保存成功");
            }
        });
        // Tapping anywhere on the title bar closes the screen.
        findViewById(com.fenvalin.redianbusiness.base.R.id.titleBar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getRrCode(6);
        // With no cached mobile number, the name line keeps its layout text; with one, the value
        // is read twice.
        if (!TextUtils.isEmpty(BsnlCacheSDK.getStringBySP(this, "tag_cachemobile"))) {
            tvName.setText(BsnlCacheSDK.getStringBySP(this, "tag_cachemobile"));
        }
        tvDesc.setText("邀请您使用热店");
    }

    /**
     * View 视图转 Bitmap 位图
     */
    private Bitmap getBitmapFromView(View view) {
        // Uses the view's current laid-out size; before layout, a width or height of 0 makes
        // createBitmap throw IllegalArgumentException. ARGB_8888 takes 4 bytes per pixel, so a
        // 1080 x 1600 card needs about 6.9 MB.
        final Bitmap viewBmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(viewBmp);
        view.draw(canvas);
        return viewBmp;
    }

    @Override
    public void getRrCodeSuccess(QrCodeMini info) {
        // info must be non-null, since its URL is read directly; the final 0 is passed to
        // GlideUtils as given.
        GlideUtils.loadImage(ivCode.getContext(), ivCode, info.getQrCodeUrl(), 0);
    }
}
