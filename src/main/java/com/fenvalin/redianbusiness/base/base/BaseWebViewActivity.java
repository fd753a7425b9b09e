/*
 * Base activity for pages that host a BridgeWebView with a progress bar and optional title bar.
 * initView looks up the three views and then calls initBaseWebView, which configures the window
 * and the WebView settings and leaves network images blocked. setProgressIndex lifts that block
 * once loading reaches 100. Native-to-page traffic goes through getJsFun, evaluateJs and
 * changeFormat. Page-to-native calls are wired by jsAppCall: both the named "backHome" handler and
 * the default handler go to the subclass's backHome, and its return string is sent back to the
 * page.
 */
package com.fenvalin.redianbusiness.base.base;

import android.content.Context;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.utils.AppUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.sdks.log.LogSDK;
import com.tencent.smtt.sdk.ValueCallback;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONObject;

public abstract class BaseWebViewActivity<T extends BasePresenter> extends BaseMVPActivity<T> {

    protected static final int FILE_CHOOSER_RESULT_CODE = 10000;
    protected ProgressBar progress;
    protected BridgeWebView webView;
    protected RelativeLayout layout_title;

    @Override
    protected void initView() {
        super.initView();
        webView = findViewById(R.id.webview);
        progress = findViewById(R.id.progress);
        layout_title = findViewById(R.id.layout_title);
        // Must run after the lookups above, because initBaseWebView does nothing to the WebView
        // while webView is null.
        initBaseWebView();
    }

    protected void initBaseWebView() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        //输入法弹出时调整窗口布局大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // A layout without R.id.webview still gets the window flags above but skips every WebView
        // setting.
        if (webView == null) {
            return;
        }

        WebSettings webSettings = webView.getSettings();
        try {
            // The app version is appended to the default user agent, so the page sees
            // "<default>/biXuan_android_<version>". If reading it or setting it throws, the trace
            // is printed and the default agent stays.
            String ua = webSettings.getUserAgentString();
            LogSDK.d("default ua" + ua);
            ua = ua + "/biXuan_android_" + AppUtils.getVersionName(context);
            LogSDK.d("default ua by ++ " + ua);
            webSettings.setUserAgentString(ua);
        } catch (Exception e) {
            e.printStackTrace();
        }
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setDatabaseEnabled(true);
        // 开启 Application Caches 功能
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The app cache and the database share one directory under the app's private files dir.
        String cacheDirPath = getFilesDir().getAbsolutePath() + "/webcache";
        //设置应用缓存路径
        webSettings.setAppCachePath(cacheDirPath);
        // 设置数据库路径
        webSettings.setDatabasePath(cacheDirPath);
        /**
         * 排版算法
         */
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //不支持新窗口
        webSettings.setSupportMultipleWindows(false);
        // 启用地理定位
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            //WebView在安卓5.0之前默认允许其加载混合网络协议内容
            // 在安卓5.0之后，默认不允许加载http与https混合内容，此处只允许图片等被动内容，不加载http脚本
        }

        // Geolocation data goes in a private app directory named "geolocation", created by getDir
        // if absent.
        webSettings.setGeolocationDatabasePath(getDir("geolocation", Context.MODE_PRIVATE).getPath());
        //开启插件支持
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //先载入js 后载入图片 优化打开速度
        webSettings.setBlockNetworkImage(true);
        // JavaScript is required for the bridge handlers registered in jsAppCall to work.
        webSettings.setJavaScriptEnabled(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);

        webSettings.setDisplayZoomControls(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        //启用 DOM 存储
        webSettings.setDomStorageEnabled(true);

        // 允许 js 自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    /**
     * 为activity 提供设置进度的方法
     *
     * @param newProgress
     */
    protected void setProgressIndex(int newProgress) {
        // Does nothing if the layout has no progress bar. When the bar exists, webView is assumed
        // to be non-null as well.
        if (progress != null) {
            if (newProgress >= 100) {
                progress.setVisibility(View.GONE);
                // Lifts the image block set in initBaseWebView once loading completes, so images
                // load after scripts.
                webView.getSettings().setBlockNetworkImage(false);
            } else {
                progress.setVisibility(View.VISIBLE);
                progress.setProgress(newProgress);
            }
        }
    }
    /**
     * js 回调
     */
    public abstract String backHome(String data);

    /**
     * 获取js调用的格式
     *
     * @param data
     * @return
     */
    protected String getJsFun(JSONObject data) {
        // The JSON is turned into a string ("null" for a null object) and ECMAScript-escaped, so
        // quotes inside it cannot end the single-quoted argument early.
        return "javascript:__BSNLAPPCallHandler__" + "(" + "'" + StringEscapeUtils.escapeEcmaScript(String.valueOf(data)) + " '" + ")";
    }
    /**
     * 向h5发送数据
     */
    public void evaluateJs(final String js, final ValueCallback<String> respon) {
        if (webView == null) {
            return;
        }
        // The JavaScript is always evaluated on the UI thread, so callers may come from any
        // thread. The optional callback receives the script's result.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(js, respon);
            }
        });
    }
    /**
     * 去掉String字符串头尾多余的" ，和去掉转义字符\等
     *
     * @param str
     */
    protected String changeFormat(String str) {
        // Java escapes are decoded first, and then one pair of surrounding quotes is dropped. For
        // example, the raw text "{\"k\":1}" becomes "{"k":1}" and then {"k":1}.
        str = StringEscapeUtils.unescapeJava(str);
        if (str.startsWith("\"") && str.endsWith("\"")) {
            str = str.substring(1, str.length() - 1);
        }
        return str;
    }
    /**
     * js调用 native
     */
    public void jsAppCall() {
        // Call after initView, since webView is dereferenced directly. Data from the page is
        // passed to backHome unchanged, and its return value becomes the reply.
        webView.registerHandler("backHome", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack(backHome(data));
            }
        });

        // Bridge messages sent without a handler name are routed to backHome as well.
        webView.setDefaultHandler(new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction f) {
                f.onCallBack(backHome(s) );
            }
        });
    }


    protected ValueCallback<Uri> uploadMessage;
    protected ValueCallback<Uri[]> uploadMessageAboveL;
}
