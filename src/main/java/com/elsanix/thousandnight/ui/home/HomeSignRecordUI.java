/*
 * Shows the sign-in record screen. prepareData asks HomeP for the sign-in info, and setSign fills
 * in the streak, the month's count, today's state and the calendar. The sign button calls
 * homeP.sign, and on success the info is read again. This screen makes no login check of its own;
 * HomeFragment opens it only after its check.
 */
package com.elsanix.thousandnight.ui.home;

import android.view.View;
import android.widget.TextView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.HomeSignBean;
import com.elsanix.thousandnight.beans.RedCountBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.views.SignCalendarView;

/**
 * 签到记录: days in a row, days this month, today's state and the month's calendar; signs in too.
 */
public class HomeSignRecordUI extends BaseUI implements HomeP.HomeFace {
    TextView tv_home_sign_continue;
    TextView tv_home_sign_current;
    TextView tv_home_sign_is;
    TextView tv_home_sign_time;
    SignCalendarView scv_sign;
    TextView tv_home_sign;

    private HomeP homeP;

    @Override
    protected int getLayout() {
        return R.layout.ui_home_sign_record;
    }

    @Override
    protected void setControlBasis() {
        setTitle(getString(R.string.home_sign_record));
        // Created in setControlBasis so that it exists before prepareData calls signInfo.
        homeP = new HomeP(this, getActivity());
    }

    @Override
    protected void prepareData() {
        homeP.signInfo();
    }

    void onsign(View view) {
        homeP.sign();
    }

    @Override
    public void setSign(HomeSignBean result) {
        tv_home_sign_continue.setText(getString(R.string.home_sign_days, result.getContinuous()));
        tv_home_sign_current.setText(getString(R.string.home_sign_month, result.getCurrent()));
        // Only "1" counts as signed; the button is then disabled, so the same day cannot be signed
        // again from here.
        boolean signed = "1".equals(result.getIsSign());
        tv_home_sign_is.setText(signed ? R.string.home_signed : R.string.home_unsigned);
        tv_home_sign.setText(signed ? R.string.home_signed : R.string.home_sign);
        tv_home_sign.setEnabled(!signed);
        tv_home_sign_time.setText(result.getToday());
        // The calendar receives today's date together with the signed days, so it can place them
        // against today.
        scv_sign.setSignDays(result.getToday(), result.getSignDays());
    }

    @Override
    public void signSuccess() {
        makeText(getString(R.string.home_sign_success));
        homeP.signInfo();
    }

    /**
     * The red-packet callbacks belong to HomeFace, but this screen offers no packet, so both do
     * nothing.
     */
    @Override
    public void setRedSuccess(String rcid) {
    }

    @Override
    public void setRedCount(RedCountBean result) {
    }

    @Override
    protected void back() {
        finish();
    }
}
