/*
 * Runs the agreement-signing step: it loads the agreement image through the presenter, takes a
 * signature drawn in SignatureActivity, and on submit uploads a snapshot of the whole scroll
 * content. Submission runs in two stages: uploadImg saves the snapshot file, then uploadImgSuccess
 * passes the returned url to uploadAgreementPic, whose success posts an RxBus event and closes the
 * screen. mSignBitmap is the shared state that decides whether submission may start, and the
 * delete button, the signature result and the submit handler all read or reset it.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.glide.GlideApp;
import com.bisinuolan.app.frame.rx.RxBus;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseApplication;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.base.util.ImageUtils;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.ISignAgreementContract;
import com.fenvalin.redianbusiness.module.business.home.ui.business.presenter.SignAgreementPresenter;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.sdks.permissions.PermissionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class SignAgreementActivity extends BaseMVPActivity<SignAgreementPresenter> implements ISignAgreementContract.View {

    @BindView(R2.id.iv_agreement)
    ImageView mIvAgreement;
    @BindView(R2.id.iv_sign)
    ImageView mIvSign;
    @BindView(R2.id.tv_date_left)
    TextView mTvDateLeft;
    @BindView(R2.id.tv_date_right)
    TextView mTvDateRight;
    @BindView(R2.id.tv_operate)
    TextView mTvOperate;
    @BindView(R2.id.tv_edit)
    TextView mTvEdit;
    @BindView(R2.id.scrollView)
    ScrollView scrollView;
    @BindView(R2.id.rl_sign)
    RelativeLayout mRlSign;
    @BindView(R2.id.iv_delete)
    ImageView mIvDelete;

    /**
     * Holds the decoded signature, and null means unsigned. onActivityResult sets it, the delete
     * button clears it, and submit refuses to upload while it is null.
     */
    private Bitmap mSignBitmap;

    /**
     * Read from the intent extra BSNL_auth_info; when that extra is absent it stays null and
     * initView keeps the signing area and submit button visible.
     */
    AuthInfo mAuthInfo;

    @Override
    protected SignAgreementPresenter createPresenter() {
        return new SignAgreementPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_agreement;
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        if (intent != null) {
            mAuthInfo = (AuthInfo) intent.getSerializableExtra("BSNL_auth_info");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("4/5 协议签署");
        mTvDateLeft.setText("日期：" + DataUtil.getDateBy4(System.currentTimeMillis()));
        // Hide the signing area and the submit button for these statuses
        if (mAuthInfo != null && (mAuthInfo.authStatus == 4 || mAuthInfo.status == 3)) {
            // Either condition alone is enough: authStatus 4 with status 1, or status 3 with
            // authStatus 0, both hide the two views.
            mRlSign.setVisibility(View.GONE);
            mTvOperate.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        requestPermission();
    }

    @Override
    protected void initData() {
        mPresenter.getAgreementPic();
    }

    @OnClick({R2.id.tv_edit, R2.id.iv_delete, R2.id.tv_operate})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_edit) {
            // Request code 18 must match the check in onActivityResult, or the returned signature
            // is ignored.
            startActivityForResult(SignatureActivity.class, 18);
        } else if (view.getId() == R.id.iv_delete) {
            // Returns the screen to its unsigned state: the edit prompt is shown, the signature
            // and delete button are hidden, and the button is drawn unchecked. Clearing the bitmap
            // makes submit ask for a signature again.
            mTvEdit.setVisibility(View.VISIBLE);
            mIvSign.setVisibility(View.GONE);
            mIvDelete.setVisibility(View.GONE);
            mTvOperate.setBackground(getResources().getDrawable(R.drawable.bg_btn_uncheck));
            mSignBitmap = null;
        } else if (view.getId() == R.id.tv_operate) {
            if (mSignBitmap == null) {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                ToastUtils.showShort("请先签名才可以签署哦~");
            } else {
                // The uploaded file is a snapshot of the whole scroll view content, not the
                // signature alone; the saved file's path goes to the presenter.
                String path = ImageUtils.saveRealNoNotify(this, shotScrollView(scrollView));
                // Hiding delete keeps the signature from being removed while the upload runs;
                // uploadImgSuccess shows it again on failure.
                mIvDelete.setVisibility(View.GONE);
                mPresenter.uploadImg(this, path);
            }
        }

    }

    @Override
    public void getAgreementPicSuccess(String url) {
        // An empty url leaves the agreement image unset. The SimpleTarget places the loaded
        // drawable by hand instead of binding Glide to the ImageView.
        if (!TextUtils.isEmpty(url))
            GlideApp.with(context)
                    .load(url)
                    .skipMemoryCache(true)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            mIvAgreement.setImageDrawable(resource);
                        }
                    });
    }

    @Override
    public void uploadAgreementPicSuccess() {
        ToastUtils.showShort("签署成功");
        // Posts the tag upload_info_success on the default RxBus before finishing, so subscribers
        // to that tag can react.
        RxBus.getDefault().post(new RxBusInfo("upload_info_success"));
        finish();
    }

    @Override
    public void uploadImgSuccess(boolean success, String imgUrl) {
        // Second stage of the upload. Only a successful image upload with a non-empty url is
        // submitted; anything else shows a message and lets the signature be removed again.
        if (success && !TextUtils.isEmpty(imgUrl)) {
            mPresenter.uploadAgreementPic(imgUrl);
        } else {
            ToastUtils.showShort("上传失败，请重试");
            mIvDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only the result of the signature screen started with code 18, and only when that
        // result carries data.
        if (requestCode == 18 && resultCode == RESULT_OK && data != null) {
            byte[] signatureBytes = data.getByteArrayExtra("signature");
            // decodeByteArray returns null for bytes it cannot decode, and the null check below
            // then leaves the screen unchanged.
            mSignBitmap = BitmapFactory.decodeByteArray(signatureBytes, 0, signatureBytes.length);
            if (mSignBitmap != null) {
                GlideApp.with(this)
                        .load(mSignBitmap)
                        .into(mIvSign);
                mTvEdit.setVisibility(View.INVISIBLE);
                mIvSign.setVisibility(View.VISIBLE);
                mIvDelete.setVisibility(View.VISIBLE);
                mTvOperate.setBackground(getResources().getDrawable(R.drawable.bg_btn_check));
                mTvDateRight.setText(DataUtil.getDateBy4(System.currentTimeMillis()));
            }
        }
    }

    /**
     * Height is the sum of every child's height, but a ScrollView holds at most one direct child,
     * so it equals child 0's full height, including any part scrolled off screen. For example, a
     * 1080-pixel-wide view with a 3000-pixel child gives a 1080×3000 ARGB_8888 bitmap of
     * 12,960,000 bytes. The white fill gives transparent areas a white background.
     */
    public Bitmap shotScrollView(ScrollView scrollView) {
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        scrollView.getChildAt(0).draw(canvas);
        return bitmap;
    }

    public void downloadPic() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        Bitmap bitmap = shotScrollView(scrollView);
                        if (bitmap != null) ImageUtils.save(this, bitmap);
                    } else if (!permission.shouldShowRequestPermissionRationale && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission.name)) {
                        showPermissionsDialog(getString(R.string.write_external_storage_tip));
                    }
                });
    }

    private void requestPermission() {
        // Runtime permission requests exist only from Android M onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            RxPermissions rxPermission = new RxPermissions(this);
            rxPermission.request(permissions).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    if (!granted) {
                        PermissionUtils.needSDPermission(BaseApplication.getContext());
                    }
                }
            });
        }
    }
}
