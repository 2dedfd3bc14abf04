/*
 * Lets the user pick songs from finished music downloads to send back to the caller, or delete
 * them. prepareData turns each finished DownloadInfo into a MusicBean, filling shoppingList and
 * downloadInfoList together. It then hands the songs to the play service and shows them through
 * MusicListAdapter. The select-all box and the delete and add buttons all work on each song's
 * check flag in shoppingList. Delete removes the file and download record of every checked song.
 * Add returns the checked songs as the "nameList" extra with result code 1 and closes the screen.
 */
package com.elsanix.thousandnight.ui.musicclip;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.MusicBean;
import com.elsanix.thousandnight.music.cache.AppCache;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.utils.download.DownloadInfo;
import com.elsanix.thousandnight.utils.download.DownloadManager;
import com.elsanix.thousandnight.utils.download.DownloadState;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 音乐列表
 */
public class MusicListActivity extends BaseUI {
    @BindView(R.id.rv_musicList)
    ListView rv_musicList;
    @BindView(R.id.all_checks)
    CheckBox all_checks;
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;

    public static final String TAG = "MusicListActivity";
    private MusicListAdapter musicClipAdapter;
    /**
     * Both flags are read and written only in the select-all listener. uncheckedByUserFlag drops
     * to 0 when the box is unchecked, and the next change resets the flags to 0 and 1.
     */
    private int checkGuardFlag = 0, uncheckedByUserFlag = 1;
    private Intent intent;
    private MusicBean musicBean;
    /**
     * Songs now shown; each entry's isCheck flag is the selection read by delete and add. After a
     * confirmed delete this list is replaced rather than edited.
     */
    private List<MusicBean> shoppingList = new ArrayList<MusicBean>();
    /**
     * File paths of the checked songs, rebuilt on every delete request and matched against
     * DownloadInfo.getFileSavePath().
     */
    private List<String> delete_list;

    /**
     * Finished downloads, added in the same order as shoppingList at load time; delete finds
     * records here by file path.
     */
    List<DownloadInfo> downloadInfoList;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_music_list;
    }

    @Override
    protected void setControlBasis() {
        setTitle("选择音乐");
        // Kept so the add button can return the selection on the same Intent that started this
        // screen, so setControlBasis must run before that button is clicked.
        intent = getIntent();
    }

    @Override
    protected void prepareData() {
        List<DownloadInfo> musicData = DownloadManager.getInstance().getDownloadInfos(2);
        downloadInfoList = new ArrayList<>();
        musicClipAdapter = new MusicListAdapter(MusicListActivity.this);
        if (musicData.size() != 0 && musicData != null) {
            for (DownloadInfo downloadInfo : musicData) { // 添加音乐到列表
                // Unfinished downloads are skipped, so only songs with a complete file are listed.
                // If every download is unfinished, shoppingList stays empty and no adapter is set.
                if (downloadInfo.getState() != DownloadState.FINISHED) {
                    continue;
                }
                // The JSON content gives the base bean. The lines below overwrite its URL, path,
                // title, id and cover from the download record, and fix the duration at "0".
                musicBean = JSON.parseObject(downloadInfo.getContent(), MusicBean.class);
                musicBean.setUrl(downloadInfo.getVideoUrl());
                musicBean.setFileSavePath(downloadInfo.getFileSavePath());
                musicBean.setName(downloadInfo.getTitle());
                musicBean.setMusicId(Long.valueOf(downloadInfo.getCid()));
                musicBean.setDuration("0");
                musicBean.setCover(downloadInfo.getImgUrl());
                shoppingList.add(musicBean);
                downloadInfoList.add(downloadInfo);
            }
            try {
                if (shoppingList != null && shoppingList.size() != 0) {
                    // Songs are queued in the play service and shown only when AppCache holds a
                    // play service. Without one the ListView gets no adapter, yet shoppingList
                    // still holds the songs for add and delete.
                    if (AppCache.getPlayService() != null) {
                        AppCache.getPlayService().addMusic(shoppingList);
                        musicClipAdapter.addItem(shoppingList);
                        rv_musicList.setAdapter(musicClipAdapter);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //全选
        AllChecks();

        //删除列表
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllDelete();
            }
        });

        //添加到列表
        ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked songs are copied in list order, e.g. with A, B and C listed and only A
                // and C checked, nameList is [A, C]. With none checked, an empty list is still
                // returned.
                ArrayList<MusicBean> new_list = new ArrayList<>();
                for (int i = 0; i < shoppingList.size(); i++) {
                    if (shoppingList.get(i).isCheck()) {
                        MusicBean song = shoppingList.get(i);
                        new_list.add(song);
                    }
                }
                intent.putExtra("nameList", new_list);
                setResult(1, intent);
                finish();
            }
        });
    }


    /**
     * 删除
     */
    public void AllDelete() {
        delete_list = new ArrayList<>();
        final List<MusicBean> new_list = new ArrayList<MusicBean>();
        // Each song goes either into delete_list by its file path, or into new_list, the list kept
        // after a confirmed delete.
        for (MusicBean shop : shoppingList) {
            if (shop.isCheck()) {
                delete_list.add(shop.getFileSavePath());
            } else {
                new_list.add(shop);
            }
        }

        if (delete_list.size() == 0) {
            Toast.makeText(this, "请选中至少一个歌曲后在删除", Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.
                setTitle("提示")
                .setMessage("确定要删除这" + delete_list.size() + "首音乐?");
        dialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // remove only the downloads whose files belong to the checked songs
                        for (int i = downloadInfoList.size() - 1; i >= 0; i--) {
                            // The loop runs backwards so remove(i) only shifts entries already
                            // visited, e.g. with three records, removing index 2 still lets index
                            // 1 and 0 be reached.
                            DownloadInfo info = downloadInfoList.get(i);
                            if (!delete_list.contains(info.getFileSavePath())) {
                                continue;
                            }
                            // Deleting the file, removing the record and removing the list entry
                            // share one try. An exception after the file is gone leaves the record
                            // in downloadInfoList, and the next record is still tried.
                            try {
                                File file = new File(info.getFileSavePath());
                                file.delete();
                                DownloadManager.getInstance().removeDownload(info);
                                downloadInfoList.remove(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        delete_list.clear();
                        // new_list was built when the dialog opened, so the screen keeps the songs
                        // that were unchecked at that moment.
                        shoppingList = new_list;
                        musicClipAdapter.clear();
                        musicClipAdapter.addItem(shoppingList);
                        musicClipAdapter.notifyDataSetChanged();

                        dialog.cancel();
                    }
                }).setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).create().show();
    }

    /**
     * 全选
     */
    public void AllChecks() {
        all_checks.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // A change that follows an uncheck resets both flags before the checks are
                // applied.
                if (uncheckedByUserFlag == 0) {
                    checkGuardFlag = 0;
                    uncheckedByUserFlag = 1;
                }
                // checkGuardFlag is 0 at the start and after every change. Each toggle therefore
                // sets every song's flag to isChecked and refills the adapter from shoppingList.
                if (checkGuardFlag == 0) {
                    if (isChecked) {
                        for (MusicBean shop : shoppingList) {
                            shop.setCheck(true);
                        }
                    } else {
                        uncheckedByUserFlag = 0;
                        for (MusicBean shop : shoppingList) {
                            shop.setCheck(false);
                        }
                    }
                    musicClipAdapter.clear();
                    musicClipAdapter.addItem(shoppingList);
                    musicClipAdapter.notifyDataSetChanged();
                }
                checkGuardFlag = 0;
            }
        });
    }

}
