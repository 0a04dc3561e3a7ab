/*
 * Runs a two-step password reset: first a phone number and SMS code, then a new password, with a
 * presenter making the requests. Button clicks copy the EditText text into phone, sms and pwd, and
 * the presenter is handed this view, whose getters return those fields. The callbacks
 * phoneSmsSuccess, smsSuccess and onRequestSuccessData move the screen forward. showStep reshapes
 * the same views for each step, and a 60-second CountDownTimer keeps the send-SMS button disabled
 * between sends.
 */
package com.alsanex.app.zhixing.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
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
import com.alsanex.app.zhixing.iview.IResetPwd;
import com.alsanex.app.zhixing.presenter.ResetPwdPresenter;
import com.alsanex.app.zhixing.utils.SpUtils;
import com.alsanex.app.zhixing.utils.ToastUtils;

/**
 * Two-step reset screen. While isFirstStep is true it takes a phone number and SMS code. After the
 * code is accepted, the same phone EditText is reused for the new password.
 */
public class moduleResetPwdActivity extends BaseActivity<ResetPwdPresenter> implements IResetPwd<String> {


    @Bind(R.id.et_resetpwd_phone)
    EditText etResetpwdPhone;
    @Bind(R.id.btn_resetpwd_sendSms)
    Button btnResetpwdSendSms;
    @Bind(R.id.et_resetpwd_sms)
    EditText etResetpwdSms;
    @Bind(R.id.btn_resetpwd)
    Button btnResetpwd;
    @Bind(R.id.ll_include_title_return)
    LinearLayout llIncludeTitleReturn;
    @Bind(R.id.tv_include_title_name)
    TextView tvIncludeTitleName;
    /**
     * True for the phone/SMS step, false for the password step. Only smsSuccess sets it false, and
     * only the title back button sets it true again.
     */
    private boolean isFirstStep = true;
    /**
     * A single timer instance, restarted on every send-SMS click and cancelled in onDestroy.
     */
    private count counts;
    @Bind(R.id.line_reset_pwd)
    View lineResetPwd;
    /**
     * These start as empty strings, so the getters never return null. phone is set on send or
     * next, sms on next, and pwd only in the password step; going back clears pwd.
     */
    private String phone="", pwd="", sms="";
    private SpUtils spUtils;


    @Override
    protected int initLayout() {
        return R.layout.moduel_activity_resetpwd;
    }

    @Override
    protected void initView() {
        // isFirstStep is still true here, so the phone and SMS layout is shown and the field is
        // filled with the empty phone.
        showStep(isFirstStep);
        // 60000 ms in total with a tick every 1000 ms, so the button counts down about one minute.
        counts = new count(60000,1000);
        spUtils=SpUtils.getInstance();
    }

    @Override
    protected void initEvent() {
        etResetpwdPhone.addTextChangedListener(new TextChangeListener());
        etResetpwdSms.addTextChangedListener(new TextChangeListener());
    }

    @Override
    protected ResetPwdPresenter createPresenter() {
        return new ResetPwdPresenter(this);
    }


