/*
 * A plain AppCompatActivity with no presenter or injection. onCreate sets the layout, finds its
 * WebView, enables JavaScript, keeps links inside the view and loads the fixed
 * Api.SERVICE_CLAUSE_URL.
 */
package com.zennolor.mall.project.login.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zennolor.mall.R;
import com.zennolor.mall.net.Api;

/**
 * Shows the privacy policy (隐私政策) page.
 */
public class ServiceClauseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_clause);
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links inside this view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Api.SERVICE_CLAUSE_URL);
    }
}
