/*
 * Launch screen that starts a guide-advert request through GuideAdvertP, then picks a path from
 * the "first_simi" preference. If it holds "1", GuideUI opens after one second; otherwise a
 * non-cancelable privacy dialog appears, where agreeing stores "1" and opens GuideUI at once and
 * declining closes the screen. Both paths pass whatever GuideBean setResultAd has stored by then,
 * which is null if no result has arrived. getResources is overridden so text uses the default font
 * scale.
 */
package com.elsanix.thousandnight.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.GuideBean;
import com.elsanix.thousandnight.ui.mine.setting.AboutUsUI;
import com.elsanix.thousandnight.utils.PreferencesUtil;

/**
 *启动
 */
public class WelcomeUI extends BaseUI implements GuideAdvertP.Face{

    /**
     * Preferences file "first_simi" opened in mode 0 (private); the same name is the key whose
     * value "1" records agreement.
     */
    private SharedPreferences setting;
    private SharedPreferences.Editor editor;
    private GuideAdvertP guideAdvertP;
    private GuideBean guideBean;
    /**
     * Created with the activity on the main thread, so the delayed navigation runs on the UI
     * thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected int getLayout() {
        return R.layout.ui_welcome;
    }

    @Override
    protected void prepareData() {
    }

    @Override
    protected void setControlBasis() {
        // The request starts before the branch so its result can arrive during the one-second
        // delay or while the dialog is open.
        guideAdvertP = new GuideAdvertP(this,getActivity());
        guideAdvertP.getselguide();
        setting = getSharedPreferences("first_simi",0);
        editor = setting.edit();
        // The "" default means a first launch fails this test and shows the dialog.
        if ("1".equals(setting.getString("first_simi",""))){
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(WelcomeUI.this, GuideUI.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("guideBean", guideBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }
            },1000);
        }else{
            setFirstIn();
        }
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The returned Resources is discarded; the call is made only for the reset that
        // getResources performs.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void back() {
    }
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        //字体缩放不是默认值时恢复默认配置
        if(res.getConfiguration().fontScale != 1){
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    public void setFirstIn(){
        View viewdelete = LayoutInflater.from(this).inflate(R.layout.pop_firstin,null);

        TextView tv_yin = (TextView)viewdelete.findViewById(R.id.tv_yin);
        TextView tv_ok = (TextView)viewdelete.findViewById(R.id.tv_ok);
        TextView tv_cancle = (TextView)viewdelete.findViewById(R.id.tv_cancle);

        final AlertDialog alert = new AlertDialog.Builder(WelcomeUI.this)
                .setCancelable(false).setView(viewdelete).show();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = alert.getWindow().getAttributes();
        // Example: on a 1080x1920 display the dialog is 825 px high (1920 × 0.43 = 825.6,
        // truncated) and 864 px wide.
        p.height = (int) (d.getHeight() * 0.43);
        p.width = (int) (d.getWidth() * 0.8);
        alert.getWindow().setAttributes(p);

        String str = "    您可以阅读《<font color='#912690'>隐私政策</font>》了解详细信息，如您同意，请点击'同意'开始接受我们的服务";
        tv_yin.setText(Html.fromHtml(str));
        // The dialog stays open behind the privacy page so the user can return and decide.
        tv_yin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WelcomeUI.this,AboutUsUI.class);
                intent.putExtra("title","隐私协议");
                intent.putExtra("url",getResources().getString(R.string.service_host_address) + "/htmlfive/single.do?type=11");
                startActivity(intent);
            }
        });
        // Declining stores nothing, so the dialog appears again on the next launch.
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
                finish();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
                // commit writes synchronously before finish, so the next launch reads "1" and
                // skips the dialog.
                editor.putString("first_simi","1");
                editor.commit();
                Intent intent = new Intent(WelcomeUI.this, GuideUI.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("guideBean", guideBean);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    public void setResultAd(GuideBean result) {
        // A null result is ignored and any earlier bean is kept.
        if (result !=null){
            guideBean = result;
            PreferencesUtil.getInstance().saveData("avdimg",result.getImg());
        }
    }

    @Override
    public void setResultFail() {

    }

    @Override
    protected void onDestroy() {
        // Drops the pending one-second task so GuideUI is not started after this activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
