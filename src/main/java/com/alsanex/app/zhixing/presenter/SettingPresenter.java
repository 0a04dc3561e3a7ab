/*
 * Logs the user out through ExitLoginModel, which takes no arguments from the view. Once the reply
 * arrives it reports a fixed text to the attached view's onRequestSuccessData; the reply itself is
 * not passed on.
 */
package com.alsanex.app.zhixing.presenter;

import com.alsanex.app.zhixing.base.BaseCallObserver;
import com.alsanex.app.zhixing.base.BasePresent;
import com.alsanex.app.zhixing.iview.IBaseImpl;
import com.alsanex.app.zhixing.iview.IBaseRequestContract;
import com.alsanex.app.zhixing.model.ExitLoginModel;

public class SettingPresenter extends BasePresent<IBaseRequestContract<String>> {
    public SettingPresenter(IBaseRequestContract<String> iBaseRequestContract) {
        attachView(iBaseRequestContract);
    }

    public void exitLogin(IBaseImpl iBase) {
        ExitLoginModel.getInstance().exitLogin(new BaseCallObserver<String>(iBase, "正在加载") {
            @Override
            protected void BaseOnNext(String s) {
                getView().onRequestSuccessData("退出成功");
            }
        });
    }
}
