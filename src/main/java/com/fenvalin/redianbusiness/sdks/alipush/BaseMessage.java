package com.fenvalin.redianbusiness.sdks.alipush;

/**
 * Message carried in DataMessage._data. Only its presence is checked, so it reads no fields.
 */
public class BaseMessage {
}
