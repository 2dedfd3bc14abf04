/*
 * Wraps a nested UserBean holding one userNo string.
 */
package com.elsanix.thousandnight.beans.wmbeans;

public class OpenUserIdBean {
    /**
     * Public as well as reachable through the accessors; UserBean here means the nested class
     * below, not the one in the beans package.
     */
    public UserBean user;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class UserBean {
        private String userNo;

        public String getUserNo() {
            return userNo;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }
    }
}
