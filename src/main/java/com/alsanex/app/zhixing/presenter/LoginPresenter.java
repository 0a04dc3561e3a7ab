/*
 * Sends the phone and password from the attached ILogin view to LoginModel and passes the returned
 * LoginBean to onRequestSuccessData. The constructor must attach the view before login is called,
 * because both arguments are read through getView().
 */
package com.alsanex.app.zhixing.presenter;

import com.alsanex.app.zhixing.base.BaseCallObserver;
import com.alsanex.app.zhixing.base.BasePresent;
import com.alsanex.app.zhixing.entity.LoginBean;
import com.alsanex.app.zhixing.iview.IBaseImpl;
import com.alsanex.app.zhixing.iview.ILogin;
import com.alsanex.app.zhixing.model.LoginModel;

public class LoginPresenter extends BasePresent<ILogin<LoginBean>> {
    public LoginPresenter(ILogin<LoginBean> iLogin) {
        attachView(iLogin);
    }

    public void  login(IBaseImpl iBase){
        LoginModel.getInstance().login(getView().getPhone(), getView().getPassword(), new BaseCallObserver<LoginBean>(iBase, "正在加载") {
            @Override
            protected void BaseOnNext(LoginBean loginBean) {
                getView().onRequestSuccessData(loginBean);
            }
        });
    }
}
