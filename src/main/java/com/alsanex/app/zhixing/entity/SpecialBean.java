/*
 * An author's profile as parsed from a reply: name, avatar and introduction, counts of fans,
 * articles and total views, and whether the current user follows them. totalView is a long and the
 * two counts are ints; a missing number parses as 0 and a missing follow as false.
 */
package com.alsanex.app.zhixing.entity;

/**
 * 专栏作者的资料和统计
 */
public class SpecialBean {

    private String nickname;
    private String avatar;
    private String introduce;
    private int fansCount;
    private int articleCount;
    private long totalView;
    private boolean follow;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getArticleCount() {
        return articleCount;
    }

    public long getTotalView() {
        return totalView;
    }

    public boolean isFollow() {
        return follow;
    }
}
