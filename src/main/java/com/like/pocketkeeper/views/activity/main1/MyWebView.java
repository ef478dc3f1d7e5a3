/*
 * Opens the URL passed in the "WEBVIEW_URL" string extra in a WebView with JavaScript enabled, and
 * keeps the title bar text equal to the loaded page's title.
 */
package com.like.pocketkeeper.views.activity.main1;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.like.pocketkeeper.R;
import com.like.pocketkeeper.widgit.TitleBar;

/**
 * Shows the page named by extra WEBVIEW_URL; links open inside it.
 */
public class MyWebView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_web_view);
        // The title starts empty and is filled in by onReceivedTitle; the variable is final so the
        // anonymous client can use it.
        final TitleBar titleBar = TitleBar.initBack(this, "");
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigations inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleBar.setTitle(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("WEBVIEW_URL"));
    }
}
