/*
 * Builds the paged ZhiXing list request. It maps the response through HttpFunction to a
 * ZhiXingBean and passes it with the observer to toSubscribe.
 */
package com.alsanex.app.zhixing.model;

import com.alsanex.app.zhixing.base.BaseModel;
import com.alsanex.app.zhixing.base.HttpFunction;
import com.alsanex.app.zhixing.entity.ZhiXingBean;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class ZhixingModel extends BaseModel {

    public static ZhixingModel getInstance() {

        return getModel(ZhixingModel.class);
    }

    /**
     * categoryId is a boxed Long and may be null; all arguments are forwarded unchanged, in the
     * order sortType, categoryId, tags, pageSize, pageNo.
     */
    public void getZhiXing(String sortType, Long categoryId, String tags, int pageSize, int pageNo, Observer<ZhiXingBean> o) {
        Observable observable = iBserApi.getZhiXing(sortType, categoryId, tags, pageSize, pageNo)
                .map(new HttpFunction<ZhiXingBean>());
        toSubscribe(observable, o);
    }
}
