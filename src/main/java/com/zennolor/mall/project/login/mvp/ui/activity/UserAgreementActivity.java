/*
 * A plain AppCompatActivity with no presenter or injection. onCreate sets the layout, finds its
 * WebView, enables JavaScript, keeps links inside the view and loads the fixed
 * Api.USER_AGREEMENT_URL.
 */
package com.zennolor.mall.project.login.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zennolor.mall.R;
import com.zennolor.mall.net.Api;

/**
 * Shows the user agreement (用户协议) page.
 */
public class UserAgreementActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps every link inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Api.USER_AGREEMENT_URL);
    }
}
