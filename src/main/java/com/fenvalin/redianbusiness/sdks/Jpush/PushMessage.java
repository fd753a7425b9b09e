package com.fenvalin.redianbusiness.sdks.Jpush;

/**
 * 透传消息: type says what data is (PushUtil.Message.Type); data is a JSON string for a config push.
 */
public class PushMessage {
    public int type;
    public Object data;
}
