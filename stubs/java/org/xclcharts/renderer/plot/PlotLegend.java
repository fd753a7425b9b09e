/* Stands in for XCL-Charts (org.xclcharts): legend options; this plain renderer draws no legend. */
package org.xclcharts.renderer.plot;

import org.xclcharts.renderer.XEnum;

public class PlotLegend {
    public void hide() {
    }

    public void hideBox() {
    }

    public void setHorizontalAlign(XEnum.HorizontalAlign align) {
    }

    public void setVerticalAlign(XEnum.VerticalAlign align) {
    }
}
