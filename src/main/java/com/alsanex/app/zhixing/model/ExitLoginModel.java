/*
 * Builds the logout request. iBserApi.exitLogin takes no arguments, and its response is mapped by
 * HttpFunction to a String and passed with the observer to toSubscribe.
 */
package com.alsanex.app.zhixing.model;

import com.alsanex.app.zhixing.base.BaseModel;
import com.alsanex.app.zhixing.base.HttpFunction;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class ExitLoginModel extends BaseModel {

    public static ExitLoginModel getInstance() {

        return getModel(ExitLoginModel.class);
    }

    public void exitLogin(Observer<String> o) {
        Observable<String> observable = iBserApi.exitLogin().
                map(new HttpFunction<String>());
        toSubscribe(observable, o);
    }
}
