/*
 * View contract for an article screen: it supplies the article and member ids, follow and favor
 * flags, sort type and paging values that match the parameters of ArticleDetailsModel's requests,
 * and declares callbacks for their results.
 */
package com.alsanex.app.zhixing.iview;

import com.alsanex.app.zhixing.entity.SpecialCountBean;

public interface IArticleDetails<T> extends IBaseRequestContract<T> {


    void queryArticle(SpecialCountBean s);

    /**
     * @return  是否关注
     */
    boolean isFollow();

    /**
     * 被关注者 的id
     */
    long getMemberId();

    boolean isFavor();

    void followSuccess(String s);

    void spotSuccess(String s);

    void favorSuccess(String s);

    /**
     * 文章id
     */
    long getArticleId();

    /**
     * 文章作者的id
     */
    long getAuthorId();

    /**
     *  分页数据
     */
    int getPageSize();

    /**
     * 分页的页码数
     */
    int getPageNo();

    String getSortType();
}
