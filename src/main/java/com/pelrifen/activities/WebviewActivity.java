/*
 * Shows a web page, whose URL comes from the "key_module_consent_url" extra, in a WebView with
 * JavaScript enabled. myWebClient keeps followed links inside the WebView. It shows the progress
 * bar when a link is followed and hides it when a page finishes loading. The hardware back key
 * steps back through the web history first, while the toolbar icon and onBackPressed close the
 * screen at once.
 */
package com.pelrifen.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;

public class WebviewActivity extends BaseMyAppActivity {


    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;
    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        initToolbar();
        init();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key navigates the web history before leaving the screen
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        // Other keys, and back when there is no web history left, get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    private void init() {
        if (getIntent() != null) {
            // The client is set before loadUrl so that the first page's finish event reaches it;
            // that first load does not pass through shouldOverrideUrlLoading, so it never shows
            // the bar.
            webView.setWebViewClient(new myWebClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(getIntent().getStringExtra("key_module_consent_url"));

        }
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(toolbar);
        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
        // The toolbar title is left blank for every page.
        toolbarTvTitle.setText("");
    }


    @Override
    public void onBackPressed() {
        // This closes the screen directly and skips the web history; only the key path in
        // onKeyDown walks back through pages.
        finish();
    }

    @OnClick({R.id.toolbar_ivNavigation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_ivNavigation:
                onBackPressed();
                break;
        }
    }

    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
           // Loading the URL in the same view and returning true keeps navigation inside the
           // WebView; the bar stays visible until onPageFinished hides it.
           progressBar.setVisibility(View.VISIBLE);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }
    }

}
