/*
 * Builds the login request from a phone number and password, maps it through HttpFunction to a
 * LoginBean, and passes it with the observer to toSubscribe; RegisterModel.login builds the same
 * request.
 */
package com.alsanex.app.zhixing.model;

import com.alsanex.app.zhixing.base.BaseModel;
import com.alsanex.app.zhixing.base.HttpFunction;
import com.alsanex.app.zhixing.entity.LoginBean;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class LoginModel extends BaseModel {

    public static LoginModel getInstance() {

        return getModel(LoginModel.class);
    }

    public void login(String phone, String pwd, Observer<LoginBean> o) {
        Observable observable = iBserApi.login(phone, pwd)
                .map(new HttpFunction<LoginBean>());
        toSubscribe(observable, o);
    }
}
