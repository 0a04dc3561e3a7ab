/*
 * Handles sign-up for the attached IRegister view in two steps: it asks RegisterModel for an SMS
 * code, then registers with phone, password and that code; it also offers a login call. Each step
 * reports success to its own view callback, so the view can tell which step finished.
 */
package com.alsanex.app.zhixing.presenter;

import com.alsanex.app.zhixing.base.BaseCallObserver;
import com.alsanex.app.zhixing.base.BasePresent;
import com.alsanex.app.zhixing.entity.LoginBean;
import com.alsanex.app.zhixing.iview.IBaseImpl;
import com.alsanex.app.zhixing.iview.IRegister;
import com.alsanex.app.zhixing.model.RegisterModel;

public class RegisterPresenter extends BasePresent<IRegister<String>>{
    public RegisterPresenter(IRegister<String> iRegister) {
        attachView(iRegister);
    }

    public void getPhoneSms(IBaseImpl iBase){
        RegisterModel.getInstance().getSms(getView().getPhone(), new BaseCallObserver<String>(iBase, "正在加载") {
            @Override
            protected void BaseOnNext(String s) {
                getView().phoneSmsSuccess("发送成功");
            }
        });
    }

    public void register(IBaseImpl iBase){
        RegisterModel.getInstance().register(getView().getPhone(), getView().getPassword(),getView().getSms(), new BaseCallObserver<String>(iBase, "正在加载") {
            @Override
            protected void BaseOnNext(String s) {
                // The view's data type is String, so a fixed text is passed instead of the server
                // reply.
                getView().onRequestSuccessData("注册成功");
            }
        });
    }

    public void login(IBaseImpl iBase){
        RegisterModel.getInstance().login(getView().getPhone(), getView().getPassword(), new BaseCallObserver<LoginBean>(iBase, "正在加载") {
            @Override
            protected void BaseOnNext(LoginBean loginBean) {
                // A LoginBean doesn't fit the String-typed onRequestSuccessData, so it goes to
                // loginSuccess.
                getView().loginSuccess(loginBean);
            }
        });
    }

}
