/*
 * Shows the registration agreement screen: initView fills in the page and agreement titles after
 * binding. The back button finishes the screen when the base class's isDown flag is set, returning
 * to the registration screen that opened it without finishing.
 */
package com.alsanex.app.zhixing.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alsanex.app.zhixing.R;
import com.alsanex.app.zhixing.base.BaseActivity;

public class ModuleRegisterXyActivity extends BaseActivity {
    @Bind(R.id.ll_include_title_return)
    LinearLayout llIncludeTitleReturn;
    @Bind(R.id.tv_register_xy_title)
    TextView tvRegisterXyTitle;
    @Bind(R.id.tv_include_title_name)
    TextView tvIncludeTitleName;

    @Override
    protected int initLayout() {
        return R.layout.module_register_xy;
    }

    @Override
    protected void initView() {
        tvRegisterXyTitle.setText("<<优集客用户注册协议>>");
        tvIncludeTitleName.setText("集客服务协议");
    }

    @Override
    protected void initEvent() {

    }

    @OnClick(R.id.ll_include_title_return)
    public void onViewClicked() {
        // A click while isDown is false does nothing.
        if (isDown){
            finish();
        }
    }
}
