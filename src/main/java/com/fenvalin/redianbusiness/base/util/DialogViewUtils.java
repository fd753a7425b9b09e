/*
 * Shows a styled confirmation dialog whose title, content text, one or two button labels,
 * listeners and cancel behaviour are fixed by the chosen constructor. Each constructor stores its
 * arguments, sets a layout and then calls init. init looks up only the views that have something
 * to show, so the color and size setters work only on views it found and must be called after
 * construction. Button taps go through one shared dispatcher that runs the caller's listener and
 * then dismisses. The agreement constructor instead turns the content into two colored links that
 * open WebViewActivity with the given titles and URLs.
 */
package com.fenvalin.redianbusiness.base.util;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.WebViewActivity;

public class DialogViewUtils extends Dialog {


    /**
     * cancelBtn is the left button and confirmBtn the right one; each stays null unless its label
     * is non-empty.
     */
    private Button cancelBtn;
    private Button confirmBtn;
    /**
     * contentTv is touched only by setContentColor and setContentSize, while commonContentTv
     * carries the content text.
     */
    private TextView contentTv;
    private TextView commonContentTv;
    private TextView titleTv;

    private String title;
    private String content;
    private String mLeftBtn;
    private String mRightBtn;

    private View.OnClickListener mRightListener;
    private View.OnClickListener mLeftListener;
    private View.OnClickListener mTextListener;
    /**
     * Set only by the text-listener and agreement constructors; the agreement links need it to
     * start WebViewActivity and to read colors.
     */
    private Context mContext;

    /**
     * Drives both back-key cancelling and cancelling on a touch outside the dialog.
     */
    private boolean isCancelOutside;
    private int mStartIndex = -1;
    private int mEndIndex = -1;
    /**
     * True only through the agreement constructor; it makes init build the linked agreement text.
     */
    private boolean isAgreement;
    /**
     * Titles and URLs passed to WebViewActivity when the service or privacy link is tapped.
     */
    String serviceTitle;
    String serviceUrl;
    String privacyTitle;
    String privacyUrl;

    /**
     * Uses the shared layout and also forwards taps on the content text to mTextListener, which
     * does not dismiss the dialog.
     */
    public DialogViewUtils(@NonNull Context context, String title, String content, String mLeftBtn, String mRightBtn,
                           boolean isCancelOutside, int startIndex, int endIndex, View.OnClickListener leftListener, View.OnClickListener rightListener, View.OnClickListener mTextListener) {
        super(context, R.style.commonDialogStyle);
        this.mContext = context;
        this.title = title;
        this.content = content;
        this.mLeftBtn = mLeftBtn;
        this.mRightBtn = mRightBtn;

        this.mRightListener = rightListener;
        this.mLeftListener = leftListener;
        this.mTextListener = mTextListener;
        this.isCancelOutside = isCancelOutside;
        this.mStartIndex = startIndex;
        this.mEndIndex = endIndex;
        setContentView(R.layout.common_dialog);
        init();
    }

    /**
     * Inflates the caller's layout, which must contain the content view id that init always looks
     * up, plus the button and divider ids for any label given; the single listener goes to the
     * right button.
     */
    public DialogViewUtils(@NonNull Context context, String title, String content, String mLeftBtn, String mRightBtn,
                           boolean isCancelOutside, int layoutId, View.OnClickListener listener) {
        super(context, R.style.commonDialogStyle);
        this.title = title;
        this.content = content;
        this.mLeftBtn = mLeftBtn;
        this.mRightBtn = mRightBtn;
        this.mRightListener = listener;
        this.isCancelOutside = isCancelOutside;
        setContentView(layoutId);
        init();
    }

    /**
     * The single listener serves the right button; a left button, if labelled, only dismisses.
     */
    public DialogViewUtils(@NonNull Context context, String title, String content, String mLeftBtn, String mRightBtn,
                           boolean isCancelOutside, View.OnClickListener listener) {
        super(context, R.style.commonDialogStyle);
        this.title = title;
        this.content = content;
        this.mLeftBtn = mLeftBtn;
        this.mRightBtn = mRightBtn;
        this.mRightListener = listener;
        this.isCancelOutside = isCancelOutside;
        setContentView(R.layout.common_dialog);
        init();
    }

