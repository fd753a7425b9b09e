/*
 * Shows a full-width sheet at the bottom of the screen with take-photo, album, select-image and
 * cancel entries. Camera and album taps go to OnTakePhotoListener, while the select-image row goes
 * to OnImageWHListener, so a caller may register either or both after construction. Only cancel
 * and the back key close the sheet; the other choices leave it open for the caller to dismiss.
 */
package com.fenvalin.redianbusiness.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenvalin.redianbusiness.base.R;

public class TakePhotoDialog extends Dialog {
    private View mDialogView;
    private OnTakePhotoListener mOnTakePhotoListener;
    private OnImageWHListener mOnImageWHListener;

    public void setOnTakePhotoListener(OnTakePhotoListener onTakePhotoListener) {
        mOnTakePhotoListener = onTakePhotoListener;
    }

    public void setOnImageWHListener(OnImageWHListener onImageWHListener) {
        mOnImageWHListener = onImageWHListener;
    }

    public interface OnTakePhotoListener {
        void onTakePhoto();

        void onSelectAlbum();
    }

    public interface OnImageWHListener {
        void onImageWH();
    }

    public TakePhotoDialog(@NonNull Context context) {
        super(context, R.style.TakePhoneDialog);
        init(context);
    }

    private void init(Context context) {
        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_take_photo, null);
        mDialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The whole select-image row calls onImageWH rather than OnTakePhotoListener; with no
        // OnImageWHListener set, the tap is ignored.
        mDialogView.findViewById(R.id.rl_select_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnImageWHListener != null) {
                    mOnImageWHListener.onImageWH();
                }
            }
        });
        mDialogView.findViewById(R.id.tv_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTakePhotoListener != null) {
                    mOnTakePhotoListener.onTakePhoto();
                }
            }
        });
        mDialogView.findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTakePhotoListener != null) {
                    mOnTakePhotoListener.onSelectAlbum();
                }
            }
        });
        setContentView(mDialogView);
        // Outside touches do not close the sheet, but setCancelable keeps the back key working.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        // Bottom gravity plus MATCH_PARENT width makes the sheet span the screen width along the
        // bottom edge.
        getWindow().setGravity(Gravity.BOTTOM);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

}
