/*
 * Runs the sign-up screen: the user enters a phone number, requests a code, types the code and a
 * password, agrees to the terms and registers. onViewClicked validates fields and hands off to
 * RegisterPresenter, which reads the inputs back through getPhone, getPassword and getSms. The
 * presenter answers through phoneSmsSuccess, onRequestSuccessData and loginSuccess, and a success
 * leads to a login. A non-empty token is then stored and the user moves on to the settings screen.
 */
package com.alsanex.app.zhixing.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alsanex.app.zhixing.R;
import com.alsanex.app.zhixing.base.BaseActivity;
import com.alsanex.app.zhixing.entity.LoginBean;
import com.alsanex.app.zhixing.iview.IBaseImpl;
import com.alsanex.app.zhixing.iview.IRegister;
import com.alsanex.app.zhixing.presenter.RegisterPresenter;
import com.alsanex.app.zhixing.utils.SpUtils;
import com.alsanex.app.zhixing.utils.ToastUtils;

public class ModuleRegisterActivity extends BaseActivity<RegisterPresenter> implements IRegister<String>, IBaseImpl {
    @Bind(R.id.ll_include_title_return)
    LinearLayout llIncludeTitleReturn;
    @Bind(R.id.tv_include_title_name)
    TextView tvIncludeTitleName;
    @Bind(R.id.et_register_phone)
    EditText etRegisterPhone;
    @Bind(R.id.btn_register_sendSms)
    Button btnRegisterSendSms;
    @Bind(R.id.et_register_sms)
    EditText etRegisterSms;
    @Bind(R.id.btn_register)
    Button btnRegister;
    @Bind(R.id.tv_register_hl)
    TextView tvRegisterHl;
    @Bind(R.id.tv_register_go_login)
    TextView tvRegisterGoLogin;
    @Bind(R.id.et_register_password)
    EditText etRegisterPassword;
    @Bind(R.id.xml_register_xx)
    TextView xmlRegisterXx;
    /**
     * Countdown shown on the send-code button. It is created in initView and cancelled in onDestroy.
     */
    private count counts;
    /**
     * Obtained in initView and used only to store the login token in loginSuccess.
     */
    private SpUtils spUtils;
    /**
     * Terms-agreement flag; it starts true, so registration is allowed until the user taps the
     * agreement toggle to clear it.
     */
    private boolean isAgreed = true;

    @Override
    protected int initLayout() {
        return R.layout.moduel_activity_register;
    }

    @Override
    protected void initView() {
        tvIncludeTitleName.setText("注册");
        // Sixty seconds in one-second ticks; the same timer object is started again on each later
        // send.
        counts = new count(60 * 1000, 1000);
        spUtils = SpUtils.getInstance();
    }

    @Override
    protected void initEvent() {
        etRegisterPhone.addTextChangedListener(new TextChangeListener());
        etRegisterSms.addTextChangedListener(new TextChangeListener());
        etRegisterPassword.addTextChangedListener(new TextChangeListener());
    }

