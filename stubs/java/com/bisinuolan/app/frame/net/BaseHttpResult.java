package com.bisinuolan.app.frame.net;

/**
 * Stand-in for the maker's response envelope (com.bisinuolan.app.frame), filled by Gson:
 * {"code": 200, "msg": "...", "data": ...}; code 200 is success.
 */
public class BaseHttpResult<T> {
    public static final int SUCCESS = 200;

    public int code;
    public String msg;
    public T data;

    public T getData() {
        return data;
    }

    public boolean isSuccessFul() {
        return code == SUCCESS;
    }
}
