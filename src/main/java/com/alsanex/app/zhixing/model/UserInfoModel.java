/*
 * Builds the request for the user's profile, which takes no arguments, maps it through
 * HttpFunction to a UserInfo, and passes it with the observer to toSubscribe.
 */
package com.alsanex.app.zhixing.model;

import com.alsanex.app.zhixing.base.BaseModel;
import com.alsanex.app.zhixing.base.HttpFunction;
import com.alsanex.app.zhixing.entity.UserInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class UserInfoModel extends BaseModel {

    public static UserInfoModel getInstance() {

        return getModel(UserInfoModel.class);
    }

    /**
     * No user id is passed, so the request itself names no user.
     */
    public void getUserInfo(Observer<UserInfo> o) {
        Observable observable = iBserApi.getUserInfo().map(new HttpFunction<UserInfo>());

        toSubscribe(observable, o);

    }
}
