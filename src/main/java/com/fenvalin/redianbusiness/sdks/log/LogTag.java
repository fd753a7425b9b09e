/*
 * Fixed set of log tags, each carrying the lowercase string that toString returns for use as a
 * logger tag.
 */
package com.fenvalin.redianbusiness.sdks.log;

public enum LogTag {
    //默认
    BSNL("bsnl"),
    BSNL_PUSH("bsnl_push"),
    BSNL_PUSH_JPUSH("bsnl_push_Jpush"),
    BSNL_PUSH_ALI("bsnl_push_ali");

    private String tag;

    LogTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return tag;
    }
}
