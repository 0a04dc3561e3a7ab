/*
 * Builds two favorites requests: a paged favorites list for one user, and a favor flag for one
 * article. Both map the API response through HttpFunction and hand it, together with the caller's
 * observer, to toSubscribe. Neither keeps state between calls.
 */
package com.alsanex.app.zhixing.model;

import com.alsanex.app.zhixing.base.BaseModel;
import com.alsanex.app.zhixing.base.HttpFunction;
import com.alsanex.app.zhixing.entity.FavorBean;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class FavorModel extends BaseModel {

    public static FavorModel getInstance() {

        return getModel(FavorModel.class);
    }

    /**
     * Forwards userId, pageSize and pageNo unchanged, in that order; the mapped result is typed as
     * FavorBean for the observer.
     */
    public void getFavor(long userId, int pageSize, int pageNo, Observer<FavorBean> o) {
        Observable observable = iBserApi.getFavor(userId, pageSize, pageNo)
                .map(new HttpFunction<FavorBean>());
        toSubscribe(observable, o);
    }

    /**
     * Sends the same favor request as ArticleDetailsModel.favorArticle.
     */
    public void favorArticle(long articleId, boolean isfavor, Observer<String> observer) {

        Observable<String> observable = iBserApi.favorArticle(articleId,isfavor)
                .map(new HttpFunction<String>());
        toSubscribe(observable, observer);
    }
}
