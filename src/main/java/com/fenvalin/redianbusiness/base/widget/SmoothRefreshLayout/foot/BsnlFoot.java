/*
 * Footer for SmoothRefreshLayout's load-more, driven through IRefreshView callbacks. onReset and
 * onRefreshPrepare show the pull-up text with the progress hidden, and onRefreshBegin shows the
 * progress and the loading text. onRefreshComplete hides the progress and shows a success or
 * failure text. Every constructor calls initView, which looks up the two views that these
 * callbacks change.
 */
package com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.foot;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvalin.redianbusiness.base.R;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.IRefreshView;
import me.dkzwm.widget.srl.indicator.IIndicator;

/**
 * Pull-up footer view for SmoothRefreshLayout: a progress bar while loading more, and a status
 * title.
 */
public class BsnlFoot<T extends IIndicator> extends RelativeLayout
        implements IRefreshView<T> {

    /**
     * Public, so outside code can change the text or progress directly; initView sets them, and
     * they are null if the layout lacks the title or progress id.
     */
    public TextView tv_title;
    public ProgressBar pb_progress;
    @StringRes
    private int mPullUpRes = R.string.shared_load_more;
    @StringRes
    private int mLoadingRes = R.string.shared_loading_more;
    @StringRes
    private int mLoadSuccessfulRes = R.string.shared_load_success;
    @StringRes
    private int mLoadFailRes = R.string.shared_load_failed;

    public View contentLayout;

    public BsnlFoot(Context context) {
        super(context);
        initView(context);
    }

    public BsnlFoot(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BsnlFoot(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with no parent, so the root's layout_ attributes in the XML are ignored and
        // addView gives it RelativeLayout's default wrap-content size.
        contentLayout = LayoutInflater.from(context).inflate(getLayoutId(), null);
        addView(contentLayout);
        pb_progress = findViewById(R.id.progress);
        tv_title = findViewById(R.id.title);
    }

    /**
     * Called from the constructor, so a subclass override runs before the subclass's own fields
     * are set; any other layout must still hold the progress and title ids.
     */
    public int getLayoutId() {
        return R.layout.foot_pull_load;
    }

    /**
     * 1 marks a footer; the head returns 0.
     */
    public int getType() {
        return 1;
    }

    public int getStyle() {
        return 0;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onReset(SmoothRefreshLayout frame) {
        // INVISIBLE rather than GONE keeps the progress bar's space in the layout between states.
        pb_progress.setVisibility(View.INVISIBLE);
        tv_title.setText(mPullUpRes);
    }

    @Override
    public void onRefreshPrepare(SmoothRefreshLayout frame) {
        pb_progress.setVisibility(View.INVISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(mPullUpRes);
    }

    @Override
    public void onRefreshBegin(SmoothRefreshLayout frame, T indicator) {
        pb_progress.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(mLoadingRes);
    }

    @Override
    public void onRefreshComplete(SmoothRefreshLayout frame, boolean isSuccessful) {
        pb_progress.setVisibility(View.INVISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        // Like the head, the title follows frame.isRefreshSuccessful().
        if (frame.isRefreshSuccessful()) {
            tv_title.setText(mLoadSuccessfulRes);
        } else {
            tv_title.setText(mLoadFailRes);
        }
    }

    /**
     * No drag-position handling: the text changes only on the state callbacks above.
     */
    @Override
    public void onPureScrollPositionChanged(SmoothRefreshLayout frame, byte status, T indicator) {

    }

    @Override
    public void onRefreshPositionChanged(SmoothRefreshLayout frame, byte status, T indicator) {

    }

    @Override
    public void onFingerUp(SmoothRefreshLayout frame, T indicator) {

    }

    @Override
    public int getCustomHeight() {
        // Reports the laid-out height, which is 0 until the footer has been laid out.
        return getHeight();
    }
}
