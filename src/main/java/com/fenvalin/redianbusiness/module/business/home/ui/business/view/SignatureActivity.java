/*
 * Signature pad screen that runs without a presenter. The clear icon asks for confirmation through
 * one ClearSignDialog that is created on first use. Save compresses the drawing and returns the
 * bytes with RESULT_OK, then finishes. On an empty pad, clear does nothing and save only shows a
 * toast.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.widget.ClearSignDialog;
import com.fenvalin.redianbusiness.base.widget.signature.SignatureView;

import java.io.ByteArrayOutputStream;

/**
 * 手写签名：在签名板上签字，保存后把签名图片（PNG字节）以 "signature" 返回给 SignAgreementActivity。
 */
public class SignatureActivity extends BaseMVPActivity {

    @BindView(R2.id.signature_pad)
    SignatureView mSignaturePad;
    @BindView(R2.id.iv_clear)
    ImageView mIvClear;
    @BindView(R2.id.tv_save)
    TextView mTvSave;

    /**
     * Created on the first clear tap and then reused, so its listener is set only once.
     */
    ClearSignDialog mClearDialog;

    /**
     * No presenter: this screen only collects and returns the drawing.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signature;
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("签名");
    }

    @Override
    protected void initListener() {
        mIvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty pad has nothing to clear, so no dialog is shown.
                if (mSignaturePad.isEmpty()) {
                    return;
                }
                // 确认后清空签名板
                if (mClearDialog == null) {
                    mClearDialog = new ClearSignDialog(SignatureActivity.this);
                    mClearDialog.setOnClickListener(new ClearSignDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            mSignaturePad.clear();
                            mClearDialog.dismiss();
                        }
                    });
                }
                mClearDialog.show();
            }
        });
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSignaturePad.isEmpty()) {
                    ToastUtils.showShort("请先签名");
                    return;
                }
                // The quality value of 100 has no effect on PNG, which is lossless. The full
                // image's bytes travel inside the result intent.
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                mSignaturePad.getSignatureBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
                Intent intent = new Intent();
                intent.putExtra("signature", out.toByteArray());
                // Leaving by Back sets no result, so the caller gets RESULT_CANCELED.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
