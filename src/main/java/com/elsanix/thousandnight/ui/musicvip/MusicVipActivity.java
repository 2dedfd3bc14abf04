/*
 * Screen for buying a music membership. It shows the user's membership status and the month and
 * year prices, lets the user pick a plan and a payment option, and then starts the purchase.
 * prepareData asks VipPriceP for status and prices, setVipPrice stores each plan's price and id,
 * and the pay button sends the chosen id to getbuylive. The order num that comes back goes to the
 * wx or zfb pay request, and that reply is handed to PayUtils. The fields flag, fid_mounth and
 * fid_year carry the user's choice from one of these callbacks to the next.
 */
package com.elsanix.thousandnight.ui.musicvip;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.BaseBean;
import com.elsanix.thousandnight.beans.BuyLiveBean;
import com.elsanix.thousandnight.beans.BuySinglemMusicVipBean;
import com.elsanix.thousandnight.beans.SelectUserMusicVipBean;
import com.elsanix.thousandnight.beans.SignatureBean;
import com.elsanix.thousandnight.beans.UserMusicStatusBean;
import com.elsanix.thousandnight.beans.VipPriceBean;
import com.elsanix.thousandnight.beans.WeChatBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.musicclip.PurchaseHistoryActivity;
import com.elsanix.thousandnight.ui.musicclip.getvipprice.VipPriceP;
import com.elsanix.thousandnight.utils.GlideRoundTransform;
import com.elsanix.thousandnight.utils.PayUtils;
import com.elsanix.thousandnight.utils.PreferencesUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements VipPrice to receive the presenter's replies and AlipayResult for the payment outcome.
 * Several of the callbacks are left empty here.
 */
