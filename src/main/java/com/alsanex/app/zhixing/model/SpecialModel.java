/*
 * Builds the requests for a member's special page: paged count data, the special itself, and a
 * follow flag. Each maps its response through HttpFunction to the declared type and passes it with
 * the observer to toSubscribe. These result types match ISpecial's setSpecialCount and setSpecial
 * and its followSuccess string.
 */
package com.alsanex.app.zhixing.model;

import com.alsanex.app.zhixing.base.BaseModel;
import com.alsanex.app.zhixing.base.HttpFunction;
import com.alsanex.app.zhixing.entity.SpecialBean;
import com.alsanex.app.zhixing.entity.SpecialCountBean;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class SpecialModel extends BaseModel {

    public static SpecialModel getInstance() {

        return getModel(SpecialModel.class);
    }

    /**
     * Forwards memberId, sortType, pageSize and pageNo unchanged; it builds the same request as
     * ArticleDetailsModel.getSpecialCount.
     */
    public void getSpecialCount(long memberId, String sortType, int pageSize, int pageNo, Observer<SpecialCountBean> observer) {
        Observable<SpecialCountBean> observable = iBserApi.getSpecialCount(memberId,sortType,
                pageSize, pageNo).map(new HttpFunction<SpecialCountBean>());
        toSubscribe(observable, observer);
    }
    /**
     * Takes only memberId, with no paging, and types the result as SpecialBean.
     */
    public void getSpecial(long memberId, Observer<SpecialBean> observer) {

        Observable<SpecialBean> observable = iBserApi.getSpecial(memberId)
                .map(new HttpFunction<SpecialBean>());
        toSubscribe(observable, observer);
    }

    /**
     * Builds the same follow request as the ArticleDetailsModel and FollowModel versions.
     */
    public  void followMember(long ID,boolean flag,Observer<String>observer){
        Observable<String> observable = iBserApi.followMember(ID,flag)
                .map(new HttpFunction<String>());
        toSubscribe(observable, observer);
    }
}
