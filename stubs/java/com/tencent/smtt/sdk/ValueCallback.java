package com.tencent.smtt.sdk;

/**
 * Stand-in for the Tencent X5 SDK's value callback (com.tencent.smtt.sdk): receives a value, such as
 * the result of evaluated JavaScript or chosen files.
 */
public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
