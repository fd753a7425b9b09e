/*
 * Stands in for SmartTabLayout (com.ogaclejapan.smarttablayout): one tab per page of a ViewPager,
 * titled by the adapter's page titles. A tap selects the page and tells the OnTabClickListener; the
 * selected tab (setSelected) follows the pager, is scrolled into view and underlined. A tab is a
 * TextView, or the layout named by app:stl_customTabTextLayoutId with its text view
 * app:stl_customTabTextViewId.
 */
package com.ogaclejapan.smarttablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Only the two custom-tab attributes are read; the library's other stl_ attributes (indicator
 * colour and thickness, tab text colour, even distribution and more) are ignored, and the bar
 * jumps on page selection instead of following the pager's scroll offset.
 */
public class SmartTabLayout extends HorizontalScrollView {
    private final int customTabLayoutId;
    private final int customTabTextViewId;
    private final LinearLayout strip;
    private final Paint indicatorPaint = new Paint();
    private final float density;
    private ViewPager viewPager;
    private OnTabClickListener onTabClickListener;
    private int selected;

    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        customTabLayoutId = referenceAttr(context, attrs, "stl_customTabTextLayoutId");
        customTabTextViewId = referenceAttr(context, attrs, "stl_customTabTextViewId");
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                drawIndicator(canvas);
            }
        };
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The attributes come with the app's resources, so they are looked up by name. */
    private static int referenceAttr(Context context, AttributeSet attrs, String name) {
        int attr = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || attr == 0) {
            return 0;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{attr});
        int value = array.getResourceId(0, 0);
        array.recycle();
        return value;
    }

    /**
     * A null pager is not accepted here, while the library takes one (or a pager without an
     * adapter) and just leaves the strip empty.
     */
    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        strip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View tab = createTab(adapter.getPageTitle(i));
            final int position = i;
            tab.setOnClickListener(v -> {
                viewPager.setCurrentItem(position);
                if (onTabClickListener != null) {
                    onTabClickListener.onTabClicked(position);
                }
            });
            // Each tab gets weight 1, so spare width is always shared out; the library does this
            // only with stl_distributeEvenly.
            strip.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        viewPager.addOnPageChangeListener(pageListener);
        select(viewPager.getCurrentItem());
    }

    private View createTab(CharSequence title) {
        if (customTabLayoutId != 0) {
            View tab = LayoutInflater.from(getContext()).inflate(customTabLayoutId, strip, false);
            TextView text = customTabTextViewId != 0 ? tab.findViewById(customTabTextViewId) : (TextView) tab;
            text.setText(title);
            return tab;
        }
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFF333333, 0xFF999999}));
        int padH = (int) (16 * density);
        int padV = (int) (12 * density);
        tab.setPadding(padH, padV, padH, padV);
        return tab;
    }

    private void select(int position) {
        selected = position;
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setSelected(i == position);
        }
        strip.invalidate();
        View tab = strip.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    /** A bar under the selected tab, in the colour of its text. */
    private void drawIndicator(Canvas canvas) {
        View tab = strip.getChildAt(selected);
        if (tab == null) {
            return;
        }
        TextView text = tab instanceof TextView ? (TextView) tab
                : customTabTextViewId != 0 ? tab.findViewById(customTabTextViewId) : null;
        indicatorPaint.setColor(text != null ? text.getCurrentTextColor() : 0xFF333333);
        float thickness = 2 * density;
        canvas.drawRect(tab.getLeft(), strip.getHeight() - thickness, tab.getRight(), strip.getHeight(), indicatorPaint);
    }

    public View getTabAt(int position) {
        return strip.getChildAt(position);
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    public interface OnTabClickListener {
        void onTabClicked(int position);
    }
}
