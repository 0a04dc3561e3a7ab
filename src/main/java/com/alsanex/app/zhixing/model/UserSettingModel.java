/*
 * Builds the profile update requests. Each one maps its response through HttpFunction to a String
 * and passes it with the observer to toSubscribe. The avatar is sent as a multipart part, while
 * the name and introduction are sent alone or together.
 */
package com.alsanex.app.zhixing.model;

import com.alsanex.app.zhixing.base.BaseModel;
import com.alsanex.app.zhixing.base.HttpFunction;

import io.reactivex.Observable;
import io.reactivex.Observer;

import okhttp3.MultipartBody;

public class UserSettingModel extends BaseModel {

    public static UserSettingModel getInstance() {
        return getModel(UserSettingModel.class);
    }


    /**
     * Sends the given multipart part as the avatar, without building or checking it here.
     */
    public void setAvatar(MultipartBody.Part part, Observer<String> o) {
        Observable observable = iBserApi.setAvatar(part).map(new HttpFunction<String>());

        toSubscribe(observable, o);

    }

    /**
     * Updates only the nickname.
     */
    public void setUserName(String nickName, Observer<String> o) {
        Observable observable = iBserApi.setUserName(nickName).map(new HttpFunction<String>());

        toSubscribe(observable, o);
    }

    /**
     * Updates only the introduction text.
     */
    public void setUserIntroduce(String details, Observer<String> o) {
        Observable observable = iBserApi.setUserIntroduce(details).map(new HttpFunction<String>());

        toSubscribe(observable, o);
    }

    /**
     * Sends nickName and details in one request, instead of calling setUserName and
     * setUserIntroduce one after the other.
     */
    public void setUserNameAndIntroduce(String nickName, String details, Observer<String> o) {
        Observable observable = iBserApi.setUserNameAndIntroduce(nickName, details).map(new HttpFunction<String>());

        toSubscribe(observable, o);
    }
}
