/*
 * The signed-in member's profile as parsed from a reply; ModuleMyFragment shows the nickname,
 * introduction and avatar path and passes the id on to the favourites and follows screens.
 */
package com.alsanex.app.zhixing.entity;

/**
 * 个人资料
 */
public class UserInfo {

    private long id;
    private String nickname;
    private String introduce;
    private String avatar;

    public long getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getAvatar() {
        return avatar;
    }
}
