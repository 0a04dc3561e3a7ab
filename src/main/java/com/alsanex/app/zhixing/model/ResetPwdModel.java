/*
 * Builds the password-reset requests: sending an SMS code, checking a code, and setting a new
 * password. Each maps its response through HttpFunction to a String and passes it with the
 * observer to toSubscribe. The model itself enforces no order between these calls.
 */
package com.alsanex.app.zhixing.model;

import com.alsanex.app.zhixing.base.BaseModel;
import com.alsanex.app.zhixing.base.HttpFunction;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class ResetPwdModel extends BaseModel {

    public static ResetPwdModel getInstance() {

        return getModel(ResetPwdModel.class);
    }

    /**
     * Sends phone and sms, in that order, to be checked by the API.
     */
    public void validateSms(String phone, String sms, Observer<String> stringObserver) {
        Observable<String> observable = iBserApi.validateSms(phone, sms)
                .map(new HttpFunction<String>());
        toSubscribe(observable, stringObserver);
    }

    /**
     * The argument order is phone, pwd, sms; swapping pwd and sms would send the code as the
     * password.
     */
    public void resetPwd(String phone, String pwd, String sms, Observer<String> stringObserver) {

        Observable<String> observable = iBserApi.resetPwd(phone, pwd, sms)
                .map(new HttpFunction<String>());
        toSubscribe(observable, stringObserver);
    }

    /**
     * Builds the same SMS request as RegisterModel.getSms.
     */
    public void getPhoneSms(String phone, Observer<String> o) {
        Observable<String> observable = iBserApi.getPhoneSms(phone)
                .map(new HttpFunction<String>());
        toSubscribe(observable, o);
    }
}
