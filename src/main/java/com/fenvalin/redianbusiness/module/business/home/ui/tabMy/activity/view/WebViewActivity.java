/*
 * Opens a URL in the base activity's WebView under a given title. The two static starters put the
 * title and URL into an Intent, and startHtml adds the "BSNL_is_html" flag. getIntent reads them
 * back. initView sets the title, forwards load progress to the base class and enables the JS
 * bridge only when the flag is set. initData then loads the URL.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseWebViewActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.IWebViewContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter.WebViewPresenter;

/**
 * Shows a web page under a title: start() for an outside page (signing, authentication),
 * startHtml() for the app's own H5 pages (agreements, rules, help), which may call back
 * through the JS bridge.
 */
public class WebViewActivity extends BaseWebViewActivity<WebViewPresenter> implements IWebViewContract.View {

    private String title, url;
    private boolean isHtml;

    public static void start(Context context, String title, String url) {
        context.startActivity(intent(context, title, url));
    }

    public static void startHtml(Context context, String title, String url) {
        context.startActivity(intent(context, title, url).putExtra("BSNL_is_html", true));
    }

    /**
     * Shared by both starters so that the extra keys match those read in getIntent.
     */
    private static Intent intent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("BSNL_title", title);
        intent.putExtra("BSNL_url", url);
        return intent;
    }

    @Override
    protected WebViewPresenter createPresenter() {
        return new WebViewPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void getIntent(Intent intent) {
        title = intent.getStringExtra("BSNL_title");
        url = intent.getStringExtra("BSNL_url");
        isHtml = intent.getBooleanExtra("BSNL_is_html", false);
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle(title);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Each progress value from 0 to 100 goes to the base class as it changes.
                setProgressIndex(newProgress);
            }
        });
        if (isHtml) {
            jsAppCall();
        }
    }

    @Override
    protected void initData() {
        webView.loadUrl(url);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public String backHome(String data) {
        // Closes the screen and returns an empty string as the reply.
        finish();
        return "";
    }

    @Override
    public void onBackPressed() {
        // Steps back through the page history first; the screen closes only when no earlier page
        // is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
