/*
 * Loads a user's favorites page and toggles the favorite state of an article, feeding the attached
 * IFavor view. getFavor pages by the view's page size and number and passes the FavorBean to
 * onRequestSuccessData; favorArticle reuses ArticleDetailsModel and reports through favorSuccess.
 */
package com.alsanex.app.zhixing.presenter;

import com.alsanex.app.zhixing.base.BaseCallObserver;
import com.alsanex.app.zhixing.base.BasePresent;
import com.alsanex.app.zhixing.entity.FavorBean;
import com.alsanex.app.zhixing.iview.IBaseImpl;
import com.alsanex.app.zhixing.iview.IFavor;
import com.alsanex.app.zhixing.model.ArticleDetailsModel;
import com.alsanex.app.zhixing.model.FavorModel;

public class FavorPresenter extends BasePresent<IFavor<FavorBean>>{
    public FavorPresenter(IFavor<FavorBean> iFavor) {
        attachView(iFavor);
    }

    public void getFavor(IBaseImpl iBase){
        FavorModel.getInstance().getFavor(getView().getCurrentUserId(),getView().getPageSize(),getView().getPageNo(),new BaseCallObserver<FavorBean>(iBase,"正在加载") {
            @Override
            protected void BaseOnNext(FavorBean favorBean) {
                getView().onRequestSuccessData(favorBean);
            }
        });
    }

    public void favorArticle(IBaseImpl iBase) {
        ArticleDetailsModel.getInstance().favorArticle(getView().getArticleId(),getView().isFavor(), new BaseCallObserver<String>(iBase, "正在加载") {
            @Override
            protected void BaseOnNext(String s) {
                // The flag is read again here, after the reply, to pick between the two messages;
                // changing it while the request is in flight swaps the text.
                getView().favorSuccess(getView().isFavor()?"收藏成功":"取消成功");
            }
        });
    }
}
