/* Stands in for XCL-Charts (org.xclcharts): the point a tooltip would show at; this plain renderer draws no tooltip. */
package org.xclcharts.renderer.info;

public class ToolTip {
    public void setCurrentXY(float x, float y) {
    }
}
