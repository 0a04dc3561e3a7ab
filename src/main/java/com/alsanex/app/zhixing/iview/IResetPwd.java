package com.alsanex.app.zhixing.iview;

/**
 * Password reset view; smsSuccess and phoneSmsSuccess each receive the result string of a separate
 * request.
 */
public interface IResetPwd<T> extends IBaseRequestContract<T> {

    String getPwd();

    /**
     * 手机号
     */
    String getPhone();

    /**
     * 验证码
     */
    String getSms();

    void smsSuccess(String result);

    void phoneSmsSuccess(String result);
}
