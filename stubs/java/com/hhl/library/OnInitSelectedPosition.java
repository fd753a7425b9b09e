/* Stands in for the hhl FlowTagLayout library (com.hhl.library): an adapter naming the tags selected at first. */
package com.hhl.library;

public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
