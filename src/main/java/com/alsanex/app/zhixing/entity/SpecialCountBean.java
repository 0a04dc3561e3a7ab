package com.alsanex.app.zhixing.entity;

/**
 * 专栏作者的文章列表（分页），行与知行列表相同
 */
public class SpecialCountBean extends ZhiXingBean {
}
