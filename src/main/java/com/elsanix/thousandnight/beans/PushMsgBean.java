/*
 * Holds a list of pushed messages, each a nested MsgListBean with an int type and courseid plus
 * link, musicdata, title and content as text. The list reference is stored and returned as is, so
 * null means no list was set.
 */
package com.elsanix.thousandnight.beans;

import java.util.List;

public class PushMsgBean {
    private List<MsgListBean> list;

    public List<MsgListBean> getList() {
        return list;
    }

    public void setList(List<MsgListBean> list) {
        this.list = list;
    }

    public static class MsgListBean {
        private int courseid;
        private String link;
        /**
         * musicdata is a single String, so any structure inside it must be parsed by the caller.
         */
        private String musicdata;
        /**
         * type and courseid are primitive ints that read 0 when unset, so a message with no course
         * cannot be told apart from one with course id 0.
         */
        private int type;
        private String title;
        private String content;

        public int getCourseid() {
            return courseid;
        }

        public void setCourseid(int courseid) {
            this.courseid = courseid;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getMusicdata() {
            return musicdata;
        }

        public void setMusicdata(String musicdata) {
            this.musicdata = musicdata;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
