/*
 * One page of followed authors as parsed from a reply, each entry holding the author's id,
 * nickname and avatar; content is null when the reply has no such list.
 */
package com.alsanex.app.zhixing.entity;

import java.util.List;

/**
 * 我的关注（分页）
 */
public class FollowBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private long id;
        private String nickname;
        private String avatar;

        public long getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
