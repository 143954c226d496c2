/*
 * Hosts a WebView for the invoice page. initView makes the status bar white and returns
 * activity_invoice. initData turns on JavaScript, keeps navigation inside the WebView and loads
 * the URL from the launching intent. The injected presenter is never called in this class.
 */
package com.zennolor.mall.project.login.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.zennolor.mall.R;
import com.zennolor.mall.app.utils.StatusBarUtils;
import com.zennolor.mall.project.login.di.component.DaggerInvoiceComponent;
import com.zennolor.mall.project.login.mvp.contract.InvoiceContract;
import com.zennolor.mall.project.login.mvp.presenter.InvoicePresenter;

/**
 * Shows the invoice page whose URL H5Activity passes in the extra "URL".
 */
public class InvoiceActivity extends BaseActivity<InvoicePresenter> implements InvoiceContract.View {

    /**
     * Bound from activity_invoice by ButterKnife before initData runs.
     */
    @BindView(R.id.webView)
    WebView webView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerInvoiceComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, R.color.white, true);
        return R.layout.activity_invoice;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A WebView has JavaScript off by default; it is turned on here so the page's scripts run.
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links open inside this WebView instead of going to an
        // external browser.
        webView.setWebViewClient(new WebViewClient());
        // Reads the address from the "URL" extra each time initData runs. getStringExtra gives
        // null if the extra is missing.
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Shows presenter messages as a snackbar after the null check.
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
