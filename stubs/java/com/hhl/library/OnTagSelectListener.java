/* Stands in for the hhl FlowTagLayout library (com.hhl.library): told the positions selected after a tap. */
package com.hhl.library;

import java.util.List;

public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
