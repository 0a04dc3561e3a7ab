/*
 * Supplies the phone number and password that LoginModel.login takes.
 */
package com.alsanex.app.zhixing.iview;

public interface ILogin<T> extends IBaseRequestContract<T> {

    String getPhone();

    String getPassword();
}
