/*
 * Builds the registration requests: an SMS code for a phone number, the registration itself, and a
 * login. Each maps its response through HttpFunction and passes it with the caller's observer to
 * toSubscribe. Only login yields a LoginBean; the other two yield Strings.
 */
package com.alsanex.app.zhixing.model;

import com.alsanex.app.zhixing.base.BaseModel;
import com.alsanex.app.zhixing.base.HttpFunction;
import com.alsanex.app.zhixing.entity.LoginBean;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class RegisterModel extends BaseModel {

    public static RegisterModel getInstance() {

        return getModel(RegisterModel.class);
    }

    /**
     * Requests an SMS code for phone through the same API call as ResetPwdModel.getPhoneSms.
     */
    public void getSms(String phone, Observer<String> o) {
        Observable observable = iBserApi.getPhoneSms(phone)
                .map(new HttpFunction<String>());
        toSubscribe(observable, o);
    }

    /**
     * Forwards phone, pwd and sms to userRegister in that order; the result is a String, not a
     * LoginBean.
     */
    public void register(String phone, String pwd, String sms, Observer<String> o) {
        Observable observable = iBserApi.userRegister(phone, pwd, sms)
                .map(new HttpFunction<String>());
        toSubscribe(observable, o);
    }

    /**
     * Builds the same request as LoginModel.login.
     */
    public void login(String phone, String pwd, Observer<LoginBean> o) {
        Observable observable = iBserApi.login(phone, pwd)
                .map(new HttpFunction<LoginBean>());
        toSubscribe(observable, o);
    }
}
