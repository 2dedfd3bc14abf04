/*
 * Holds a list of ListBean entries, each with an id, nick name, thumb, creation-time text, content
 * and its own list of CommentChildBean objects. The outer class only wraps the list; the nested
 * class is static, so its objects exist without an outer VideoCommentBean.
 */
package com.elsanix.thousandnight.beans;

import java.util.List;

public class VideoCommentBean {
    /**
     * Null until setList runs; getList hands back the same list object, so changes made through it
     * show in this bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String commentId;
        private String nickName;
        /**
         * Each entry holds its own list here, which stays null when none was set.
         */
        private List<CommentChildBean> commentBack;
        private String thumb;
        /**
         * Time is kept as ready-made text and never parsed here.
         */
        private String createTimeStr;
        private String content;

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public List<CommentChildBean> getCommentBack() {
            return commentBack;
        }

        public void setCommentBack(List<CommentChildBean> commentBack) {
            this.commentBack = commentBack;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
