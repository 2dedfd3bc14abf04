/*
 * Creates a song sheet from the typed name and the "ids" extra through SheetInfoP; when the
 * presenter reports success it tells the rest of the app by EventBus and closes.
 */
package com.elsanix.thousandnight.ui.home.fragment.music;

import android.text.TextUtils;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.MySheetBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 新建歌单: names a new sheet of mine, holding the songs whose ids came in the "ids" extra.
 */
public class AddSheetUI extends BaseUI implements SheetInfoP.Face {
    ContainsEmojiEditText et_name;

    private SheetInfoP sheetInfoP;

    @Override
    protected int getLayout() {
        return R.layout.ui_add_sheet;
    }

    @Override
    protected void setControlBasis() {
        setTitle("新建歌单");
        rightVisible("完成");
        sheetInfoP = new SheetInfoP(this, getActivity());
    }

    @Override
    protected void prepareData() {
    }

    @Override
    protected void back() {
        finish();
    }

    void left() {
        finish();
    }

    void Right() {
        // Surrounding spaces are trimmed, so a name made only of spaces counts as empty and is
        // refused.
        String name = et_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            makeText("请输入歌单名称");
            return;
        }
        String ids = getIntent().getStringExtra("ids");
        // Without the extra, the sheet is created with an empty id string.
        sheetInfoP.addMusicSheet(name, ids == null ? "" : ids);
    }

    @Override
    public void addMusicSheet(String data) {
        makeText("创建成功");
        // Subscribers listening for the "refreshoperate" string can reload their sheet lists.
        EventBus.getDefault().post("refreshoperate");
        finish();
    }

    @Override
    public void setAddMusic(String data) {
    }

    @Override
    public void setMySheetList(ArrayList<MySheetBean> list) {
    }
}