public class MusicVipActivity extends BaseUI implements VipPriceP.VipPrice, PayUtils.AlipayResult {
    @BindView(R.id.iv_mine_icon)
    ImageView iv_mine_icon;


    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_viptime)
    TextView tv_viptime;

    @BindView(R.id.ll_clip)
    TextView ll_clip;

    @BindView(R.id.ll_beat)
    TextView ll_beat;

    @BindView(R.id.ll_vocal)
    TextView ll_vocal;
    @BindView(R.id.ll_extract)

    TextView ll_extract;
    @BindView(R.id.ll_onemonth)

    LinearLayout ll_onemonth;

    @BindView(R.id.tv_onemounth)

    TextView tv_onemounth;
    @BindView(R.id.ll_twelvemonth)

    LinearLayout ll_twelvemonth;
    @BindView(R.id.tv_twelvemonths)

    TextView tv_twelvemonths;

    @BindView(R.id.tv_pay)

    TextView tv_pay;

    @BindView(R.id.check_wx)
    CheckBox check_wx;
    @BindView(R.id.check_zfb)
    CheckBox check_zfb;
    @BindView(R.id.lv_wx)
    LinearLayout lv_wx;
    @BindView(R.id.lv_zfb)
    LinearLayout lv_zfb;
    @BindView(R.id.tv_tuijian)
            TextView tv_tuijian;
    private VipPriceP vipPriceP;
    /**
     * The plan prices and ids stay at 0 and null until setVipPrice fills them.
     */
    private double musicCutPriceMonth;
    private double musicCutPriceYear;
    private String fid_mounth;
    private String fid_year;
    private int flag = 1; //0是月，1是年
    private String otype = "5";  //充值会员
    private TextView tv_right;
    private boolean isCheck = true;
    /**
     * The order number from the last setbuylive reply. It is used for the pay request and, on the
     * wx path, saved to preferences.
     */
    String num;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_music_vip;
    }

    @Override
    protected void setControlBasis() {
        setTitle("音乐会员中心");
        LinearLayout ll_right = findViewById(R.id.ll_right);
        ll_right.setVisibility(View.VISIBLE);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("消费记录");
        tv_right.setTextColor(Color.BLACK);
        // The check boxes themselves ignore taps; tapping a row toggles them instead, so after any
        // row tap exactly one of the two is checked.
        check_wx.setClickable(false);
        check_zfb.setClickable(false);
        // A tap on the wx row flips the choice. If wx was already checked, zfb becomes the choice,
        // so tapping the chosen row switches away from it.
        lv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (check_wx.isChecked()) {
                    check_wx.setChecked(false);
                    check_zfb.setChecked(true);
                } else {
                    check_wx.setChecked(true);
                    check_zfb.setChecked(false);
                }
            }
        });
        // Mirrors the wx row: tapping zfb while it is checked switches the choice to wx.
        lv_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (check_zfb.isChecked()) {
                    check_wx.setChecked(true);
                    check_zfb.setChecked(false);
                } else {
                    check_wx.setChecked(false);
                    check_zfb.setChecked(true);
                }
            }
        });

    }

    @OnClick(R.id.tv_right)
    void toPurchaseHistory() {
        // If application.getC() returns an empty value, the user is sent to LoginUI instead of the
        // history screen.
        if (TextUtils.isEmpty(application.getC())){
            Intent intent = new Intent(getActivity(), LoginUI.class);
            startActivity(intent);
            return;
        }
        Intent intent=new Intent(getActivity(),PurchaseHistoryActivity.class);
        startActivity(intent);
    }

    @Override
    protected void prepareData() {
        // The activity passes itself as the callback, so both replies come back through the
        // VipPrice methods below.
        vipPriceP = new VipPriceP(this, getActivity());
        vipPriceP.getUserMusicStatus();
        vipPriceP.getVipPrice();

    }

    @OnClick({R.id.ll_onemonth, R.id.ll_twelvemonth, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_onemonth:
                // Choosing one month sets flag to 0, highlights this row, resets the other row and
                // hides tv_tuijian. The twelve-month case does the reverse and sets flag to 1.
                isCheck = false;
                flag = 0;
                ll_onemonth.setBackgroundResource(R.drawable.check_box_bg1yellow);

                ll_twelvemonth.setBackgroundResource(R.drawable.check_box_bg1);
                tv_tuijian.setVisibility(View.INVISIBLE);

                break;
            case R.id.ll_twelvemonth:
                isCheck = true;
                flag = 1;
                ll_twelvemonth.setBackgroundResource(R.drawable.check_box_bg1yellow);

                ll_onemonth.setBackgroundResource(R.drawable.check_box_bg1);
                tv_tuijian.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_pay:
                // flag picks the plan id. A flag of 0 sends fid_mounth and any other value sends
                // fid_year, both with otype "5" and an empty last argument.
                if (flag == 0) {
                    vipPriceP.getbuylive(fid_mounth, otype, "");
                } else {
                    vipPriceP.getbuylive(fid_year, otype, "");
                }
                break;
        }
    }

    @Override
    public void setVipPrice(ArrayList<VipPriceBean> result) {
        // Each item's vipType picks a slot: 0 fills the month price and id, 1 fills the year ones,
        // and other types are ignored. A later item of the same type overwrites an earlier one.
        // For example, an item with vipType 1, price 98.0 and id 7 sets fid_year to "7" and shows
        // ¥98.0.
        if (result == null) return;
        for (int i = 0; i < result.size(); i++) {
            int vipType = result.get(i).getVipType();
            switch (vipType) {
                case 0:
                     musicCutPriceMonth = result.get(i).getMusicPrice();
                     fid_mounth = result.get(i).getMusicVipId() + "";
                    if (tv_onemounth != null)
                        tv_onemounth.setText("¥" + musicCutPriceMonth);
                    break;
                case 1:
                     musicCutPriceYear = result.get(i).getMusicPrice();
                     fid_year = result.get(i).getMusicVipId() + "";
                    if (tv_twelvemonths != null)
                        tv_twelvemonths.setText("¥" + musicCutPriceYear);
                    break;
            }

        }
    }

    @Override
    public void setErrors(String error) {

    }

    @Override
    public void setSelectUserMusicVip(SelectUserMusicVipBean selectUserMusicVip) {

    }

    @Override
    public void setBuySinglemMusicVip(BuySinglemMusicVipBean buySinglemMusicVip) {

    }

    @Override
    public void setUsersingleMusicVip(BaseBean baseBean) {

    }

    @Override
    public void setUserMusicStatus(UserMusicStatusBean userMusicStatus) {
        // musicVip selects the text. 0 and 2 show fixed messages, 1 shows the end-time string
        // (empty if null), and any other value leaves tv_viptime unchanged.
        if (userMusicStatus == null) return;
        String musicVipEndtimestr = userMusicStatus.getMusicVipEndtimestr();
        int musicVip = userMusicStatus.getMusicVip();
        if (musicVip == 0) {
            tv_viptime.setText("您还不是会员哦");
        } else if (musicVip == 1) {

            tv_viptime.setText(musicVipEndtimestr == null ? "" : musicVipEndtimestr);
        } else if (musicVip == 2) {
            tv_viptime.setText("您的会员已过期 快来续费吧");

        }
        String nickName = userMusicStatus.getNickName();
        String thumb = userMusicStatus.getThumb();
        // The avatar loads with a rounded transform and shows default_icon while loading and if
        // loading fails.
        Glide.with(getActivity()).load(thumb).transform(new GlideRoundTransform(getActivity())).error(R.drawable.default_icon).placeholder(R.drawable.default_icon).into(iv_mine_icon);
        tv_name.setText(nickName == null ? "" : nickName);

    }

    @Override
    public void setalipayMusicVip(String result) {
        try {
            // The reply must be JSON with a string msg, which goes to PayUtils.alipay with this
            // activity as the result callback. Bad JSON or a missing msg key is only printed.
            JSONObject obj=new JSONObject(result);

            String msg=obj.getString("msg");
            PayUtils.getInstance().alipay(msg,getActivity(),this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setwechatpayMusicVip(WeChatBean result) {
        // A null reply skips the payment; otherwise the bean goes to PayUtils.wxpay.
        if (result != null) {
            PayUtils.getInstance().wxpay(result, getActivity());
        }
    }

    @Override
    public void setbuylive(BuyLiveBean buyLiveBean) {
        // The row choice decides what happens to num. If wx is checked, num goes to
        // getwechatpayMusicVip, and the chosen plan's price and num are saved to preferences. If
        // zfb is checked, num goes to getalipayMusicVip. If neither is checked, nothing is sent.
        num = buyLiveBean.getNum();
        if (check_wx.isChecked()) {
            vipPriceP.getwechatpayMusicVip(num);
            if(flag==0){
                PreferencesUtil.getInstance().saveData("price",musicCutPriceMonth);
            }else{
                PreferencesUtil.getInstance().saveData("price",musicCutPriceYear);

            }

            PreferencesUtil.getInstance().saveData("num",num);
        } else if (check_zfb.isChecked()) {
            vipPriceP.getalipayMusicVip(num);
        }
    }

    @Override
    public void setSignature(SignatureBean sign) {

    }

    @Override
    public void setUserMusicClip() {

    }

    @Override
    public void setUserExtract() {

    }

    @Override
    public void setIsVip(SelectUserMusicVipBean selectUserMusicVip) {

    }

    @Override
    public void paySuccess() {
        // Only shows a message; the membership status is not reloaded here.
        makeText("支付成功");
    }

    @Override
    public void payFalue() {
        makeText("支付失败");
    }
}
