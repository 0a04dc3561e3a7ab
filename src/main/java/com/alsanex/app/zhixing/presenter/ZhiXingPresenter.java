/*
 * Loads a filtered, sorted and paged list for the attached IZhiXing view and passes the
 * ZhiXingBean to onRequestSuccessData.
 */
package com.alsanex.app.zhixing.presenter;

import com.alsanex.app.zhixing.base.BaseCallObserver;
import com.alsanex.app.zhixing.base.BasePresent;
import com.alsanex.app.zhixing.entity.ZhiXingBean;
import com.alsanex.app.zhixing.iview.IBaseImpl;
import com.alsanex.app.zhixing.iview.IZhiXing;
import com.alsanex.app.zhixing.model.ZhixingModel;

public class ZhiXingPresenter extends BasePresent<IZhiXing<ZhiXingBean>> {
    public ZhiXingPresenter(IZhiXing<ZhiXingBean> zhiXingIZhiXing) {
        attachView(zhiXingIZhiXing);
    }

    public void getZhiXing(IBaseImpl iBase) {
        // Arguments go in the order sort type, category id, tags, page size, page; all five are
        // read from the view when the call starts, so paging means changing the value getPageOn()
        // returns and calling again.
        ZhixingModel.getInstance().getZhiXing(getView().getSortType(), getView().getCategoryId(), getView().getTags(), getView().getPageSize(), getView().getPageOn(), new BaseCallObserver<ZhiXingBean>(iBase, "正在加载") {
            @Override
            protected void BaseOnNext(ZhiXingBean zhiXingBean) {
                getView().onRequestSuccessData(zhiXingBean);
            }
        });
    }
}
