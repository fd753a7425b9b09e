/*
 * Stands in for XPopup (com.lxj.xpopup): a popup shown in a full-screen see-through dialog. The
 * layout named by getImplLayoutId sits at getPopupGravity, or beside the view given to atView;
 * onCreate runs once after it is inflated. A tap on the shade around it dismisses the popup.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private View implView;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    /**
     * The popup appears at once in this stub with no enter animation, unlike XPopup, which
     * animates it in.
     */
    public BasePopupView show() {
        if (implView == null) {
            implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            implView.setClickable(true); // taps on the popup itself do not reach the shade
            addView(implView);
            setOnClickListener(v -> dismiss());
            onCreate();
        }
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x80000000 : 0);
        dialog.getWindow().setSoftInputMode(popupInfo.moveUpToKeyboard
                ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) implView.getLayoutParams();
        params.gravity = getPopupGravity();
        params.setMargins(0, 0, 0, 0);
        implView.setLayoutParams(params);
        if (popupInfo.atView != null) {
            post(this::placeAtView);
        }
        dialog.show();
        if (popupInfo.autoOpenSoftInput) {
            post(this::openSoftInput);
        }
        return this;
    }

    /** Lines the popup up with the anchor's left edge, under it or (Top) above it. */
    private void placeAtView() {
        View anchor = popupInfo.atView;
        if (anchor == null) {
            return;
        }
        int[] mine = new int[2];
        int[] at = new int[2];
        getLocationOnScreen(mine);
        anchor.getLocationOnScreen(at);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) implView.getLayoutParams();
        params.leftMargin = at[0] - mine[0];
        if (popupInfo.popupPosition == PopupPosition.Top) {
            params.gravity = Gravity.BOTTOM | Gravity.START;
            params.bottomMargin = mine[1] + getHeight() - at[1];
        } else {
            params.gravity = Gravity.TOP | Gravity.START;
            params.topMargin = at[1] + anchor.getHeight() - mine[1];
        }
        implView.setLayoutParams(params);
    }

    private void openSoftInput() {
        EditText editText = findEditText(implView);
        if (editText != null) {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The dialog closes at once in this stub, unlike XPopup, which first plays the popup's exit
     * animation.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
