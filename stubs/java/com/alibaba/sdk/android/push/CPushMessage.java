package com.alibaba.sdk.android.push;

/**
 * Stand-in for the Aliyun push SDK's pass-through message (com.alibaba.sdk.android.push): what
 * MessageReceiver hands to the app's onMessage.
 */
public class CPushMessage {
    private final String messageId;
    private final String title;
    private final String content;

    public CPushMessage(String messageId, String title, String content) {
        this.messageId = messageId;
        this.title = title;
        this.content = content;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
