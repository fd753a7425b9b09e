/*
 * Draws a yearly income chart straight onto the canvas. refreshData copies historyIncomeList into
 * mList and calls refreshChart. render then draws the axes, a smooth curve, a dot per entry, the
 * year below each dot and the formatted amount above it. The paints are set up once in the
 * constructor and reused on every render.
 */
package com.fenvalin.redianbusiness.base.widget.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.StringUtil;
import com.fenvalin.redianbusiness.module.entity.HistoryIncome;
import com.fenvalin.redianbusiness.module.entity.StatisticsIncome;

import java.util.ArrayList;
import java.util.List;

import org.xclcharts.common.DensityUtil;

/**
 * 历史收益曲线：横轴为 historyIncomeList 的 years，纵轴为 totalFee，点之间用平滑曲线相连
 */
public class SplineChart05View extends DemoView {

    /**
     * Cleared and refilled on each refreshData, so later adds or removes in the caller's list are
     * not seen here.
     */
    private List<HistoryIncome> mList = new ArrayList<HistoryIncome>();

    private Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SplineChart05View(Context context, StatisticsIncome statisticsIncome) {
        super(context);
        int lineColor = ContextCompat.getColor(context, R.color.shared_spline_line);
        mLinePaint.setColor(lineColor);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(DensityUtil.dip2px(context, 2));
        mPointPaint.setColor(lineColor);
        mAxisPaint.setColor(ContextCompat.getColor(context, R.color.shared_spline_axis));
        mAxisPaint.setStrokeWidth(1);
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextSize(DensityUtil.dip2px(context, 11));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        refreshData(statisticsIncome);
    }

    /**
     * 换一组数据并重画
     */
    public void refreshData(StatisticsIncome statisticsIncome) {
        mList.clear();
        // A null income or a null list leaves mList empty, so render draws only the axes.
        if (statisticsIncome != null && statisticsIncome.historyIncomeList != null) {
            mList.addAll(statisticsIncome.historyIncomeList);
        }
        this.refreshChart();
    }

    @Override
    public void render(Canvas canvas) {
        // ltrb holds the left, top, right and bottom padding; right and bottom become coordinates
        // by subtracting them from the view size.
        int[] ltrb = getBarLnDefaultSpadding();
        float left = ltrb[0];
        float top = ltrb[1];
        float right = getWidth() - ltrb[2];
        float bottom = getHeight() - ltrb[3];
        // Returns before layout or when the padding fills the view; for example, width 0 gives
        // right below left.
        if (right <= left || bottom <= top) {
            return;
        }
        // x axis and the y axis at the left edge.
        canvas.drawLine(left, bottom, right, bottom, mAxisPaint);
        canvas.drawLine(left, top, left, bottom, mAxisPaint);
        int count = mList.size();
        if (count == 0) {
            return;
        }
        // The y range runs from 0 to the largest value, so a flat 0 series lies on the x axis.
        double max = 0;
        for (HistoryIncome income : mList) {
            max = Math.max(max, income.totalFee);
        }
        // Points are spread evenly across the plot: with left 40, right 440 and 3 entries, step is
        // 200 and x is 40, 240, 440. A single entry sits at the centre, 240.
        float step = count > 1 ? (right - left) / (count - 1) : 0;
        float[] xs = new float[count];
        float[] ys = new float[count];
        for (int i = 0; i < count; i++) {
            xs[i] = count > 1 ? left + step * i : (left + right) / 2;
            // y scales from bottom (value 0) to top (value max): with top 20, bottom 220 and max
            // 100, a value of 50 gives 220 - 200 * 50 / 100 = 120. If max is not above 0, every
            // point sits on bottom.
            ys[i] = max > 0 ? (float) (bottom - (bottom - top) * mList.get(i).totalFee / max) : bottom;
        }
        // Each segment is a cubic curve with control points half way across, which keeps the
        // curve smooth and never overshoots in x.
        Path path = new Path();
        path.moveTo(xs[0], ys[0]);
        for (int i = 1; i < count; i++) {
            float midX = (xs[i - 1] + xs[i]) / 2;
            // The control y values equal the two end y values, so each segment also stays between
            // its two points in y.
            path.cubicTo(midX, ys[i - 1], midX, ys[i], xs[i], ys[i]);
        }
        canvas.drawPath(path, mLinePaint);
        float radius = DensityUtil.dip2px(getContext(), 3);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(xs[i], ys[i], radius, mPointPaint);
            // The year sits 1.5 text sizes below the x axis, and the amount sits twice the dot
            // radius above its dot.
            canvas.drawText(String.valueOf(mList.get(i).years), xs[i], bottom + mTextPaint.getTextSize() * 1.5f, mTextPaint);
            canvas.drawText(StringUtil.format2DecimalPrice(mList.get(i).totalFee), xs[i], ys[i] - radius * 2, mTextPaint);
        }
    }
}
