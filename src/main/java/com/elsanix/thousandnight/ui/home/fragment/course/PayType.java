/*
 * Integer codes for the kind of payment (course 1, VIP 2, balance 3), kept distinct so callers can
 * tell them apart.
 */
package com.elsanix.thousandnight.ui.home.fragment.course;

public class PayType {
    /**
     * 课程支付
     */
    public static final int TYPE_Course = 1;
    /**
     * VIP支付
     */
    public static final int TYPE_VIP = 2;
    /**
     * 余额支付
     */
    public static final int TYPE_Balance = 3;

}
