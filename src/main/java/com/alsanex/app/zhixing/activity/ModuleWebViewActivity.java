/*
 * Shows a web page inside the app: the title bar reads 详情, JavaScript is on, and the address comes
 * from the intent extra "url" when initEvent runs. Tapping the return row closes the screen only
 * while the isDown flag inherited from BaseActivity is set.
 */
package com.alsanex.app.zhixing.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alsanex.app.zhixing.R;
import com.alsanex.app.zhixing.base.BaseActivity;

/**
 * 网页：打开 intent 里 "url" 指向的页面
 */
public class ModuleWebViewActivity extends BaseActivity {
    @Bind(R.id.ll_include_title_return)
    LinearLayout llIncludeTitleReturn;
    @Bind(R.id.tv_include_title_name)
    TextView tvIncludeTitleName;
    @Bind(R.id.wv_webview)
    WebView wvWebview;

    @Override
    protected int initLayout() {
        return R.layout.module_activity_webview;
    }

    @Override
    protected void initView() {
        tvIncludeTitleName.setText("详情");
        wvWebview.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page rather than in a browser.
        wvWebview.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initEvent() {
        // getStringExtra returns null when the starting intent carried no "url" extra.
        wvWebview.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.ll_include_title_return)
    public void onViewClicked() {
        // isDown belongs to BaseActivity; while it is false the tap does nothing.
        if (isDown) {
            finish();
        }
    }
}
