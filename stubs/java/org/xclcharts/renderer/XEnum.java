/* Stands in for XCL-Charts (org.xclcharts): the chart options the app names. */
package org.xclcharts.renderer;

public class XEnum {
    public enum HorizontalAlign { CENTER }

    public enum VerticalAlign { BOTTOM }

    /** Where the dot of a label line sits. */
    public enum LabelLinePoint { END }

    /** Labels outside the slice, joined to it by a bent line. */
    public enum SliceLabelStyle { BROKENLINE }
}
