/* Stands in for JsBridge (com.github.lzyzsd.jsbridge): answers one call from the page's JavaScript. */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
