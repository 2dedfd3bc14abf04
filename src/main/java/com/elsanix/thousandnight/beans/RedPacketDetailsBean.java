package com.elsanix.thousandnight.beans;

import java.util.List;

/**
 * Holds one red packet's details: its name and balance, the sender's img and nickname, two pairs
 * of count and balance texts, and the list of users who took a share. Every value is a String
 * except users, which is stored and returned by reference without copying.
 */
public class RedPacketDetailsBean {
    private String redName;
    private String balance;
    private String img;
    private String nickname;
    /**
     * redcount and redbalance sit beside aredcount and aredbalance as four independent texts;
     * nothing here checks one pair against the other or sums the users' balances into them.
     */
    private String redcount;
    private String redbalance;
    private String aredcount;
    private String aredbalance;
    /**
     * users stays null until setUsers is called, and getUsers passes null or an empty list back
     * unchanged, so callers that iterate it must check for null first.
     */
    private List<RedUser> users;

    public String getRedName() {
        return redName;
    }

    public void setRedName(String redName) {
        this.redName = redName;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRedcount() {
        return redcount;
    }

    public void setRedcount(String redcount) {
        this.redcount = redcount;
    }

    public String getRedbalance() {
        return redbalance;
    }

    public void setRedbalance(String redbalance) {
        this.redbalance = redbalance;
    }

    public String getAredcount() {
        return aredcount;
    }

    public void setAredcount(String aredcount) {
        this.aredcount = aredcount;
    }

    public String getAredbalance() {
        return aredbalance;
    }

    public void setAredbalance(String aredbalance) {
        this.aredbalance = aredbalance;
    }

    public List<RedUser> getUsers() {
        return users;
    }

    public void setUsers(List<RedUser> users) {
        this.users = users;
    }

    /**
     * Who took a share of the red packet, how many coins and when.
     */
    public static class RedUser {
        private String nickname;
        private String thumb;
        /**
         * A taker's balance and createTime are text; the time is not parsed, and no balance is
         * summed anywhere in this bean.
         */
        private String balance;
        private String createTime;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