    public class TextChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (etRegisterPhone.getText().toString().length() > 10 && etRegisterSms.getText().toString().length() >= 6 && etRegisterPassword.getText().toString().length() >= 6 && etRegisterPassword.getText().toString().length() <= 20) {

            }
        }
    }


    public class count extends CountDownTimer {

        public count(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the seconds: at 59,400 ms left the button reads 59秒.
            btnRegisterSendSms.setText((millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            // Re-enables the button disabled in onViewClicked, so a new code can be requested only
            // after the full minute.
            btnRegisterSendSms.setEnabled(true);
            btnRegisterSendSms.setText("再次发送");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown runs on while the screen is in the background and stops with the screen.
        counts.cancel();
    }

    @Override
    protected RegisterPresenter createPresenter() {
        // The presenter is given this activity, which implements IRegister, so it can read the
        // inputs and call the result methods below.
        return new RegisterPresenter(this);
    }

    @Override
    public void onRequestSuccessData(String data) {
        // The returned data is ignored; presenter.login gets this activity, so it can read the
        // same inputs again through the getters.
        presenter.login(this);
    }

    @OnClick({R.id.btn_register, R.id.ll_include_title_return, R.id.btn_register_sendSms, R.id.tv_register_hl, R.id.tv_register_go_login, R.id.xml_register_xx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                // Checks run in the order phone, password, code, agreement and stop at the first
                // failure with a toast. Only emptiness is tested here; the eleven-character check
                // applies only when requesting a code.
                if (TextUtils.isEmpty(etRegisterPhone.getText().toString())) {
                    ToastUtils.showToast("请输入手机号码");
                } else {
                    if (TextUtils.isEmpty(etRegisterPassword.getText().toString())) {
                        ToastUtils.showToast("请输入密码");
                    } else {
                        if (TextUtils.isEmpty(etRegisterSms.getText().toString())) {
                            ToastUtils.showToast("请输入验证码");
                        } else {
                            if (!isAgreed) {
                                ToastUtils.showToast("请阅读用户协议");
                            } else {
                                presenter.register(this);
                            }

                        }
                    }

                }

                break;
            case R.id.ll_include_title_return:
                if (isDown) {
                    finish();
                }
                break;
            case R.id.btn_register_sendSms:
                if (TextUtils.isEmpty(etRegisterPhone.getText().toString())) {
                    ToastUtils.showToast("请输入手机号码");
                } else {
                    // Only the length is checked, so a 10- or 12-character entry shows the format
                    // error and any 11-character entry passes.
                    if (etRegisterPhone.getText().toString().length() != 11) {
                        ToastUtils.showToast("手机号码格式不正确");
                    } else {
                        // The countdown starts before the request is sent, whatever the request's
                        // outcome; the button stays disabled until it ends.
                        btnRegisterSendSms.setEnabled(false);
                        counts.start();
                        sendSms();

                    }
                }
                break;
            case R.id.tv_register_go_login:
                // The register screen finishes after opening login, so back from login does not
                // return here.
                startActivity(new Intent(this, ModuleLoginActivity.class));
                finish();
                break;
            case R.id.tv_register_hl:
                // The agreement screen opens on top without finishing this one, so returning keeps
                // the entered values.
                startActivity(new Intent(this, ModuleRegisterXyActivity.class));
                break;
            case R.id.xml_register_xx:
                // Flips the agreement flag and swaps the left drawable to match: icon_radio_s when
                // agreed, icon_radio when not.
                isAgreed = !isAgreed;
                if (isAgreed) {
                    xmlRegisterXx.setCompoundDrawables(withBounds(getResources().getDrawable(R.mipmap.icon_radio_s)), null, null, null);
                } else {
                    xmlRegisterXx.setCompoundDrawables(withBounds(getResources().getDrawable(R.mipmap.icon_radio)), null, null, null);

                }

                break;
        }
    }

    /**
     * Sets the drawable's bounds to its minimum width and height and returns the same object, so
     * it can be passed straight into setCompoundDrawables.
     */
    public Drawable withBounds(Drawable drawable) {
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    private void sendSms() {
        presenter.getPhoneSms(this);
    }

    @Override
    public String getPhone() {
        // Read at call time, so the presenter gets whatever is in the field when it asks, not what
        // was there at the click.
        return etRegisterPhone.getText().toString();
    }

    @Override
    public String getPassword() {
        return etRegisterPassword.getText().toString();
    }

    @Override
    public String getSms() {
        return etRegisterSms.getText().toString();
    }

    @Override
    public void phoneSmsSuccess(String smsSuccess) {
        ToastUtils.showToast(smsSuccess);
    }

    @Override
    public void loginSuccess(LoginBean loginBean) {
        // With an empty or null token nothing happens and the user stays on this screen. Otherwise
        // the token is saved under the key token before leaving for the settings screen.
        if (!TextUtils.isEmpty(loginBean.getToken())) {
            spUtils.put("token", loginBean.getToken());
            ToastUtils.showToast("注册登录成功");
            startActivity(new Intent(ModuleRegisterActivity.this, ModuleUserSettingActivity.class));
            finish();
        }
    }
}
