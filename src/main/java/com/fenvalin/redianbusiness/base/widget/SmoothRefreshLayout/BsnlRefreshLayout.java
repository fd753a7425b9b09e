/*
 * Pull-to-refresh layout that installs its own header and footer, tunes drag ratios and overscroll
 * timing, and on first layout wires a RecyclerView and a floating button found among its children.
 * A one-shot layout listener finds both views by id and makes the list the scroll target. It lets
 * the button scroll the list back to the start, and attaches a scroll listener that fades the
 * button in or out through showFABAnimation and hideFABAnimation. The fields distance and visible
 * hold that listener's state between callbacks. setDisableFloatButton must be called before the
 * first layout to skip the wiring; set later, it makes the scroll listener remove itself on its
 * next callback.
 */
package com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.CommonUtils;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.foot.BsnlFoot;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.head.BsnlHead;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class BsnlRefreshLayout extends SmoothRefreshLayout {
  //停留时间
  public int DELAY_TO_COMPLETE = 800;

  public BsnlRefreshLayout(Context context) {
    super(context);
    initBase(context);
  }

  public BsnlRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initBase(context);
  }

  public BsnlRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initBase(context);
  }

  private void initBase(Context context) {
    initDefault(context);
  }

  public void setHeadView(BsnlHead head) {
    super.setHeaderView(head);
  }

  private boolean disableFloatButton = false;
  ImageView actionButton = null;

  public void setDisableFloatButton(boolean disableFloatButton) {
    this.disableFloatButton = disableFloatButton;
  }

  /**
   * Set once the layout listener has run and removed itself.
   */
  private boolean isRemove = false;

  BsnlHead head;
  BsnlFoot foot;

  /**
   * Keeps the header and footer in head and foot so the color setters can restyle them later; the
   * ratios and durations go straight to the base layout's setters.
   */
  private void initDefault(Context context) {
    head = new BsnlHead<>(context);
    foot = new BsnlFoot<>(context);

    setHeaderView(head);
    setFooterView(foot);
    setEnableKeepRefreshView(false);
    setDisableLoadMore(false);
    setRatioToKeepHeader(0.18f);
    setMaxMoveRatioOfHeader(0.6f);
    setMaxMoveRatioOfFooter(2.0f);
    setRatioToRefresh(0.16f);//在header全部出来时的释放区域
    setRatioOfFooterToRefresh(0.8f);


    setMaxOverScrollDuration(100);
    setMinOverScrollDuration(100);
    // Runs after layout so children inflated from XML can be found by id; it removes itself at the
    // end so the wiring happens once.
    getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {

        //悬浮按钮添加
        try {
          actionButton = findViewById(R.id.floatAction);
        } catch (Exception e) {
          e.printStackTrace();
        }
        // A missing list leaves the scroll target unchanged and skips the button wiring.
        RecyclerView view = findViewById(R.id.recyclerview);
        if (view != null) setScrollTargetView(view);
        if (!disableFloatButton) {
          //隐藏操作按钮
          if (isRemove) return;
          if (actionButton != null && view != null) {
            // Tapping the button scrolls the list back to position 0.
            actionButton.setOnClickListener((View v) -> {
              view.smoothScrollToPosition(0);
            });
            view.addOnScrollListener(new RecyclerView.OnScrollListener() {
              @Override
              public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The flag is re-read here because it may have been set after wiring; the listener
                // then removes itself and the button keeps its last state.
                if (disableFloatButton) {
                  recyclerView.removeOnScrollListener(this);
                  return;
                }
                // canScrollVertically(-1) is false once the list sits at its top, so on any
                // scroll-state change there the button is hidden and the counter reset.
                if (!recyclerView.canScrollVertically(-1)) {
                  //向上返回到顶部，并且停止滚动了
                  hideFABAnimation(actionButton);
                  distance = 0;
                  visible = false;
                }
              }

              @Override
              public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (disableFloatButton) {
                  recyclerView.removeOnScrollListener(this);
                  return;
                }

                // distance collects scroll against the button's current state: it grows positive
                // while visible and scrolling toward the end (dy > 0), negative while hidden and
                // scrolling back. Example with slop S: visible, dy of S/2 arrives repeatedly;
                // distance goes 0, S/2, S, 1.5S, and only on the fourth callback does 1.5S > S
                // pass, hiding the button and resetting distance to 0.
                if (distance < -ViewConfiguration.getTouchSlop() && !visible) {
                  //往下滑，目前是不可见的
                  showFABAnimation(actionButton);
                  distance = 0;
                  visible = true;
                } else if (distance > ViewConfiguration.getTouchSlop() && visible) {
                  //往上滑，目前是可见的
                  hideFABAnimation(actionButton);
                  distance = 0;
                  visible = false;
                }

                // Only motion that would change the button's state is added; motion the other way
                // leaves distance unchanged rather than reducing it.
                if (dy > 0 && visible || (dy < 0 && !visible)) {
                  distance += dy;
                }
              }
            });
          }

        }
        // removeGlobalOnLayoutListener is the name available before API 16; both branches remove
        // this listener so it does not rerun on every layout pass.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
          getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
          getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        isRemove = true;

      }
    });
  }

  /**
   * Animates alpha and both scales to 1 over 400 ms from the view's current values, setting
   * VISIBLE as the animation starts so the growth is seen.
   */
  public void showFABAnimation(final View view) {
    PropertyValuesHolder alphaHolder =
        PropertyValuesHolder.ofFloat("alpha", 1f);
    PropertyValuesHolder scaleXHolder =
        PropertyValuesHolder.ofFloat("scaleX", 1f);
    PropertyValuesHolder scaleYHolder =
        PropertyValuesHolder.ofFloat("scaleY", 1f);
    ObjectAnimator animator =
        ObjectAnimator.ofPropertyValuesHolder(view, alphaHolder, scaleXHolder, scaleYHolder).
            setDuration(400);
    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        if (view != null) {
          view.setVisibility(View.VISIBLE);
        }
      }
    });
    animator.start();
  }

  /**
   * Reverse of showFABAnimation: fades and shrinks to 0 over 400 ms, then sets GONE at the end so
   * the hidden button neither takes space nor receives taps.
   */
  public void hideFABAnimation(final View view) {
    PropertyValuesHolder alphaHolder =
        PropertyValuesHolder.ofFloat("alpha", 0f);
    PropertyValuesHolder scaleXHolder =
        PropertyValuesHolder.ofFloat("scaleX", 0f);
    PropertyValuesHolder scaleYHolder =
        PropertyValuesHolder.ofFloat("scaleY", 0f);


    ObjectAnimator animator =
        ObjectAnimator.ofPropertyValuesHolder(view, alphaHolder, scaleXHolder, scaleYHolder).
            setDuration(400);
    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (view != null) {
          view.setVisibility(View.GONE);
        }
      }
    });
    animator.start();
  }

  /**
   * Shared with the scroll listener: signed scroll accumulated since the last toggle, and whether
   * the button is currently treated as shown.
   */
  private int distance;
  private boolean visible = true;

  /**
   * 设置文字颜色和背景色
   */
  public void setTextColorAndBg(@ColorRes int textColor,@ColorRes int bgColor) {
      // Only the header is restyled; the background resource id is resolved to a color int through
      // CommonUtils because setBackgroundColor takes a color value.
      if (head != null) {
          head.setTextColor(textColor);
          int color = CommonUtils.getColor(bgColor);
          head.setBackgroundColor(color);
      }
  }

    /**
     * 设置头部的背景色
     */
  public void setHeadBackgroundColor(@ColorRes int bgColor) {
        if (head != null) {
            head.setBackgroundColor(CommonUtils.getColor(bgColor));
        }
    }

    /**
     * 设置底部的背景色
     */
    public void setFootBackgroundColor(@ColorRes int bgColor) {
        if (foot != null) {
            foot.setBackgroundColor(CommonUtils.getColor(bgColor));
        }
    }

    /**
     * Ends the current refresh or load with the shared DELAY_TO_COMPLETE delay.
     */
    public void finisLoad(boolean isSuccess) {
      refreshComplete(isSuccess, DELAY_TO_COMPLETE);
    }
}
