package com.alsanex.app.zhixing.entity;

/**
 * 我的收藏（分页），行与知行列表相同
 */
public class FavorBean extends ZhiXingBean {
}
