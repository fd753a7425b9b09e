/*
 * Stands in for XCL-Charts (org.xclcharts): a plain pie renderer. Slices of the data source share
 * the circle by their percentages (below 0 counts as 0), starting at 12 o'clock; labels sit outside on a bent line. A
 * focused slice (a tap) is outlined with the focus paint and pushed out a little.
 */
package org.xclcharts.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import org.xclcharts.event.click.ArcPosition;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.info.ToolTip;
import org.xclcharts.renderer.plot.PlotLabel;
import org.xclcharts.renderer.plot.PlotLegend;

import java.util.ArrayList;
import java.util.List;

public class PieChart {
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint focusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PlotLabel labelBrokenLine = new PlotLabel();
    private final PlotLegend plotLegend = new PlotLegend();
    private final ToolTip toolTip = new ToolTip();
    private volatile List<PieData> dataSource = new ArrayList<>();
    private XEnum.SliceLabelStyle labelStyle;
    private boolean syncLabelColor;
    private boolean syncLabelPointColor;
    private boolean listenItemClick;
    private boolean showFocus;
    private int focusId = -1;
    private int width;
    private int height;
    private final int[] padding = new int[4];
    /** Start and sweep angles of the slices drawn last, for finding a tapped slice. */
    private float[][] arcs = new float[0][];
    private float centerX;
    private float centerY;
    private float radius;

    public PieChart() {
        labelPaint.setTextSize(24);
        focusPaint.setStyle(Paint.Style.STROKE);
    }

    public void setDataSource(ArrayList<PieData> dataSource) {
        this.dataSource = dataSource;
    }

    public void setChartRange(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public void setLabelStyle(XEnum.SliceLabelStyle style) {
        labelStyle = style;
    }

    public PlotLabel getLabelBrokenLine() {
        return labelBrokenLine;
    }

    public Paint getLabelPaint() {
        return labelPaint;
    }

    public Paint getFocusPaint() {
        return focusPaint;
    }

    public PlotLegend getPlotLegend() {
        return plotLegend;
    }

    public ToolTip getToolTip() {
        return toolTip;
    }

    /** Label texts take their slice's colour. */
    public void syncLabelColor() {
        syncLabelColor = true;
    }

    /** The dot of a label line takes its slice's colour. */
    public void syncLabelPointColor() {
        syncLabelPointColor = true;
    }

    /** Slices are drawn flat here, so there is no gradient to hide. */
    public void hideGradient() {
    }

    /** This renderer never pans. */
    public void disablePanMode() {
    }

    public void ActiveListenItemClick() {
        listenItemClick = true;
    }

    public boolean getListenItemClickStatus() {
        return listenItemClick;
    }

    public void showClikedFocus() {
        showFocus = true;
    }

    public void showFocusArc(ArcPosition record, boolean selected) {
        focusId = selected ? record.getDataID() : -1;
    }

    /** The slice under (x, y), or null. */
    public ArcPosition getPositionRecord(float x, float y) {
        double dx = x - centerX;
        double dy = y - centerY;
        if (Math.hypot(dx, dy) > radius) {
            return null;
        }
        float angle = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 450) % 360); // 0 at 12 o'clock
        float[][] drawn = arcs;
        for (int i = 0; i < drawn.length; i++) {
            if (angle >= drawn[i][0] && angle < drawn[i][0] + drawn[i][1]) {
                return new ArcPosition(i);
            }
        }
        return null;
    }

    /**
     * Draws only the slices, the focus outline and the broken-line labels. The legend and tooltip
     * this object hands out are never drawn here, whereas XCL-Charts also draws them when it
     * renders.
     */
    public void render(Canvas canvas) {
        List<PieData> data = dataSource;
        float left = padding[0];
        float top = padding[1];
        float right = width - padding[2];
        float bottom = height - padding[3];
        radius = Math.max(0, Math.min(right - left, bottom - top) / 2 * 0.7f);
        centerX = (left + right) / 2;
        centerY = (top + bottom) / 2;
        double total = 0;
        for (PieData slice : data) {
            total += Math.max(0, slice.percentage);
        }
        float[][] drawn = new float[data.size()][];
        float start = 0;
        for (int i = 0; i < data.size(); i++) {
            PieData slice = data.get(i);
            float sweep = total > 0 ? (float) (360 * Math.max(0, slice.percentage) / total) : 0;
            drawn[i] = new float[]{start, sweep};
            float mid = (float) Math.toRadians(start + sweep / 2 - 90);
            boolean focused = showFocus && i == focusId;
            float push = focused ? radius * 0.05f : 0;
            float cx = centerX + (float) Math.cos(mid) * push;
            float cy = centerY + (float) Math.sin(mid) * push;
            RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
            slicePaint.setColor(slice.color);
            canvas.drawArc(oval, start - 90, sweep, true, slicePaint);
            if (focused) {
                canvas.drawArc(oval, start - 90, sweep, true, focusPaint);
            }
            if (labelStyle == XEnum.SliceLabelStyle.BROKENLINE && slice.label != null && !slice.label.isEmpty()) {
                drawLabel(canvas, slice, cx, cy, mid);
            }
            start += sweep;
        }
        arcs = drawn;
    }

    private void drawLabel(Canvas canvas, PieData slice, float cx, float cy, float angle) {
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        float x1 = cx + cos * radius;
        float y1 = cy + sin * radius;
        float x2 = cx + cos * radius * 1.15f;
        float y2 = cy + sin * radius * 1.15f;
        float x3 = x2 + (cos >= 0 ? radius * 0.2f : -radius * 0.2f);
        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setColor(slice.labelLineColor != null ? slice.labelLineColor : slice.color);
        canvas.drawLine(x1, y1, x2, y2, line);
        canvas.drawLine(x2, y2, x3, y2, line);
        if (labelBrokenLine.pointAtEnd()) {
            if (syncLabelPointColor) {
                line.setColor(slice.color);
            }
            canvas.drawCircle(x3, y2, 4, line);
        }
        Paint text = new Paint(labelPaint);
        if (syncLabelColor) {
            text.setColor(slice.color);
        }
        text.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
        float x = x3 + (cos >= 0 ? 6 : -6);
        float y = y2;
        for (String part : slice.label.split("\n")) {
            canvas.drawText(part, x, y, text);
            y += text.getTextSize();
        }
    }
}
