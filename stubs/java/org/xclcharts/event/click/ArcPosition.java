/* Stands in for XCL-Charts (org.xclcharts): the slice found at a tapped point. */
package org.xclcharts.event.click;

public class ArcPosition {
    private final int dataId;

    public ArcPosition(int dataId) {
        this.dataId = dataId;
    }

    /** Index of the slice in the data source. */
    public int getDataID() {
        return dataId;
    }
}
