/*
 * Runs password reset for the attached IResetPwd view through ResetPwdModel: getPhoneSms asks for
 * a code, validateSms checks it, and resetPwd sends the phone, new password and code. Each step
 * reports a fixed text to its own view callback and ignores the String reply.
 */
package com.alsanex.app.zhixing.presenter;

import com.alsanex.app.zhixing.base.BaseCallObserver;
import com.alsanex.app.zhixing.base.BasePresent;
import com.alsanex.app.zhixing.iview.IBaseImpl;
import com.alsanex.app.zhixing.iview.IResetPwd;
import com.alsanex.app.zhixing.model.ResetPwdModel;

public class ResetPwdPresenter extends BasePresent<IResetPwd<String>> {
    public ResetPwdPresenter(IResetPwd<String> iResetPwd) {
        attachView(iResetPwd);
    }

    public void validateSms(IBaseImpl iBase) {
        // This checks the code on its own; resetPwd sends getSms() again, so the view must keep
        // the code after this step succeeds.
        ResetPwdModel.getInstance().validateSms(getView().getPhone(), getView().getSms(), new BaseCallObserver<String>(iBase, "正在加载") {
            @Override
            protected void BaseOnNext(String s) {
                getView().smsSuccess("验证成功");
            }
        });
    }

    public void resetPwd(IBaseImpl iBase) {
        // The new password comes from getPwd(), not getPassword() as in the register flow.
        ResetPwdModel.getInstance().resetPwd(getView().getPhone(), getView().getPwd(), getView().getSms(), new BaseCallObserver<String>(iBase, "正在加载") {
            @Override
            protected void BaseOnNext(String s) {
                getView().onRequestSuccessData("重置成功");
            }
        });
    }


    public void getPhoneSms(IBaseImpl iBase) {
        ResetPwdModel.getInstance().getPhoneSms(getView().getPhone(), new BaseCallObserver<String>(iBase, "正在加载") {
            @Override
            protected void BaseOnNext(String s) {
                // Reports through phoneSmsSuccess, not onRequestSuccessData, so the view can tell a
                // sent code apart from a finished reset.
                getView().phoneSmsSuccess("发送成功");
            }
        });
    }
}
