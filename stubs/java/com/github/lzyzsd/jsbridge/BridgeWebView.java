/*
 * Stands in for JsBridge (com.github.lzyzsd.jsbridge), on Android's WebView: when a page has
 * loaded it gets window.WebViewJavascriptBridge with callHandler(name, data, callback) and
 * send(data, callback). A call goes to the handler registered under its name (send, or an unknown
 * name, to the default handler) on the main thread, and the handler's answer goes to the callback.
 * The bridge script is added by this view's own WebViewClient.
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private static final String BRIDGE_SCRIPT = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var callbacks={},next=0;"
            + "function callHandler(name,data,callback){var id='';"
            + "if(callback){id='cb'+(++next);callbacks[id]=callback;}"
            + "BridgeNative.call(name||'',data==null?'':(typeof data==='string'?data:JSON.stringify(data)),id);}"
            + "window.WebViewJavascriptBridge={callHandler:callHandler,"
            + "send:function(data,callback){callHandler('',data,callback);},"
            + "_respond:function(id,answer){var callback=callbacks[id];delete callbacks[id];if(callback)callback(answer);}};"
            + "var ready=document.createEvent('Events');ready.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(ready);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Native(), "BridgeNative");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                evaluateJavascript(BRIDGE_SCRIPT, null);
            }
        });
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    private void dispatch(String handlerName, String data, final String callbackId) {
        BridgeHandler handler = handlers.get(handlerName);
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler == null) {
            return;
        }
        handler.handler(data, answer -> {
            if (!callbackId.isEmpty()) {
                evaluateJavascript("WebViewJavascriptBridge._respond(" + JSONObject.quote(callbackId) + ","
                        + JSONObject.quote(answer) + ")", null);
            }
        });
    }

    private class Native {
        @JavascriptInterface
        public void call(final String handlerName, final String data, final String callbackId) {
            mainHandler.post(() -> dispatch(handlerName, data, callbackId));
        }
    }
}
