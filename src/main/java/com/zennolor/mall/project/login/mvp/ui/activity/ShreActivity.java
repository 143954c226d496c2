/*
 * Shows a share screen with two buttons whose clicks reach onClick, which passes the same link,
 * title and description to WxShareUtils.shareWeb, differing only in the final boolean flag.
 */
package com.zennolor.mall.project.login.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.zennolor.mall.R;
import com.zennolor.mall.app.utils.ToastUtils;
import com.zennolor.mall.app.utils.WxShareUtils;

public class ShreActivity extends AppCompatActivity implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		// Listeners are wired only after setContentView, since findViewById needs the inflated
		// layout.
		initView();
	}

	private void initView() {
		findViewById(R.id.tv_weixin).setOnClickListener(this);
		findViewById(R.id.tv_zhifubao).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_weixin:
				// If the link is empty, a centered toast is shown and break leaves the switch, so
				// shareWeb is skipped.
				if (TextUtils.isEmpty("https://pay.weixin.qq.com/wiki/doc/api/index.html")) {
					ToastUtils.showOnleyTextToastCenter(this, "分享链接不能为空");
					break;
				}
				WxShareUtils.shareWeb(this, "https://pay.weixin.qq.com/wiki/doc/api/index.html",
						"测试分享标题", "这只是一个简单的测试分享", null,
						true);
				break;
			case R.id.tv_zhifubao:
				if (TextUtils.isEmpty("https://pay.weixin.qq.com/wiki/doc/api/index.html")) {
					ToastUtils.showOnleyTextToastCenter(this, "分享链接不能为空");
					break;
				}
				// Same call as the tv_weixin branch except the last argument is false.
				WxShareUtils.shareWeb(this, "https://pay.weixin.qq.com/wiki/doc/api/index.html",
						"测试分享标题", "这只是一个简单的测试分享", null,
						false);
				break;
			default:
				break;
		}
	}
}
