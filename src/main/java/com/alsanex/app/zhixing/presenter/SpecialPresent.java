/*
 * Backs a member page for the attached ISpecial view: it loads the member's profile data, loads a
 * sorted and paged list, and toggles following that member. All three requests go to SpecialModel
 * and take the member id from getMemberId(), so they concern whichever member the view returns at
 * call time.
 */
package com.alsanex.app.zhixing.presenter;

import com.alsanex.app.zhixing.base.BaseCallObserver;
import com.alsanex.app.zhixing.base.BasePresent;
import com.alsanex.app.zhixing.entity.SpecialBean;
import com.alsanex.app.zhixing.entity.SpecialCountBean;
import com.alsanex.app.zhixing.iview.IBaseImpl;
import com.alsanex.app.zhixing.iview.ISpecial;
import com.alsanex.app.zhixing.model.SpecialModel;

/**
 * Results go to setSpecial and setSpecialCount, one callback for each request.
 */
public class SpecialPresent extends BasePresent<ISpecial> {
    public SpecialPresent(ISpecial iSpecial) {
        attachView(iSpecial);
    }

    public void getSpecial(IBaseImpl iBase) {
        SpecialModel.getInstance().getSpecial(getView().getMemberId(), new BaseCallObserver<SpecialBean>(iBase, "正在加载") {
            @Override
            protected void BaseOnNext(SpecialBean specialBean) {
                getView().setSpecial(specialBean);
            }
        });
    }

    public void getSpecialCount(IBaseImpl iBase) {
        // Sort type, page size and page number are read on each call, so moving to another page
        // means updating the view's values before calling again.
        SpecialModel.getInstance().getSpecialCount(getView().getMemberId(), getView().getSortType(), getView().getPageSize(), getView().getPageNo(), new BaseCallObserver<SpecialCountBean>(iBase, "正在加载") {
            @Override
            protected void BaseOnNext(SpecialCountBean specialCountBean) {
                getView().setSpecialCount(specialCountBean);
            }
        });
    }

    public void followMember(IBaseImpl iBase) {
        SpecialModel.getInstance().followMember(getView().getMemberId(), getView().isFollow(), new BaseCallObserver<String>(iBase, "正在加载") {
            @Override
            protected void BaseOnNext(String s) {
                // The same text is sent whether isFollow() was true or false.
                getView().followSuccess("关注成功");
            }
        });
    }
}
