/*
 * Login screen that checks the phone and password fields are filled, then asks the presenter to
 * log in. The presenter reads the inputs back through getPhone and getPassword and answers through
 * onRequestSuccessData. A reply with a token stores the token and user id in SpUtils and closes
 * the screen. The return, register and reset-password controls share the same click handler.
 * spUtils is assigned in initView and used on the reply, so initView must have run before a reply
 * arrives.
 */
package com.alsanex.app.zhixing.activity;

import android.content.Intent;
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
import com.alsanex.app.zhixing.iview.ILogin;
import com.alsanex.app.zhixing.presenter.LoginPresenter;
import com.alsanex.app.zhixing.utils.SpUtils;
import com.alsanex.app.zhixing.utils.ToastUtils;

public class ModuleLoginActivity extends BaseActivity<LoginPresenter> implements ILogin<LoginBean> {

    @Bind(R.id.ll_include_title_return)
    LinearLayout llIncludeTitleReturn;
    @Bind(R.id.tv_include_title_name)
    TextView tvIncludeTitleName;
    @Bind(R.id.et_login_phone)
    EditText etLoginPhone;
    @Bind(R.id.et_login_password)
    EditText etLoginPassword;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.xml_longin_create_uese)
    TextView xmlLonginCreateUese;
    @Bind(R.id.tv_login_reset_password)
    TextView tvLoginResetPassword;


    /**
     * Null until initView runs.
     */
    private SpUtils spUtils;

    @Override
    protected int initLayout() {
        return R.layout.module_activity_login;
    }

    @Override
    protected void initView() {
        tvIncludeTitleName.setText("登录");
        spUtils = SpUtils.getInstance();
    }

    @Override
    protected void initEvent() {
        etLoginPhone.addTextChangedListener(new TextChangeListener());
        etLoginPassword.addTextChangedListener(new TextChangeListener());
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void onRequestSuccessData(LoginBean data) {
        // Only a non-null token counts as a login; any other reply leaves the screen open and
        // shows nothing.
        if(data.getToken()!=null){
            spUtils.put("token", data.getToken());
            // The id is stored under "user_info_id" next to the token, so later reads pair the two
            // keys.
            spUtils.put("user_info_id", data.getId());
            ToastUtils.showToast("登录成功");
            finish();
        }

    }

    @Override
    public String getPhone() {
        // Returns the raw text without trimming, exactly as the presenter will send it.
        return etLoginPhone.getText().toString();
    }

    @Override
    public String getPassword() {
        return etLoginPassword.getText().toString();
    }

    @OnClick({R.id.ll_include_title_return, R.id.btn_login, R.id.xml_longin_create_uese, R.id.tv_login_reset_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_include_title_return:
                // isDown comes from BaseActivity; while it is false the return control does
                // nothing.
                if(isDown) {
                    finish();
                }
                break;
            case R.id.btn_login:
                // The phone is checked first, so with both fields empty only the phone prompt
                // appears. A field of spaces is not empty here and passes.
                if(TextUtils.isEmpty(etLoginPhone.getText().toString())){
                    ToastUtils.showToast("请输入手机号");
                }else if(TextUtils.isEmpty(etLoginPassword.getText().toString())){
                    ToastUtils.showToast("请输入密码");
                }else {
                    // The presenter gets this activity as the ILogin view and pulls the phone and
                    // password from it.
                    presenter.login(this);
                }
                break;
            case R.id.xml_longin_create_uese:
                startActivity(new Intent(this, ModuleRegisterActivity.class));
                // Finishing after starting registration means leaving that screen does not return
                // here.
                finish();
                break;
            case R.id.tv_login_reset_password:
                startActivity(new Intent(this, moduleResetPwdActivity.class));
                // Same as registration: this screen is closed once the reset screen starts.
                finish();
                break;
        }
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
            if (!TextUtils.isEmpty(etLoginPhone.getText().toString())
                    && (etLoginPassword.getText().toString().length() >= 6 && etLoginPassword.getText().toString().length()<=20) ) {
            }
        }
    }
}
