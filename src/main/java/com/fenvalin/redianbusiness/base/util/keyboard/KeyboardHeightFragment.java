/*
 * Hosts a frameless, undimmed dialog that inflates a caller-chosen layout, fills its EditText with
 * optional default text and opens the soft keyboard after a short delay. Every global layout of
 * the root view is measured: the default display height minus the bottom of the visible window
 * frame is taken as the keyboard height. isShow records that the keyboard has appeared. A later
 * measurement of zero means the keyboard has closed, and the dialog dismisses itself. The listener
 * gets the root view once it is created and a callback on each dismissal.
 */
package com.fenvalin.redianbusiness.base.util.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.fenvalin.redianbusiness.base.R;

// 监听键盘
public class KeyboardHeightFragment extends DialogFragment {

    /**
     * Becomes true on the first positive keyboard height and never resets, so early layouts before
     * the keyboard opens (difference 0) do not dismiss the dialog.
     */
    private boolean isShow;
    private Context mContext;

    private int keyboardPortraitHeight; //竖屏键盘高度
    private int keyboardLandscapeHeight; //横屏键盘高度

    private EditText editText;

    public Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The arguments go into the Bundle so they survive fragment recreation; onCreateView reads
     * them back under the same keys. defaultText may be null or empty, in which case the field
     * keeps the layout's text.
     */
    public static KeyboardHeightFragment newInstance(@LayoutRes int layoutId, @IdRes int editId, String defaultText) {
        KeyboardHeightFragment keyboardHeightFragment = new KeyboardHeightFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("layoutId", layoutId);
        bundle.putInt("editId", editId);
        bundle.putString("defaultText", defaultText);
        keyboardHeightFragment.setArguments(bundle);
        return keyboardHeightFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        //此处 activity 传进来的是当前 Fragment 所在的 Activity
        this.mContext = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.keyboard_style);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 去除蒙层
        getDialog().getWindow().setDimAmount(0);
        // ADJUST_RESIZE shrinks the window when the keyboard is up, so the visible display frame
        // measured in handleOnGlobalLayout reflects the keyboard.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        final int layoutId = getArguments().getInt("layoutId");
        final int editId = getArguments().getInt("editId");
        final String defaultText = getArguments().getString("defaultText");

        View view = inflater.inflate(layoutId, container);
        // editId must name an EditText in this layout: both the default-text step and showKeyBoard
        // dereference editText.
        editText = view.findViewById(editId);
        if (!TextUtils.isEmpty(defaultText)) {
            editText.setText(defaultText);
            // Places the cursor after the default text instead of at its start.
            editText.setSelection(editText.getText().length());
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener must be set before the dialog's view is created, or it misses this
        // callback.
        if (listener != null) {
            listener.onComplete(view);
        }
        //监听根View的 onGlobalLayout 事件:来监听键盘高度
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout callbacks can arrive after the view is destroyed, and
                // handleOnGlobalLayout calls getView() without a check.
                if (getView() != null) {
                    handleOnGlobalLayout();
                }
            }
        });
        // Taps on the root that no child consumes close the dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        showKeyBoard();
    }

    public interface Listener {
        void onComplete(View view);

        void onDismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal path, including the automatic one when the keyboard closes.
        if (listener != null) {
            listener.onDismiss();
        }
        super.onDismiss(dialog);
    }

    private void handleOnGlobalLayout() {
        WindowManager windowManager = (
                (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE));
        int screenHeight = windowManager.getDefaultDisplay().getHeight();

        // 获取当前可见区域
        Rect rect = new Rect();
        getView().getWindowVisibleDisplayFrame(rect);
        // Example: display height 1920 and visible bottom 1100 give a keyboard height of 820; with
        // no keyboard the bottom equals the display height and the result is 0.
        int heightDifference = screenHeight - rect.bottom;

        // 获取当前屏幕的方向
        int screenOrientation = getScreenOrientation();

        // Zero is reported as hidden in either orientation; nonzero values are stored per
        // orientation before being reported.
        if (heightDifference == 0) {
            notifyKeyboardHeightChanged(0, screenOrientation);
        } else if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) { //竖屏
            keyboardPortraitHeight = heightDifference;
            notifyKeyboardHeightChanged(keyboardPortraitHeight, screenOrientation);
        } else { //横屏
            keyboardLandscapeHeight = heightDifference;
            notifyKeyboardHeightChanged(keyboardLandscapeHeight, screenOrientation);
        }
    }

    private void notifyKeyboardHeightChanged(int height, int orientation) {
        // Only the hidden case acts, and only after a shown case has set isShow, so the sequence
        // must be shown then hidden to dismiss.
        if (height > 0) { //说明键盘是显示状态
            if (!isShow) {
                isShow = true;
            }
        } else { //说明键盘是隐藏状态
            if (isShow) {
                dismiss();
            }
        }
    }

    private int getScreenOrientation() {
        // Requires onAttach to have run, since mContext is set there.
        return mContext.getResources().getConfiguration().orientation;
    }

    public EditText getEditText() {
        return editText;
    }

    // 显示键盘
    public void showKeyBoard() {
        // The 50 ms delay lets the dialog window take focus first; focus is requested on editText
        // just before showSoftInput.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null != imm) {
                    editText.requestFocus();
                    imm.showSoftInput(editText, 0);
                }
            }
        }, 50);
    }

}
