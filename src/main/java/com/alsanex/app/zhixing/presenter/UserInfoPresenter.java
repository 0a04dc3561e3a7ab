/*
 * Fetches the current user's profile through UserInfoModel, which takes no arguments from the
 * view, and passes it to the attached IUserInfo view.
 */
package com.alsanex.app.zhixing.presenter;

import com.alsanex.app.zhixing.base.BaseCallObserver;
import com.alsanex.app.zhixing.base.BasePresent;
import com.alsanex.app.zhixing.entity.UserInfo;
import com.alsanex.app.zhixing.iview.IBaseImpl;
import com.alsanex.app.zhixing.iview.IUserInfo;
import com.alsanex.app.zhixing.model.UserInfoModel;

public class UserInfoPresenter extends BasePresent<IUserInfo<UserInfo>> {
    public UserInfoPresenter(IUserInfo<UserInfo> userInfoIUserInfo) {
        attachView(userInfoIUserInfo);
    }

    public void getUserInfo(IBaseImpl iBase) {
        UserInfoModel.getInstance().getUserInfo(new BaseCallObserver<UserInfo>(iBase, "正在加载") {
            @Override
            protected void BaseOnNext(UserInfo userInfo) {
                // A null result is dropped, so in that case the view gets no callback and no error
                // from this presenter.
                if(userInfo!=null){
                    getView().onRequestSuccessData(userInfo);
                }
            }
        });
    }
}