    /**
     * Each button gets its own listener; a null left listener still lets the left button dismiss.
     */
    public DialogViewUtils(@NonNull Context context, String title, String content, String mLeftBtn, String mRightBtn,
                           boolean isCancelOutside, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        super(context, R.style.commonDialogStyle);
        this.title = title;
        this.content = content;
        this.mLeftBtn = mLeftBtn;
        this.mRightBtn = mRightBtn;
        this.mRightListener = rightListener;
        this.mLeftListener = leftListener;
        this.isCancelOutside = isCancelOutside;
        setContentView(R.layout.common_dialog);
        init();
    }


    /**
     * Only the right button is set up, since no left label is stored.
     */
    public DialogViewUtils(@NonNull Context context, String title, String content, String mRightBtn, boolean isCancelOutside, View.OnClickListener listener) {
        super(context, R.style.commonDialogStyle);
        this.title = title;
        this.content = content;
        this.mRightBtn = mRightBtn;
        this.mRightListener = listener;
        this.isCancelOutside = isCancelOutside;
        setContentView(R.layout.common_dialog);
        init();
    }

    /**
     * Uses the title-less layout; title stays null, so init skips the title view.
     */
    public DialogViewUtils(@NonNull Context context, String content, String mRightBtn, boolean isCancelOutside, View.OnClickListener listener) {
        super(context, R.style.commonDialogStyle);
        this.content = content;
        this.mRightBtn = mRightBtn;
        this.mRightListener = listener;
        this.isCancelOutside = isCancelOutside;
        setContentView(R.layout.common_no_title_dialog);
        init();
    }

    /**
     * Also stores the two link titles and URLs and sets isAgreement, so the content must be long
     * enough for the fixed split in init.
     */
    public DialogViewUtils(@NonNull Context mContext, String title, String content, String mLeftBtn, String mRightBtn, boolean isCancelOutside, String serviceTitle, String serviceUrl, String privacyTitle, String privacyUrl, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        super(mContext, R.style.commonDialogStyle);

        this.mContext = mContext;
        this.title = title;
        this.content = content;
        this.mLeftBtn = mLeftBtn;
        this.mRightBtn = mRightBtn;

        this.mRightListener = rightListener;
        this.mLeftListener = leftListener;
        this.isCancelOutside = isCancelOutside;


        this.serviceTitle = serviceTitle;
        this.serviceUrl = serviceUrl;
        this.privacyTitle = privacyTitle;
        this.privacyUrl = privacyUrl;
        this.isAgreement = true;

        setContentView(R.layout.common_dialog);
        init();
    }

    private void init() {
        // Both cancel flags come from one value, so a dialog that ignores outside touches also
        // ignores the back key.
        this.setCancelable(isCancelOutside);
        this.setCanceledOnTouchOutside(isCancelOutside);
        // titleTv is assigned only here, so it stays null for an empty title.
        if (!TextUtils.isEmpty(title)) {
            titleTv = findViewById(R.id.common_dialog_title_tv);
            titleTv.setText(title);
        }

        // Runs for every constructor, so any layout used must contain this id; null content leaves
        // the view empty.
        commonContentTv = findViewById(R.id.common_dialog_content_tv);
        commonContentTv.setText(content);

        contentTv = findViewById(R.id.content_tv);
        View line = findViewById(R.id.button_line);
        // A left label also reveals the divider line between the buttons; with only a right button
        // the line keeps its layout visibility.
        if (!TextUtils.isEmpty(mLeftBtn)) {
            cancelBtn = findViewById(R.id.cancel_bt);
            cancelBtn.setText(mLeftBtn);
            line.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.VISIBLE);
            // This is the inner OnClickListener class, not View.OnClickListener, so the tap goes
            // through the id dispatcher below.
            cancelBtn.setOnClickListener(new OnClickListener());
        }

