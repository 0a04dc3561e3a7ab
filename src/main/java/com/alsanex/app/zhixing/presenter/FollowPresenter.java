/*
 * Lists the accounts a user follows and toggles following one of them, for the attached IFollow
 * view. getFollow sends the current user id with page size and number and returns a FollowBean;
 * followMember goes through SpecialModel using followId() and isFollow().
 */
package com.alsanex.app.zhixing.presenter;

import com.alsanex.app.zhixing.base.BaseCallObserver;
import com.alsanex.app.zhixing.base.BasePresent;
import com.alsanex.app.zhixing.entity.FollowBean;
import com.alsanex.app.zhixing.iview.IBaseImpl;
import com.alsanex.app.zhixing.iview.IFollow;
import com.alsanex.app.zhixing.model.FollowModel;
import com.alsanex.app.zhixing.model.SpecialModel;

public class FollowPresenter extends BasePresent<IFollow<FollowBean>> {
    public FollowPresenter(IFollow<FollowBean> iFollow) {
        attachView(iFollow);
    }

    public void getFollow(IBaseImpl iBase) {
        FollowModel.getInstance().getFollow(getView().getCurrentUserId(), getView().getPageSize(), getView().getPageNo(), new BaseCallObserver<FollowBean>(iBase, "正在加载") {
            @Override
            protected void BaseOnNext(FollowBean followBean) {
                getView().onRequestSuccessData(followBean);
            }
        });
    }

    public void followMember(IBaseImpl iBase) {
        SpecialModel.getInstance().followMember(getView().followId(), getView().isFollow(), new BaseCallObserver<String>(iBase, "正在加载") {
            @Override
            protected void BaseOnNext(String s) {
                // Here the message follows isFollow(), which is read again when the reply arrives
                // rather than when the request was sent.
                getView().followSuccess(getView().isFollow() ? "关注成功" : "取消关注成功");
            }
        });
    }
}
