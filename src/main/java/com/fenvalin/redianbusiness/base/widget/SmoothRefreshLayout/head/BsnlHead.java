/*
 * Pull-down header for a SmoothRefreshLayout. It inflates a layout holding an arrow, a progress
 * bar and a title, then changes their visibility and text as the layout calls the IRefreshView
 * callbacks. Construction inflates the layout, binds the three views and builds the two 200 ms
 * arrow rotations, in that order. During a pull, onRefreshPrepare shows the arrow with pull text,
 * and onRefreshPositionChanged flips the arrow each time the position crosses the refresh offset.
 * onRefreshBegin swaps the arrow for the progress bar, onRefreshComplete shows a success or
 * failure message, onReset restores the arrow, and the rotations are cancelled on detach.
 */
package com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.head;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.CommonUtils;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.IRefreshView;
import me.dkzwm.widget.srl.indicator.IIndicator;

public class BsnlHead<T extends IIndicator> extends RelativeLayout
        implements IRefreshView<T> {


    /**
     * Bound in initViewId from the ids progress, arrow and title of the inflated layout. The
     * callbacks below use them without null checks, so any layout returned by getLayoutId must
     * contain all three ids.
     */
    public TextView tv_title;
    public ImageView  iv_arrow;
    public ProgressBar pb_progress;
    /**
     * The two pull-down fields start with the same string, so the pull-to-refresh check in
     * onRefreshPrepare and onRefreshPositionChanged shows identical text unless one field is
     * changed.
     */
    @StringRes
    private int mPullDownToRefreshRes = R.string.pull_down_load;
    @StringRes
    private int mPullDownRes = R.string.pull_down_load;
    @StringRes
    private int mRefreshingRes = R.string.pull_down_refreshing;
    @StringRes
    private int mRefreshSuccessfulRes = R.string.pull_to_success;
    @StringRes
    private int mRefreshFailRes = R.string.pull_to_failed;
    @StringRes
    private int mReleaseToRefreshRes = R.string.pull_to_release;
    /**
     * Built once in initAnim and reused for every flip; both are cancelled in
     * onDetachedFromWindow.
     */
    RotateAnimation mFlipAnimation;
    RotateAnimation mReverseFlipAnimation;

    private static final Interpolator sLinearInterpolator = new LinearInterpolator();

    public View contentLayout;

    public BsnlHead(Context context) {
        super(context);
        initView(context);
    }

    public BsnlHead(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public BsnlHead(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // With a null root, the inflated root's layout_ attributes are not applied, so addView
        // gives it RelativeLayout's default wrap_content parameters.
        contentLayout = LayoutInflater.from(context).inflate(getLayoutId(), null);
        addView(contentLayout);
        // Must run after addView, because the ids are looked up from this view and only resolve
        // once contentLayout is a child.
        initViewId(this);
        initAnim();
    }

    /**
     * Called from the constructor through initView, so a subclass override runs before that
     * subclass's own fields are initialised and must not depend on them.
     */
    public int getLayoutId() {
        return R.layout.head_pull_refresh;
    }

    public void setBgColor(@ColorRes int resId) {
        setBackgroundColor(CommonUtils.getColor(resId));
    }

    public void setTextColor(@ColorRes int resId) {
        if (tv_title != null) {
            tv_title.setTextColor(CommonUtils.getColor(resId));
        }
    }

    private void initViewId(View view) {
        pb_progress = view.findViewById(R.id.progress);
        iv_arrow = view.findViewById(R.id.arrow);
        tv_title = view.findViewById(R.id.title);
    }

    public int getType() {
        return 0;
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
        // clearAnimation drops any fill-after rotation, so the arrow is back at its unrotated pose
        // before the next pull.
        iv_arrow.clearAnimation();
        iv_arrow.setVisibility(View.VISIBLE);
        pb_progress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onRefreshPrepare(SmoothRefreshLayout frame) {
        pb_progress.setVisibility(View.INVISIBLE);
        iv_arrow.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        if (frame.isEnabledPullToRefresh()) {
            tv_title.setText(mPullDownToRefreshRes);
        } else {
            tv_title.setText(mPullDownRes);
        }
    }

    @Override
    public void onRefreshBegin(SmoothRefreshLayout frame, T indicator) {
        iv_arrow.clearAnimation();
        iv_arrow.setVisibility(View.INVISIBLE);
        pb_progress.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(mRefreshingRes);
    }

    @Override
    public void onRefreshComplete(SmoothRefreshLayout frame, boolean isSuccessful) {
        // Hides both arrow and progress so only the result text stays visible.
        iv_arrow.clearAnimation();
        iv_arrow.setVisibility(View.INVISIBLE);
        pb_progress.setVisibility(View.INVISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        if (frame.isRefreshSuccessful()) {
            tv_title.setText(mRefreshSuccessfulRes);
        } else {
            tv_title.setText(mRefreshFailRes);
        }
    }

    @Override
    public void onPureScrollPositionChanged(SmoothRefreshLayout frame, byte status, T indicator) {
        // Only on the first move away from the start position does this hide arrow, progress and
        // title, so a pure scroll leaves the header empty.
        if (indicator.hasJustLeftStartPosition()) {
            iv_arrow.clearAnimation();
            iv_arrow.setVisibility(View.INVISIBLE);
            pb_progress.setVisibility(View.INVISIBLE);
            tv_title.setVisibility(View.GONE);
            pb_progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefreshPositionChanged(SmoothRefreshLayout frame, byte status, T indicator) {
        // Acts only when the position crosses the refresh offset between two updates. With offset
        // 100, moving from 120 to 90 takes the first branch (reverse flip, pull text), and moving
        // from 80 to 110 takes the second (flip to -180). A move that lands exactly on 100 fires
        // neither branch; the next move away from 100 does, because lastPos is compared with >= or
        // <=.
        final int mOffsetToRefresh = indicator.getOffsetToRefresh();
        final int currentPos = indicator.getCurrentPos();
        final int lastPos = indicator.getLastPos();
        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            // Requires a touch and prepare status, so crossings without a touch or in other
            // statuses leave the header unchanged.
            if (indicator.hasTouched() && status == SmoothRefreshLayout.SR_STATUS_PREPARE) {
                tv_title.setVisibility(View.VISIBLE);
                if (frame.isEnabledPullToRefresh()) {
                    tv_title.setText(mPullDownToRefreshRes);
                } else {
                    tv_title.setText(mPullDownRes);
                }
                iv_arrow.setVisibility(View.VISIBLE);
                iv_arrow.clearAnimation();
                iv_arrow.startAnimation(mReverseFlipAnimation);
            }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            if (indicator.hasTouched() && status == SmoothRefreshLayout.SR_STATUS_PREPARE) {
                tv_title.setVisibility(View.VISIBLE);
                // With pull-to-refresh enabled, the title keeps its earlier text and only the
                // arrow flips.
                if (!frame.isEnabledPullToRefresh()) {
                    tv_title.setText(mReleaseToRefreshRes);
                }
                iv_arrow.setVisibility(View.VISIBLE);
                iv_arrow.clearAnimation();
                iv_arrow.startAnimation(mFlipAnimation);
            }
        }
    }

    @Override
    public void onFingerUp(SmoothRefreshLayout frame, T indicator) {

    }

    public void initAnim() {

        // Rotation pivots on the view's centre (0.5 of its own width and height). setFillAfter
        // keeps the final angle, so after mFlipAnimation the arrow stays turned by -180 degrees
        // until it is cleared or reversed.
        mFlipAnimation = new RotateAnimation(0, -180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mFlipAnimation.setInterpolator(sLinearInterpolator);
        mFlipAnimation.setDuration(200);
        mFlipAnimation.setFillAfter(true);

        mReverseFlipAnimation = new RotateAnimation(-180, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mReverseFlipAnimation.setInterpolator(sLinearInterpolator);
        mReverseFlipAnimation.setDuration(200);
        mReverseFlipAnimation.setFillAfter(true);


    }

    @Override
    public int getCustomHeight() {
        // Reports the laid-out height, which is 0 before the first layout pass.
        return getHeight();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels both rotations so a running flip does not continue after the view leaves the
        // window.
        mFlipAnimation.cancel();
        mReverseFlipAnimation.cancel();
    }
}