        if (!TextUtils.isEmpty(mRightBtn)) {
            confirmBtn = findViewById(R.id.confirm_bt);
            confirmBtn.setVisibility(View.VISIBLE);
            confirmBtn.setText(mRightBtn);
            confirmBtn.setOnClickListener(new OnClickListener());
        }

        // Content taps are wired only when there is text and a text listener; the agreement
        // constructor never sets one, so its links alone handle taps.
        if (!TextUtils.isEmpty(content) && mTextListener != null) {
            commonContentTv.setOnClickListener(new OnClickListener());
        }
        // Replaces the plain text set above with two linked parts.
        if (!TextUtils.isEmpty(content) && isAgreement) {
            // Split the text into the service agreement part and the privacy policy part, each with a clickable link
            SpannableStringBuilder agreementText = new SpannableStringBuilder();
            // The content is cut at a fixed offset of 121, so it must be at least 121 characters
            // long or substring throws.
            String servicePart = content.substring(0, 121);
            String privacyPart = content.substring(121, content.length());
            SpannableString serviceSpan = new SpannableString(servicePart);
            // The last six characters of the service part, content offsets 115 to 120, become the
            // service link; a 121-character service part gets spans from 115 to 121 exclusive.
            serviceSpan.setSpan(new Clickable(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebViewActivity.startHtml(mContext, serviceTitle, serviceUrl);
                }
            }), servicePart.length() - 6, servicePart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            serviceSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_4C78FF)),
                    servicePart.length() - 6, servicePart.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            agreementText.append(serviceSpan);

            SpannableString privacySpan = new SpannableString(privacyPart);
            // Offsets 1 to 6 of the privacy part, content offsets 122 to 127, become the privacy
            // link, so the privacy part needs at least seven characters.
            privacySpan.setSpan(new Clickable(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebViewActivity.startHtml(mContext, privacyTitle, privacyUrl);
                }
            }), 1, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            privacySpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_4C78FF)),
                    1, 7,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            agreementText.append(privacySpan);
            commonContentTv.setText(agreementText);
            // Without LinkMovementMethod the ClickableSpans would never receive taps.
            commonContentTv.setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight hides the background flash on a tapped link.
            commonContentTv.setHighlightColor(ContextCompat.getColor(mContext, R.color.transparent));
        }
    }

    /**
     * Routes taps by view id; both buttons dismiss the dialog after their listener runs, while a
     * content tap leaves it open.
     */
    private class OnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (R.id.confirm_bt == v.getId()) {
                // The right listener runs before dismiss, so it can still read the dialog's views.
                mRightListener.onClick(v);
                dismiss();
            } else if (R.id.cancel_bt == v.getId()) {
                // A null left listener is allowed; the button then just dismisses.
                if (mLeftListener != null) {
                    mLeftListener.onClick(v);
                }
                dismiss();
            } else if (R.id.common_dialog_content_tv == v.getId()) {

                if (mTextListener != null) {
                    mTextListener.onClick(v);
                }

            }

        }
    }

    /**
     * Applies to contentTv, not to commonContentTv that holds the constructor's content, and the
     * layout must contain that view.
     */
    public void setContentColor(@ColorInt int contentColor) {
        contentTv.setTextColor(contentColor);
    }

    public void setContentSize(float textSize) {
        // The size is interpreted in scaled pixels.
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /**
     * Usable only when a non-empty title was given, since titleTv is otherwise null.
     */
    public void setTitleColor(@ColorInt int titleColor) {
        titleTv.setTextColor(titleColor);
    }

    /**
     * Requires a left label, as cancelBtn is null otherwise.
     */
    public void setLeftBtColor(@ColorInt int leftBtColor) {
        cancelBtn.setTextColor(leftBtColor);
    }

    /**
     * Requires a right label, as confirmBtn is null otherwise.
     */
    public void setRightBtColor(@ColorInt int rightBtColor) {
        confirmBtn.setTextColor(rightBtColor);
    }

     /**
      * Wraps a listener so a span inside a TextView can forward its tap; the view passed on is
      * that TextView.
      */
     class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        /**
         * 重写父类点击事件
         */
        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        /**
         * 重写父类updateDrawState方法，使用链接颜色且不显示下划线
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

}
