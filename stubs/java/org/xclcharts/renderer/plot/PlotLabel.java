/* Stands in for XCL-Charts (org.xclcharts): how slice label lines are drawn. */
package org.xclcharts.renderer.plot;

import org.xclcharts.renderer.XEnum;

public class PlotLabel {
    private XEnum.LabelLinePoint linePointStyle;

    public void setLinePointStyle(XEnum.LabelLinePoint style) {
        linePointStyle = style;
    }

    /** A dot at the outer end of the line. */
    public boolean pointAtEnd() {
        return linePointStyle == XEnum.LabelLinePoint.END;
    }
}
