package com.alsanex.app.zhixing.iview;

import com.alsanex.app.zhixing.entity.SpecialBean;
import com.alsanex.app.zhixing.entity.SpecialCountBean;

/**
 * Special page view; count data goes to setSpecialCount and the special to setSpecial, apart from
 * onRequestSuccessData.
 */
public interface ISpecial<T> extends IBaseRequestContract<T> {

    void setSpecialCount(SpecialCountBean s);

    void setSpecial(SpecialBean s);
    /**
     * @return  是否关注
     */
    boolean isFollow();

    /**
     * 被关注者 的id
     */
    long getMemberId();

    void followSuccess(String s);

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
