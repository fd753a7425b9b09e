/*
 * Builds a full-screen poster dialog for sharing a merchant's shop. The constructor fills the
 * logo, poster, name, category, intro and QR image from the given MerchantInfo and QR address,
 * then wires the share and save icons to optional callbacks. Images load through Glide, and both
 * poster layers are clipped by RoundTransformation. The click handlers read the listeners only
 * when tapped, so listeners set any time before a tap are used. The dialog itself only forwards
 * the share and save taps.
 */
package com.fenvalin.redianbusiness.base.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bisinuolan.app.frame.glide.GlideApp;
import com.bisinuolan.app.frame.glide.GlideUtils;
import com.bisinuolan.app.frame.glide.transform.RoundTransformation;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.MerchantInfo;

public class ShareShopDialog extends Dialog {
    private View mDialogView;
    private OnShareClickListener mOnShareClickListener;
    private OnSaveClickListener mOnSaveClickListener;
    /**
     * Package-private view references, assigned once in init after the layout is inflated.
     */
    ImageView mIvPost, mIvPostBg, mIvLogo, mIvQrCode;
    TextView mTvShopName, mTvShopType, mTvSlogan;
    RelativeLayout mRlShareInfo;

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        mOnShareClickListener = onShareClickListener;
    }

    public void setOnSaveClickListener(OnSaveClickListener onSaveClickListener) {
        mOnSaveClickListener = onSaveClickListener;
    }

    public interface OnShareClickListener {
        void onShareClickItem();
    }

    public interface OnSaveClickListener {
        void onSaveClickItem();
    }


    public ShareShopDialog(@NonNull Context context, MerchantInfo merchantInfo, String qrUrl) {
        super(context, R.style.TakePhoneDialog);
        init(context, merchantInfo, qrUrl);
    }

    @SuppressLint("ResourceType")
    private void init(Context context, MerchantInfo merchantInfo, String qrUrl) {
        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_share_shop, null);
        // Share and save only notify their listeners and leave the dialog open; with no listener
        // set, the tap does nothing.
        mDialogView.findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnShareClickListener != null) {
                    mOnShareClickListener.onShareClickItem();
                }
            }
        });
        mDialogView.findViewById(R.id.iv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSaveClickListener != null) {
                    mOnSaveClickListener.onSaveClickItem();
                }
            }
        });
        // Tapping the info block closes the dialog; back presses and outside touches, enabled
        // below, close it too.
        mDialogView.findViewById(R.id.rl_share_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mIvPost = mDialogView.findViewById(R.id.iv_post);
        mIvPostBg = mDialogView.findViewById(R.id.iv_post_bg);
        mIvLogo = mDialogView.findViewById(R.id.iv_logo);
        mIvQrCode = mDialogView.findViewById(R.id.iv_qr_code);
        mTvShopName = mDialogView.findViewById(R.id.tv_shop_name);
        mTvShopType = mDialogView.findViewById(R.id.tv_shop_type);
        mTvSlogan = mDialogView.findViewById(R.id.tv_slogan);
        mRlShareInfo = mDialogView.findViewById(R.id.rl_share_info);
        // merchantInfo must be non-null because its fields are read directly. Empty text fields
        // keep whatever the layout defines, and an empty logo address leaves the logo view
        // unloaded.
        if (!TextUtils.isEmpty(merchantInfo.logoUrl)) {
            GlideUtils.loadCircleImage(context, mIvLogo, merchantInfo.logoUrl
                    , R.mipmap.icon_default_head);
        }
        if (!TextUtils.isEmpty(merchantInfo.topPosterPic)) {
            // skipMemoryCache makes Glide load the poster again for each dialog instead of reusing
            // a bitmap from its memory cache.
            GlideApp.with(context).
                    load(merchantInfo.topPosterPic)
                    .skipMemoryCache(true)
                    .transform(new RoundTransformation(context, 28))
                    .into(mIvPost);
        } else {
            // Without a poster address, the bundled default drawable goes through the same rounded
            // transform, so both cases are clipped the same way.
            GlideApp.with(context).
                    load(context.getResources().getDrawable(R.mipmap.bg_post_def))
                    .skipMemoryCache(true)
                    .transform(new RoundTransformation(context, 28))
                    .into(mIvPost);
        }
        GlideApp.with(context).
                load(context.getResources().getDrawable(R.mipmap.bg_half_transparent))
                .skipMemoryCache(true)
                .transform(new RoundTransformation(context, 16))
                .into(mIvPostBg);

        if (!TextUtils.isEmpty(merchantInfo.title)) {
            mTvShopName.setText(merchantInfo.title);
        }
        if (!TextUtils.isEmpty(merchantInfo.categoryName)) {
            mTvShopType.setText(merchantInfo.categoryName);
        }
        if (!TextUtils.isEmpty(merchantInfo.intro)) {
            mTvSlogan.setText(merchantInfo.intro);
        }
        // An empty qrUrl leaves the QR view untouched; otherwise ic_take_photo is passed as the
        // default image for the load.
        if (!TextUtils.isEmpty(qrUrl)) {
            GlideUtils.loadImage(context, mIvQrCode, qrUrl
                    , R.mipmap.ic_take_photo);
        }

        mRlShareInfo.setVisibility(View.VISIBLE);
        setContentView(mDialogView);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // Setting both width and height to MATCH_PARENT lets the poster layout cover the whole
        // screen.
        getWindow().setGravity(Gravity.CENTER);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

}
