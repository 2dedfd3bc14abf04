/*
 * Carries a list of CostumeMadeList records, one more CostumeMadeList held apart from that list,
 * and a boolean flag, each behind a plain getter and setter. CostumeMadeList is a non-static inner
 * class, so each record is tied to an enclosing CostumemadeListBean and is built with outer.new
 * CostumeMadeList(). No method derives one field from another.
 */
package com.elsanix.thousandnight.beans;

import java.util.ArrayList;

public class CostumemadeListBean {

      /**
       * Null until setCostumeMadeList runs; the getter returns this same list object, so entries
       * added or removed through it change the bean.
       */
      private ArrayList<CostumeMadeList> CostumeMadeList;

    public ArrayList<CostumeMadeList> getCostumeMadeList() {
        return CostumeMadeList;
    }

    /**
     * The assignment works only because the parameter differs in case from the field; naming the
     * parameter CostumeMadeList would make this line assign it to itself and leave the field
     * unchanged.
     */
    public void setCostumeMadeList(ArrayList<CostumeMadeList> costumeMadeList) {
        CostumeMadeList = costumeMadeList;
    }

    /**
     * Its implicit constructor takes the enclosing bean as a hidden first parameter, so code that
     * creates one by reflection must supply that outer instance.
     */
    public class CostumeMadeList {
        private String cTime;
        private String costumeContent;
        /**
         * Both prices default to 0.0, so an unset price reads the same as a zero one.
         */
        private double costumeCutPrice;
        private String costumePictures;
        private double costumePrice;
        private int costumeSort;
        private String costumeTitle;
        private String fansNo;
        private String focusNo;
        private int id;
        private String isDel;
        private String nickName;
        private String thumb;
        private String userId;
        private int delivery;
        private int rentMode;

        /**
         * Builds one line with every field in declaration order; Strings appear in single quotes
         * and print 'null' when unset, numbers appear bare. For id 7, costumePrice 12.5 and
         * nothing else set, the text holds cTime='null', costumeCutPrice=0.0, costumePrice=12.5
         * and id=7.
         */
        @Override
        public String toString() {
            return "CostumeMadeList{" +
                    "cTime='" + cTime + '\'' +
                    ", costumeContent='" + costumeContent + '\'' +
                    ", costumeCutPrice=" + costumeCutPrice +
                    ", costumePictures='" + costumePictures + '\'' +
                    ", costumePrice=" + costumePrice +
                    ", costumeSort=" + costumeSort +
                    ", costumeTitle='" + costumeTitle + '\'' +
                    ", fansNo='" + fansNo + '\'' +
                    ", focusNo='" + focusNo + '\'' +
                    ", id=" + id +
                    ", isDel='" + isDel + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", thumb='" + thumb + '\'' +
                    ", userId='" + userId + '\'' +
                    ", delivery=" + delivery +
                    ", rentMode=" + rentMode +
                    '}';
        }

        public int getDelivery() {
            return delivery;
        }

        public void setDelivery(int delivery) {
            this.delivery = delivery;
        }

        public int getRentMode() {
            return rentMode;
        }

        public void setRentMode(int rentMode) {
            this.rentMode = rentMode;
        }

        /**
         * By the JavaBeans rule that keeps a name as is when its first two letters are capitals,
         * getCTime and setCTime describe a property named CTime, not cTime as the field is
         * spelled.
         */
        public String getCTime() {
            return cTime;
        }

        public void setCTime(String cTime) {
            this.cTime = cTime;
        }

        public String getCostumeContent() {
            return costumeContent;
        }

        public void setCostumeContent(String costumeContent) {
            this.costumeContent = costumeContent;
        }

        public double getCostumeCutPrice() {
            return costumeCutPrice;
        }

        public void setCostumeCutPrice(double costumeCutPrice) {
            this.costumeCutPrice = costumeCutPrice;
        }

        public String getCostumePictures() {
            return costumePictures;
        }

        public void setCostumePictures(String costumePictures) {
            this.costumePictures = costumePictures;
        }

        public double getCostumePrice() {
            return costumePrice;
        }

        public void setCostumePrice(double costumePrice) {
            this.costumePrice = costumePrice;
        }

        public int getCostumeSort() {
            return costumeSort;
        }

        public void setCostumeSort(int costumeSort) {
            this.costumeSort = costumeSort;
        }

        public String getCostumeTitle() {
            return costumeTitle;
        }

        public void setCostumeTitle(String costumeTitle) {
            this.costumeTitle = costumeTitle;
        }

        public String getFansNo() {
            return fansNo;
        }

        public void setFansNo(String fansNo) {
            this.fansNo = fansNo;
        }

        public String getFocusNo() {
            return focusNo;
        }

        public void setFocusNo(String focusNo) {
            this.focusNo = focusNo;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIsDel() {
            return isDel;
        }

        public void setIsDel(String isDel) {
            this.isDel = isDel;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * Defaults to false; nothing in the bean reads it.
     */
    private boolean checkUserPermissions;

    public boolean isCheckUserPermissions() {
        return checkUserPermissions;
    }

    public void setCheckUserPermissions(boolean checkUserPermissions) {
        this.checkUserPermissions = checkUserPermissions;
    }

    /**
     * Same type as the list entries but a separate reference: setting it does not add it to the
     * list, and it stays null until set.
     */
    private CostumeMadeList costumeMadeDetail;

    public CostumeMadeList getCostumeMadeDetail() {
        return costumeMadeDetail;
    }

    public void setCostumeMadeDetail(CostumeMadeList costumeMadeDetail) {
        this.costumeMadeDetail = costumeMadeDetail;
    }
}
