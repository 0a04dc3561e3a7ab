/*
 * Updates the user's profile for the attached IUserSetting view through UserSettingModel: the
 * avatar file, the nickname, the introduction, or nickname and introduction together. Each method
 * reads its value from the view, sends one request and reports a fixed text to
 * onRequestSuccessData, ignoring the String reply, so the view can tell which change finished only
 * by that text.
 */
package com.alsanex.app.zhixing.presenter;

import com.alsanex.app.zhixing.base.BaseCallObserver;
import com.alsanex.app.zhixing.base.BasePresent;
import com.alsanex.app.zhixing.iview.IBaseImpl;
import com.alsanex.app.zhixing.iview.IUserSetting;
import com.alsanex.app.zhixing.model.UserSettingModel;

public class UsetSettingPresenter extends BasePresent<IUserSetting<String>>{
    public UsetSettingPresenter(IUserSetting<String> iUserSetting) {
        attachView(iUserSetting);
    }

    public void setAvatar(IBaseImpl iBase){
        UserSettingModel.getInstance().setAvatar(getView().getIconFile(), new BaseCallObserver<String>(iBase, "正在加载") {
            @Override
            protected void BaseOnNext(String s) {
                getView().onRequestSuccessData("设置头像成功");
            }
        });
    }

    public void setUserName(IBaseImpl iBase){
        UserSettingModel.getInstance().setUserName(getView().getUserName(), new BaseCallObserver<String>(iBase, "正在加载") {
            @Override
            protected void BaseOnNext(String s) {
                getView().onRequestSuccessData("设置昵称成功");
            }
        });
    }
    public void setDetails(IBaseImpl iBase){
        UserSettingModel.getInstance().setUserIntroduce(getView().getUserDetails(), new BaseCallObserver<String>(iBase, "正在加载") {
            @Override
            protected void BaseOnNext(String s) {
                getView().onRequestSuccessData("设置个签成功");
            }
        });
    }
    public void setUserNameAndIntroduce(IBaseImpl iBase){
        // Both values go in one request, so one reply covers both changes; its message is the same
        // one setDetails sends.
        UserSettingModel.getInstance().setUserNameAndIntroduce(getView().getUserName(),getView().getUserDetails(), new BaseCallObserver<String>(iBase, "正在加载") {
            @Override
            protected void BaseOnNext(String s) {
                getView().onRequestSuccessData("设置个签成功");
            }
        });
    }
}
