/*
 * Holds one article as Gson parses it from a reply: its title, summary, picture and content; the
 * author's nickname, avatar and introduction; a mobile link with its logo; and, in articleVo, the
 * current user's favourite, follow and upvote flags. There are only getters, so outside code reads
 * these values but does not set them.
 */
package com.alsanex.app.zhixing.entity;

/**
 * 文章详情
 */
public class ArticleDetailsBean {

    private long id;
    private String title;
    private String summary;
    private String picture;
    private String content;
    private long createTime;
    private String nickname;
    private String avatar;
    private String introduce;
    private String mobileLinkUrl;
    private String mobileLinkLogo;
    /**
     * Null when the reply has no articleVo object, so callers check it before reading the flags.
     */
    private ArticleVoBean articleVo;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getPicture() {
        return picture;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getMobileLinkUrl() {
        return mobileLinkUrl;
    }

    public String getMobileLinkLogo() {
        return mobileLinkLogo;
    }

    public ArticleVoBean getArticleVo() {
        return articleVo;
    }

    /**
     * 当前用户对文章的状态
     */
    public static class ArticleVoBean {
        /**
         * Gson matches fields by name, so the JSON keys must be isFavor, isFollow and isUpvote;
         * that naming is why the getters read isIsFavor and so on.
         */
        private boolean isFavor;
        private boolean isFollow;
        private boolean isUpvote;

        public boolean isIsFavor() {
            return isFavor;
        }

        public boolean isIsFollow() {
            return isFollow;
        }

        public boolean isIsUpvote() {
            return isUpvote;
        }
    }
}
