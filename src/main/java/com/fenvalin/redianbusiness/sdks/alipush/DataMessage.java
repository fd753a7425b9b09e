package com.fenvalin.redianbusiness.sdks.alipush;

/**
 * Extras of an opened push notification; _data holds a BaseMessage as JSON.
 */
public class DataMessage {
    public String _data;
}
