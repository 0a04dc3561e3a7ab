/*
 * One page of articles as parsed from a reply. Each ContentBean row holds the article id, the
 * author's memberId, the title, the picture, the author's nickname and the view count. FavorBean
 * and SpecialCountBean inherit this shape unchanged.
 */
package com.alsanex.app.zhixing.entity;

import java.util.List;

/**
 * 知行文章列表（分页）
 */
public class ZhiXingBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * id names the article and memberId its author; the favourites test opens an article and
         * checks both extras.
         */
        private long id;
        private long memberId;
        private String title;
        private String picture;
        private String nickname;
        private int view;

        public long getId() {
            return id;
        }

        public long getMemberId() {
            return memberId;
        }

        public String getTitle() {
            return title;
        }

        public String getPicture() {
            return picture;
        }

        public String getNickname() {
            return nickname;
        }

        public int getView() {
            return view;
        }
    }
}
