/*
 * Supplies values that match FollowModel's requests: the user id and paging for getFollow, and the
 * followed id and follow flag for followMember.
 */
package com.alsanex.app.zhixing.iview;

public interface IFollow<T> extends IBaseRequestContract<T> {

    /**
     * @return  是否关注
     */
    boolean isFollow();

    /**
     * 被关注者 的id
     */
    long followId();

    void followSuccess(String s);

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
