/*
 * Lists the user's own song sheets from SheetInfoP and wires the links to the other music screens.
 * Tapping a sheet opens SongSheetUI with type "mine"; holding one asks for confirmation,
 * DelMusicSheetP deletes it, and setDelMusicSheet reloads the list. The list is loaded in
 * prepareData and again in onRestart, so a sheet made or changed on another screen shows on
 * return.
 */
package com.elsanix.thousandnight.ui.home.fragment.music;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.ui.musicextract.ExtractListActivity;
import com.elsanix.thousandnight.ui.myclip.MyClipActivity;
import com.elsanix.thousandnight.ui.mypurchase.MyPurchaseActivity;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.MyMusicAdapter;
import com.elsanix.thousandnight.beans.MySheetBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.views.CustomDialog;
import com.elsanix.thousandnight.views.MyRecyclerView;

import java.util.ArrayList;

/**
 * 我的音乐: my song sheets (tap one to open it, hold one to delete it), a new sheet, and the ways
 * to my local, lately played, collected, downloaded, bought, clipped and extracted music.
 */
public class MyMusicUI extends BaseUI implements SheetInfoP.Face, DelMusicSheetP.Face {
    TextView tv_my_music_buy;
    MyRecyclerView mrv_my_music;
    TextView tv_my_music_clips;
    TextView tv_mycount;
    TextView tv_my_music_extract;

    private SheetInfoP sheetInfoP;
    private DelMusicSheetP delMusicSheetP;
    private MyMusicAdapter<MySheetBean> myMusicAdapter;

    @Override
    protected int getLayout() {
        return R.layout.ui_my_music;
    }

    @Override
    protected void setControlBasis() {
        setTitle("我的音乐");
        sheetInfoP = new SheetInfoP(this, getActivity());
        delMusicSheetP = new DelMusicSheetP(this, getActivity());
        mrv_my_music.setLayoutManager(new LinearLayoutManager(this));
        myMusicAdapter = new MyMusicAdapter<>();
        myMusicAdapter.setActivity(getActivity());
        mrv_my_music.setAdapter(myMusicAdapter);
        myMusicAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                MySheetBean sheet = myMusicAdapter.getList().get(position);
                Intent intent = new Intent(getActivity(), SongSheetUI.class);
                intent.putExtra("type", "mine");
                intent.putExtra("sheetId", sheet.getSheetId());
                intent.putExtra("typeName", sheet.getName());
                startActivity(intent);
            }
        });
        // Long press goes through the adapter's own listener type, separate from the tap listener.
        myMusicAdapter.setOnItemLongClickListener(new MyMusicAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int position) {
                askDelete(myMusicAdapter.getList().get(position));
            }
        });
    }

    @Override
    protected void prepareData() {
        sheetInfoP.mySheetList();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on return from another screen, for example after AddSheetUI has created a sheet.
        sheetInfoP.mySheetList();
    }

    @Override
    protected void back() {
        finish();
    }

    /** Holding a sheet's row asks whether to delete the sheet. */
    private void askDelete(final MySheetBean sheet) {
        // The message quotes the sheet's name, so the user sees which sheet will go.
        new CustomDialog.Builder(getActivity()).setMessage("确定删除歌单“" + sheet.getName() + "”吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog closes before the request is sent; the result arrives later
                        // in setDelMusicSheet.
                        dialog.dismiss();
                        delMusicSheetP.delMusicSheet(sheet.getSheetId());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    @Override
    public void setMySheetList(ArrayList<MySheetBean> list) {
        myMusicAdapter.setList(list);
        // For example, three sheets show "(3)".
        tv_mycount.setText("(" + list.size() + ")");
    }

    @Override
    public void setDelMusicSheet() {
        makeText("删除成功");
        // Reloads from the server rather than removing the row locally, so the list and the count
        // come from a fresh answer.
        sheetInfoP.mySheetList();
    }

    /**
     * These SheetInfoP callbacks belong to adding songs and creating sheets, which this screen
     * does not start.
     */
    @Override
    public void setAddMusic(String data) {
    }

    @Override
    public void addMusicSheet(String data) {
    }

    void toPurchaseHistory() {
        startActivity(new Intent(this, MyPurchaseActivity.class));
    }

    void toMyClipActivity() {
        startActivity(new Intent(this, MyClipActivity.class));
    }

    void toExtractListActivity() {
        startActivity(new Intent(this, ExtractListActivity.class));
    }

    void toLocal() {
        startActivity(new Intent(this, LocalMusicUI.class));
    }

    void toLate() {
        startActivity(new Intent(this, LatelyMusicUI.class));
    }

    void toCollect() {
        startActivity(new Intent(this, MusicCollectUI.class));
    }

    /**
     * AddSheetUI is opened without an "ids" extra, so it sends an empty id string.
     */
    void toAddmenu() {
        startActivity(new Intent(this, AddSheetUI.class));
    }

    void onMusicDown() {
        startActivity(new Intent(this, DownLoadMusicUI.class));
    }
}
