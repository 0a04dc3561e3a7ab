/*
 * Settings screen with a back control, a change-password row and a sign-out button. Sign-out goes
 * through the presenter with this activity as the callback. Only its success reply clears the
 * stored token, shows the returned message and closes the screen. initView must have run before
 * that reply, since it sets the preferences helper the reply uses.
 */
package com.alsanex.app.zhixing.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alsanex.app.zhixing.R;
import com.alsanex.app.zhixing.base.BaseActivity;
import com.alsanex.app.zhixing.iview.IBaseRequestContract;
import com.alsanex.app.zhixing.presenter.SettingPresenter;
import com.alsanex.app.zhixing.utils.SpUtils;
import com.alsanex.app.zhixing.utils.ToastUtils;

public class ModuleSettingActivity extends BaseActivity<SettingPresenter> implements IBaseRequestContract<String> {
    @Bind(R.id.ll_include_title_return)
    LinearLayout llIncludeTitleReturn;
    @Bind(R.id.tv_include_title_name)
    TextView tvIncludeTitleName;
    @Bind(R.id.rl_setting_re_pwd)
    RelativeLayout rlSettingRePwd;
    @Bind(R.id.btn_setting_exit_login)
    Button btnSettingExitLogin;
    private SpUtils spUtils;


    @Override
    public void onRequestSuccessData(String data) {
        // Only this success path removes the stored token.
        spUtils.remove("token");
        ToastUtils.showToast(data);
        finish();
    }

    @Override
    protected int initLayout() {
        return R.layout.moduel_setting_activity;
    }

    @Override
    protected void initView() {
        spUtils = SpUtils.getInstance();
        tvIncludeTitleName.setText("设置");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }


    @OnClick({R.id.ll_include_title_return, R.id.rl_setting_re_pwd, R.id.btn_setting_exit_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_include_title_return:
                // Back closes the screen only while the inherited isDown flag is true.
                if (isDown)
                    finish();
                break;
            case R.id.rl_setting_re_pwd:
                // The reset-password screen is opened and this one is closed, so going back from
                // it does not return here.
                startActivity(new Intent(this, moduleResetPwdActivity.class));
                finish();
                break;
            case R.id.btn_setting_exit_login:
                //退出登录
                presenter.exitLogin(this);
                break;
        }
    }
}
