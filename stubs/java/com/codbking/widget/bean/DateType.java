/* Stands in for the codbking date picker (com.codbking.widget): which wheels the dialog shows and the text it returns. */
package com.codbking.widget.bean;

public enum DateType {
    /** Hour and minute, returned as "HH:mm". */
    TYPE_HM,
    /** Minutes only, returned as "mm". */
    TYPE_MM
}
