/*
 * The login reply's data: the member id and the session token.
 */
package com.alsanex.app.zhixing.entity;

/**
 * 登录返回
 */
public class LoginBean {

    private long id;
    private String token;

    public long getId() {
        return id;
    }

    public String getToken() {
        return token;
    }
}
