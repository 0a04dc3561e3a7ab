/*
 * Supplies the phone, password and SMS code for RegisterModel's requests, with callbacks for an
 * SMS-code string and a LoginBean.
 */
package com.alsanex.app.zhixing.iview;

import com.alsanex.app.zhixing.entity.LoginBean;

public interface IRegister<T> extends IBaseRequestContract<T> {

    String getSms();

    String getPassword();

    String getPhone();

    void phoneSmsSuccess(String s);

    void loginSuccess(LoginBean t);

}
