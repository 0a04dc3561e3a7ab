/*
 * Supplies the user id and paging for FavorModel.getFavor, and the article id and flag for its
 * favorArticle request.
 */
package com.alsanex.app.zhixing.iview;

public interface IFavor<T> extends IBaseRequestContract<T> {
    /**
     * 文章id
     */
    long getArticleId();

    boolean isFavor();

    void favorSuccess(String s);

    /**
     * 当前登录用户的id
     */
    long getCurrentUserId();

    /**
     *  分页数据
     */
    int getPageSize();

    /**
     * 分页的页码数
     */
    int getPageNo();
}
