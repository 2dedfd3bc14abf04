/*
 * Holds one list of gifts, each a nested GiftBean that carries an id, a name and a price, all kept
 * as text.
 */
package com.elsanix.thousandnight.beans;

import java.util.List;

public class LiveParamBean {
    private List<GiftBean> gift;

    public List<GiftBean> getGift() {
        return gift;
    }

    /**
     * Stores the caller's list reference itself, so later edits to that list show through getGift;
     * null is accepted and returned as is.
     */
    public void setGift(List<GiftBean> gift) {
        this.gift = gift;
    }

    public static class GiftBean {
        private String giftId;
        private String name;
        private String price;

        public String getGiftId() {
            return giftId;
        }

        public void setGiftId(String giftId) {
            this.giftId = giftId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
