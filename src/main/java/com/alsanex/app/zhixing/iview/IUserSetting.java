/*
 * Supplies the avatar part, user name and introduction text that match UserSettingModel's update
 * requests.
 */
package com.alsanex.app.zhixing.iview;

import okhttp3.MultipartBody;

public interface IUserSetting<T>  extends IBaseRequestContract<T>{
    MultipartBody.Part  getIconFile();
    String getUserName();
    String getUserDetails();

}
