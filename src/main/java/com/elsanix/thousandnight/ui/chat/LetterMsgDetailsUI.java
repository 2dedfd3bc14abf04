/*
 * Shows a single letter whose content and time arrive as the "content" and "time" intent extras
 * that LetterListUI puts on the intent. Building the view also posts RefreshMsgEvent and
 * RefreshShoppingCentreEvent on the default EventBus, so each opening of a letter sends both
 * events once.
 */
package com.elsanix.thousandnight.ui.chat;

import android.widget.TextView;

import butterknife.BindView;

import com.elsanix.thousandnight.Event.RefreshMsgEvent;
import com.elsanix.thousandnight.Event.RefreshShoppingCentreEvent;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.BaseUI;

import org.greenrobot.eventbus.EventBus;

public class LetterMsgDetailsUI extends BaseUI {
    @BindView(R.id.tv_dcontent)
    TextView tv_dcontent;
    @BindView(R.id.tv_createtime)
    TextView tv_createtime;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_lettlerdetails;
    }

    @Override
    protected void setControlBasis() {
        setTitle("消息详情");
        EventBus.getDefault().post(new RefreshMsgEvent());
		EventBus.getDefault().post(new RefreshShoppingCentreEvent());
        tv_dcontent.setText(getIntent().getStringExtra("content"));
        tv_createtime.setText(getIntent().getStringExtra("time"));
    }

    /**
     * Nothing to load, because everything shown comes from the intent.
     */
    @Override
    protected void prepareData() {

    }
}