    @Override
    public void onRequestSuccessData(String data) {
        ToastUtils.showToast(data);
        spUtils.remove("token");
        startActivity(new Intent(this,ModuleLoginActivity.class));
        finish();
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getSms() {
        return sms;
    }

    @Override
    public String getPwd() {
        return pwd;
    }

    @Override
    public void phoneSmsSuccess(String sms) {
        ToastUtils.showToast(sms);
    }

    @Override
    public void smsSuccess(String sms) {

        ToastUtils.showToast(sms);
        isFirstStep=false;
        showStep(isFirstStep);
    }

    private void showStep(Boolean b){

        if (b){
            // Bounds must be set before setCompoundDrawables, which does not size the drawable
            // itself.
            etResetpwdPhone.setCompoundDrawables(withBounds(getResources().getDrawable(R.mipmap.login_icon_phone)),
                    null, null, null);
            etResetpwdPhone.setHint("手机号");
            tvIncludeTitleName.setText("找回密码");
            // The password step empties this field, so the stored phone number is put back when
            // returning.
            etResetpwdPhone.setText(phone);
            lineResetPwd.setVisibility(View.VISIBLE);
            btnResetpwdSendSms.setVisibility(View.VISIBLE);
            etResetpwdSms.setVisibility(View.VISIBLE);
            btnResetpwd.setText("下一步");

        }else {

            // Combining the text class with the password variation hides the characters as they
            // are typed.
            etResetpwdPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etResetpwdPhone.setCompoundDrawables(withBounds(getResources().getDrawable(R.mipmap.login_icon_password)),
                    null, null, null);
            etResetpwdPhone.setHint("请输入新密码");
            tvIncludeTitleName.setText("重置密码");
            lineResetPwd.setVisibility(View.GONE);
            btnResetpwdSendSms.setVisibility(View.GONE);
            etResetpwdSms.setVisibility(View.GONE);
            // The field now takes the new password, so the phone text is cleared; the phone field
            // keeps its value.
            etResetpwdPhone.setText("");
            btnResetpwd.setText("重置密码");
        }
    }

    @OnClick({R.id.ll_include_title_return, R.id.btn_resetpwd_sendSms, R.id.btn_resetpwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // From the password step, back returns to step one and discards pwd. From step one the
            // screen finishes only when isDown is true.
            case R.id.ll_include_title_return:
                if (!isFirstStep){
                    isFirstStep=true;
                    pwd="";
                    showStep(isFirstStep);
                }else {
                    if (isDown){
                        finish();
                    }
                }
                break;
            case R.id.btn_resetpwd_sendSms:

                if (TextUtils.isEmpty(etResetpwdPhone.getText().toString())){
                    ToastUtils.showToast("请输入手机号");
                }else {
                    phone=etResetpwdPhone.getText().toString();
                    presenter.getPhoneSms(this);
                    // The button stays disabled until the timer's onFinish enables it again,
                    // whatever the request returns.
                    btnResetpwdSendSms.setEnabled(false);
                    counts.start();
                }
                break;
            case R.id.btn_resetpwd:

                // Step one requires both fields and reads phone again, because the number may have
                // changed since the code was sent.
                if (isFirstStep){
                    if (TextUtils.isEmpty(etResetpwdPhone.getText().toString())){
                        ToastUtils.showToast("请输入手机号");
                    }else {
                        if (TextUtils.isEmpty(etResetpwdSms.getText().toString())){
                            ToastUtils.showToast("请输入验证码");
                        }else {
                            phone=etResetpwdPhone.getText().toString();
                            sms=etResetpwdSms.getText().toString();
                            presenter.validateSms(this);
                        }
                    }
                }else {
                    // In step two the phone field holds the new password, and only emptiness is
                    // checked here.
                    if (TextUtils.isEmpty(etResetpwdPhone.getText().toString())){
                        ToastUtils.showToast("请输入密码");
                    }else {
                        pwd=etResetpwdPhone.getText().toString();
                        presenter.resetPwd(this);
                    }
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown runs on while the screen is in the background and stops with the screen.
        counts.cancel();
    }

    /**
     * Sizes the drawable to its minimum size; a 48x48 icon gets bounds (0, 0, 48, 48). The same
     * drawable is changed and returned.
     */
    public Drawable withBounds(Drawable drawable){

        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    public class count extends CountDownTimer {

        public count(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onTick(long l) {
            // Integer division rounds down, so 59500 ms left shows "59秒".
            btnResetpwdSendSms.setText(l / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Enables the button again and relabels it for a repeat send.
            btnResetpwdSendSms.setEnabled(true);
            btnResetpwdSendSms.setText("再次发送");
        }
    }

    public class TextChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            if (isFirstStep){
                if (!TextUtils.isEmpty(etResetpwdPhone.getText().toString()) &&
                        etResetpwdSms.getText().toString().length()>=6){

                }
            }else {
                if (etResetpwdPhone.getText().toString().length()>=6 && etResetpwdPhone.getText().toString().length()<=16){

                }
            }
        }
    }


}
