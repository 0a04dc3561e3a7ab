/*
 * Builds two follow requests: a paged list for one user, and a follow flag for one member. Each
 * maps its response through HttpFunction and passes it with the observer to toSubscribe.
 */
package com.alsanex.app.zhixing.model;

import com.alsanex.app.zhixing.base.BaseModel;
import com.alsanex.app.zhixing.base.HttpFunction;
import com.alsanex.app.zhixing.entity.FollowBean;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class FollowModel extends BaseModel {

    public static FollowModel getInstance() {

        return getModel(FollowModel.class);
    }

    /**
     * Forwards userId, pageSize and pageNo unchanged; the result is typed as FollowBean.
     */
    public void getFollow(long userId, int pageSize, int pageNo, Observer<FollowBean> o) {
        Observable observable = iBserApi.getFollow(userId, pageSize, pageNo)
                .map(new HttpFunction<FollowBean>());
        toSubscribe(observable, o);
    }

    /**
     * Builds the same request as the followMember methods of ArticleDetailsModel and SpecialModel.
     */
    public  void followMember(long ID,boolean flag,Observer<String>observer){
        Observable<String> observable = iBserApi.followMember(ID,flag).map(new HttpFunction<String>());
        toSubscribe(observable, observer);
    }
}
