/*
 * Shared constants: the user info, id and token keys, and the picture address prefix.
 */
package com.alsanex.app.zhixing.base;

/**
 * 公共变量
 */
public class PublicParameters {

    public static final String USER_INFO = "user_info";
    public static final String USER_INFO_ID="user_info_id";
    public static final String USER_INFO_TOKEN = "token";

    public static final String Image="http://images.example/";
}
