/*
 * Drives an article screen: each public method reads its request arguments from the attached
 * IArticleDetails view, starts one call on ArticleDetailsModel or SpecialModel, and hands the
 * result back to a matching view callback. The view passed to the constructor is the only shared
 * state, and every getView() call goes to it, both before a request and inside its callback. Each
 * request gets its own BaseCallObserver, built from the caller's IBaseImpl and the same fixed
 * text.
 */
package com.alsanex.app.zhixing.presenter;

import com.alsanex.app.zhixing.base.BaseCallObserver;
import com.alsanex.app.zhixing.base.BasePresent;
import com.alsanex.app.zhixing.entity.ArticleDetailsBean;
import com.alsanex.app.zhixing.entity.SpecialCountBean;
import com.alsanex.app.zhixing.iview.IArticleDetails;
import com.alsanex.app.zhixing.iview.IBaseImpl;
import com.alsanex.app.zhixing.model.ArticleDetailsModel;
import com.alsanex.app.zhixing.model.SpecialModel;

public class ArticleDetailsPresenter extends BasePresent<IArticleDetails<ArticleDetailsBean>>{
    public ArticleDetailsPresenter(IArticleDetails<ArticleDetailsBean> iArticleDetails) {
        // Attaching must happen before any request method runs, since each one calls getView()
        // first.
        attachView(iArticleDetails);
    }

    public void getArticleDetails(IBaseImpl iBase) {
        ArticleDetailsModel.getInstance().getArticleDetails(getView().getArticleId(), new BaseCallObserver<ArticleDetailsBean>(iBase, "正在加载") {
            @Override
            protected void BaseOnNext(ArticleDetailsBean articleDetailsBean) {
                getView().onRequestSuccessData(articleDetailsBean);
            }
        });
    }

    public void spotArticle(IBaseImpl iBase) {
        // The server's String reply is ignored; only its arrival triggers the fixed success
        // message.
        ArticleDetailsModel.getInstance().spotArticle(getView().getArticleId(), new BaseCallObserver<String>(iBase, "正在加载") {
            @Override
            protected void BaseOnNext(String s) {
                getView().spotSuccess("点赞成功");
            }
        });
    }
    public void favorArticle(IBaseImpl iBase) {
        ArticleDetailsModel.getInstance().favorArticle(getView().getArticleId(),getView().isFavor(), new BaseCallObserver<String>(iBase, "正在加载") {
            @Override
            protected void BaseOnNext(String s) {
                // isFavor() is read a second time when the reply arrives, so the flag must stay as
                // it was sent until then for the message to match the action.
                getView().favorSuccess(getView().isFavor()?"收藏成功":"取消成功");
            }
        });
    }
    public void followMember(IBaseImpl iBase) {
        // The followed user comes from getAuthorId(), and the isFollow() flag is sent with it.
        ArticleDetailsModel.getInstance().followMember(getView().getAuthorId(),getView().isFollow(), new BaseCallObserver<String>(iBase, "正在加载") {
            @Override
            protected void BaseOnNext(String s) {
                getView().followSuccess( "关注成功");
            }
        });
    }

    public void getSpecialCount(IBaseImpl iBase) {
        SpecialModel.getInstance().getSpecialCount(getView().getMemberId(),getView().getSortType(),getView().getPageSize(),getView().getPageNo(),new BaseCallObserver<SpecialCountBean>(iBase, "正在加载") {
            @Override
            protected void BaseOnNext(SpecialCountBean specialCountBean) {
                getView().queryArticle(specialCountBean);
            }
        });
    }
}
