/*
 * Supplies the sort type, category, tags and paging that ZhixingModel.getZhiXing takes.
 */
package com.alsanex.app.zhixing.iview;

public interface IZhiXing<T> extends  IBaseRequestContract<T> {

    String getTags();

    int getPageSize();

    int getPageOn();

    String getSortType();

    Long getCategoryId();
}
