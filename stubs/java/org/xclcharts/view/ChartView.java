/* Stands in for XCL-Charts (org.xclcharts): a view that draws its chart through render(Canvas). */
package org.xclcharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import org.xclcharts.chart.PieChart;

public class ChartView extends View {

    public ChartView(Context context) {
        super(context);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void render(Canvas canvas) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        render(canvas);
    }

    /** Draws again; may be called from any thread. */
    public void refreshChart() {
        postInvalidate();
    }

    /** This plain chart view has no pan or zoom to bind touches to. */
    public void bindTouch(View view, PieChart chart) {
    }
}
