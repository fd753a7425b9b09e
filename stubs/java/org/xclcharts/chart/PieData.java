/* Stands in for XCL-Charts (org.xclcharts): one slice of a pie, its label, share (percent) and colour. */
package org.xclcharts.chart;

import org.xclcharts.renderer.XEnum;

public class PieData {
    final String label;
    final double percentage;
    final int color;
    Integer labelLineColor;
    private boolean selected;

    public PieData(String key, String label, double percentage, int color) {
        this.label = label;
        this.percentage = percentage;
        this.color = color;
    }

    public double getPercentage() {
        return percentage;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Its label is drawn in that style, with the line in that colour. */
    public void setCustLabelStyle(XEnum.SliceLabelStyle style, int color) {
        labelLineColor = color;
    }
}
