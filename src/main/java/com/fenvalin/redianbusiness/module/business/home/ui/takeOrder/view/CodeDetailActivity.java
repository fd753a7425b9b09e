/*
 * Shows one ordering code passed in as a DeskCode, with its name as text and its image loaded from
 * a URL, and lets the user save the code area as a picture. getIntent replaces the default
 * DeskCode with the serialized extra, and initView fills the views from it. The save button
 * captures layoutRoot's drawing cache and hands the bitmap to ImageUtils.save.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.glide.GlideUtils;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.ImageUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.contract.ICodeDetailContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.presenter.CodeDetailPresenter;
import com.fenvalin.redianbusiness.module.entity.DeskCode;

/**
 * 描    述：点单码详情
 */
public class CodeDetailActivity extends BaseMVPActivity<CodeDetailPresenter> implements ICodeDetailContract.View {

    /**
     * Bound to ll_code. This is the area turned into the saved picture, so every view inside it
     * appears in the image.
     */
    @BindView(R.id.ll_code)
    LinearLayout layoutRoot;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.iv_code)
    ImageView mIvCode;

    /**
     * Starts as an empty DeskCode. getIntent replaces it with the extra, which is null when the
     * extra is missing, so initView checks for null before reading it.
     */
    DeskCode info = new DeskCode();

    @Override
    protected CodeDetailPresenter createPresenter() {
        return new CodeDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_code_detail;
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        if (intent != null) {
            info = (DeskCode) intent.getSerializableExtra("desk_code_detail");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("点单码");

        if (info != null) {
            // An empty name or URL leaves that view as the layout defines it.
            if (!TextUtils.isEmpty(info.name)) {
                mTvCode.setText(info.name);
            }
            if (!TextUtils.isEmpty(info.codeUrl)) {
                GlideUtils.loadImage(this, mIvCode, info.codeUrl, 0);
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_save})
    public void onClick(View view) {
        int i = view.getId();
        // Only tv_save is bound to this handler, so this check is the only path to saveShot.
        if (i == R.id.tv_save) {
            saveShot();
        }
    }

    private void saveShot() {
        // The cache is enabled and built first so that getDrawingCache returns a bitmap.
        // ImageUtils.save is called before destroyDrawingCache, which frees that cached bitmap.
        layoutRoot.setDrawingCacheEnabled(true);
        layoutRoot.buildDrawingCache();
        ImageUtils.save(this, layoutRoot.getDrawingCache());
        layoutRoot.destroyDrawingCache();
        ToastUtils.showShort("保存相册成功");
    }
}
