/*
 * Builds a dialog that shows a WeChat Pay merchant QR code with instructions, choosing its texts
 * by the application state in WxApplyMsg. The constructor inflates the layout, wires three click
 * targets and fills the views from one of two branches. It then styles part of the tips line and
 * sizes the window. Share and save clicks are forwarded to listeners that callers set afterwards.
 * savePhoto copies whatever the code image currently shows to the gallery through ImageUtils.
 */
package com.fenvalin.redianbusiness.base.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bisinuolan.app.frame.glide.GlideUtils;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.ImageUtils;
import com.fenvalin.redianbusiness.module.entity.WxApplyMsg;

public class OpenWechatDialog extends Dialog {

    /**
     * Kept for the Glide load and for savePhoto, which both need a context after construction.
     */
    Context mContext;
    TextView mTvTips;
    TextView mTvTitle;
    TextView mTvRefuseReason;
    TextView mTvIntro;
    private View mDialogView;
    /**
     * Both listeners are read at click time, not while wiring, so a listener set after
     * construction still receives clicks; when a listener is null the click does nothing.
     */
    private OnShareClickListener mOnShareClickListener;
    private OnSaveClickListener mOnSaveClickListener;
    /**
     * Holds either the image loaded from the URL or the bitmap decoded from Base64, depending on
     * the branch taken in init.
     */
    public ImageView mIvCode;

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        mOnShareClickListener = onShareClickListener;
    }

    public void setOnSaveClickListener(OnSaveClickListener onSaveClickListener) {
        mOnSaveClickListener = onSaveClickListener;
    }

    public OpenWechatDialog(@NonNull Context context, WxApplyMsg msg, String imageUrl) {
        super(context, R.style.TakePhoneDialog);
        init(context, msg, imageUrl);
    }

    @SuppressLint("ResourceType")
    private void init(Context context, final WxApplyMsg msg, String imageUrl) {
        mContext = context;
        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_open_wechat, null);

        // The tips text also acts as the share target; it is the same view later stored in mTvTips
        // and restyled.
        mDialogView.findViewById(R.id.tv_tips).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnShareClickListener != null) {
                    mOnShareClickListener.onShareClickItem();
                }
            }
        });
        mDialogView.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSaveClickListener != null) {
                    mOnSaveClickListener.onSaveClickItem();
                }
            }
        });
        // tv_operate only closes the dialog and notifies no listener.
        mDialogView.findViewById(R.id.tv_operate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mIvCode = mDialogView.findViewById(R.id.iv_code);
        mTvTitle = mDialogView.findViewById(R.id.tv_title);
        mTvRefuseReason = mDialogView.findViewById(R.id.tv_refuse_reason);
        mTvTips = mDialogView.findViewById(R.id.tv_tips);
        mTvIntro = mDialogView.findViewById(R.id.tv_intro);

        // Only this exact state string selects the rejected texts; any other value, including
        // null, takes the authorization branch. msg itself must not be null.
        if ("APPLYMENT_STATE_REJECTED".equals(msg.applymentState)) {
            mTvTitle.setText("很抱歉，您需要重新提交资料");
            // When the reason is empty, the reason line keeps the visibility set in the layout.
            if (!TextUtils.isEmpty(msg.rejectReason)) {
                mTvRefuseReason.setText("驳回原因：" + msg.rejectReason);
                mTvRefuseReason.setVisibility(View.VISIBLE);
            }
            // In the rejected branch the code image comes from imageUrl, with ic_take_photo passed
            // as the placeholder.
            if (!TextUtils.isEmpty(imageUrl)) {
                GlideUtils.loadImage(mContext, mIvCode, imageUrl, R.mipmap.ic_take_photo);
            }
            mTvIntro.setText("使用微信扫描下方二维码，修改资料后，重新提交微信支付商家开户申请");
            mTvTips.setText("详细步骤填写可在'我的-帮助-微信支付商家注册'中查看");
        } else {
            mTvTitle.setText("您已开通支付宝收款，还差一步就可以微信收款啦~");
            if (!TextUtils.isEmpty(msg.qrcodeData)) {
                // This branch decodes the QR code from Base64 bytes. BitmapFactory returns null
                // for bytes it cannot decode, which leaves the image empty.
                byte[] bytes = Base64.decode(msg.qrcodeData, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                mIvCode.setImageBitmap(bitmap);
            }
            mTvIntro.setText("使用法人微信扫描下方二维码，完成商家资料确认和商户号授权");
            mTvTips.setText("详细步骤填写可在'我的-帮助-微信支付商家授权'中查看");
        }

        // Offsets 8 to 24 (end exclusive) cover the quoted menu path in either tips string, for
        // example '我的-帮助-微信支付商家注册' including both quote marks. That span gets a fixed color and an
        // underline.
        SpannableString spannableTips = new SpannableString(mTvTips.getText().toString().trim());
        spannableTips.setSpan(new ForegroundColorSpan(Color.parseColor("#EA3130")), 8, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableTips.setSpan(new UnderlineSpan(), 8, 24, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvTips.setText(spannableTips);

        setContentView(mDialogView);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();//得到dialog的window
        // The 96-pixel side padding on the decor view, together with the MATCH_PARENT width below,
        // leaves a margin on each side of an otherwise full-width dialog.
        window.getDecorView().setPadding(96, 0, 96, 0);
        window.setGravity(Gravity.CENTER);//设置显示位置
        WindowManager.LayoutParams params = window.getAttributes();//得到dialog的布局参数
        params.width = WindowManager.LayoutParams.MATCH_PARENT;//对布局参数的宽度进行修改
        window.setAttributes(params);//保存设置;
    }

    public interface OnShareClickListener {
        void onShareClickItem();
    }

    /**
     * 保存二维码
     */
    public interface OnSaveClickListener {
        void onSaveClickItem();
    }

    /**
     * 保存微信收款码
     */
    public void savePhoto() {
        // The drawing cache must be enabled and built before getDrawingCache returns a bitmap of
        // the current image. It is destroyed only after ImageUtils.saveReal has used that bitmap,
        // because the bitmap belongs to the cache.
        mIvCode.setDrawingCacheEnabled(true);
        mIvCode.buildDrawingCache();
        Bitmap bitmap = mIvCode.getDrawingCache();
        ImageUtils.saveReal(mContext, bitmap);
        mIvCode.destroyDrawingCache();
        ToastUtils.showShort("保存相册成功");
    }
}
