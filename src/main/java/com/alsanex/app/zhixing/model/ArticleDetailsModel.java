/*
 * Builds the requests for the article screen. Each method gets a call from iBserApi, maps the
 * response through HttpFunction to the declared result type, and passes it with the caller's
 * observer to toSubscribe. Every method returns void, so a caller gets the result only through the
 * observer it passes.
 */
package com.alsanex.app.zhixing.model;

import com.alsanex.app.zhixing.base.BaseModel;
import com.alsanex.app.zhixing.base.HttpFunction;
import com.alsanex.app.zhixing.entity.ArticleDetailsBean;
import com.alsanex.app.zhixing.entity.SpecialCountBean;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class ArticleDetailsModel extends BaseModel {

    /**
     * The instance comes from BaseModel.getModel, keyed by this class.
     */
    public static ArticleDetailsModel getInstance() {

       return getModel(ArticleDetailsModel.class);
    }

    /**
     * Requests the article with this id, typed as ArticleDetailsBean for the observer.
     */
    public void getArticleDetails(long id, Observer<ArticleDetailsBean> observer) {
        Observable<ArticleDetailsBean> observable = iBserApi.getArticleDetails(id)
                .map(new HttpFunction<ArticleDetailsBean>());
        toSubscribe(observable, observer);
    }

    /**
     * Sends the spot request for one article; the String result has the type that
     * IArticleDetails.spotSuccess accepts.
     */
    public void spotArticle(long articleId, Observer<String> observer) {
        Observable<String> observable = iBserApi.spotArticle(articleId)
                .map(new HttpFunction<String>());
        toSubscribe(observable, observer);
    }

    /**
     * isfavor is forwarded as given, and the method reads no current favor state of its own.
     */
    public void favorArticle(long articleId, boolean isfavor, Observer<String> observer) {

        Observable<String> observable = iBserApi.favorArticle(articleId,isfavor)
                .map(new HttpFunction<String>());
        toSubscribe(observable, observer);
    }

    /**
     * Builds the same request as FollowModel.followMember and SpecialModel.followMember,
     * forwarding ID and flag unchanged.
     */
    public  void followMember(long ID,boolean flag,Observer<String>observer){
        Observable<String> observable = iBserApi.followMember(ID,flag)
                .map(new HttpFunction<String>());
        toSubscribe(observable, observer);
    }

    /**
     * Builds the same request as SpecialModel.getSpecialCount; the SpecialCountBean result is the
     * type that IArticleDetails.queryArticle takes.
     */
    public void getSpecialCount(long memberId, String sortType, int pageSize, int pageNo, Observer<SpecialCountBean> o) {
        Observable<SpecialCountBean> observable = iBserApi.getSpecialCount(memberId,sortType,
                pageSize, pageNo).map(new HttpFunction<SpecialCountBean>());
        toSubscribe(observable, o);
    }
}
