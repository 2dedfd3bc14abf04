/*
 * Shows the music files that LocalMusicUtils.GetAudioFileName returns for music_path in a
 * checkable list, and deletes the checked files from storage after a confirmation dialog.
 * setControlBasis attaches the adapter, the select-all box and the delete button, and prepareData
 * loads mList. AllDelete and the select-all listener both read and rewrite mList, and every
 * refresh clears the adapter and re-adds that list. Check state lives on each MusicBean and is set
 * either by a row's own box or by the select-all box.
 */
package com.elsanix.thousandnight.ui.musicclip;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.MusicBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.utils.LocalMusicUtils;
import com.yixia.camera.util.FileUtils;

import java.util.ArrayList;
import java.util.List;

/***
 * 剪辑-删除页面
 ***/
public class DeleteMusicClipActivity extends BaseUI {
	@BindView(R.id.rv_musicList)
	ListView rv_musicList;
	@BindView(R.id.all_checks)
	CheckBox all_checks;
	@BindView(R.id.bt_delete)
	Button bt_delete;
	private DeleteMusicClipAdapter musicClipAdapter;
	private List<MusicBean> mList;
	/**
	 * Holds full paths built as save folder + '/' + name; it is rebuilt on every AllDelete call
	 * and emptied after a confirmed deletion.
	 */
	private List<String> delete_list;
	/**
	 * While this is nonzero, the select-all listener leaves the rows alone; the listener resets it
	 * to 0 at the end of every callback.
	 */
	private int checkSuppressed = 0;
	/**
	 * Set to 0 when the select-all box is cleared; on the next callback both flags go back to
	 * their starting values (0 and 1).
	 */
	private int allUnchecked = 1;

	@Override
	protected void back() {
		finish();
	}

	@Override
	protected int getLayout() {

		return R.layout.activity_delete_music_clip;
	}

	@Override
	protected void setControlBasis() {
		setTitle("删除");

		musicClipAdapter = new DeleteMusicClipAdapter(this);
		rv_musicList.setAdapter(musicClipAdapter);

		AllChecks();

		bt_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AllDelete();
			}
		});

	}

	@Override
	protected void prepareData() {

		// The adapter receives the same list object, so later setCheck calls on these beans show
		// up in the rows after a refresh.
		mList = LocalMusicUtils.GetAudioFileName(music_path);
		musicClipAdapter.addItem(mList);
		musicClipAdapter.notifyDataSetChanged();
	}

	public void AllDelete() {
		delete_list = new ArrayList<String>();
		// Unchecked songs collected here become mList only on confirm, so cancelling leaves the
		// list and files as they were.
		final List<MusicBean> new_list = new ArrayList<MusicBean>();
		for (MusicBean shop : mList) {
			if (shop.isCheck() == true) {
				// For example, folder "/sdcard/music" and name "a.mp3" give "/sdcard/music/a.mp3".
				delete_list.add(shop.getFileSavePath() + '/' + shop.getName());
			} else {
				new_list.add(shop);
			}
		}
		// With nothing checked, only a toast is shown and no dialog opens.
		if (delete_list.size() == 0) {
			Toast.makeText(this, "请选中至少一个歌曲后在删除", Toast.LENGTH_SHORT).show();
		} else {
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle("提示").setMessage("确定要删除这" + delete_list.size() + "首音乐?");
			dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

					// The confirm handler reads the delete_list field when tapped, so it deletes
					// whatever the latest AllDelete call collected.
					for (int i = 0; i < delete_list.size(); i++) {
						FileUtils.deleteFile(delete_list.get(i));
					}
					delete_list.clear();
					mList = new_list;
					musicClipAdapter.clear();
					musicClipAdapter.addItem(mList);
					musicClipAdapter.notifyDataSetChanged();
					dialog.cancel();
					// If the box was checked, clearing it fires its listener, which unchecks the
					// remaining songs and refreshes the list once more.
					all_checks.setChecked(false);
				}
			}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			}).create().show();
		}
	}

	public void AllChecks() {
		all_checks.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// After a previous uncheck, both flags are reset before this change is handled.
				if (allUnchecked == 0) {
					checkSuppressed = 0;
					allUnchecked = 1;
				}
				// Applies the box state to every song, then rebuilds the adapter from mList so the
				// rows show it.
				if (checkSuppressed == 0) {
					if (isChecked) {
						for (MusicBean music : mList) {
							music.setCheck(true);
						}
					} else {
						allUnchecked = 0;
						for (MusicBean music : mList) {
							music.setCheck(false);
						}
					}
					musicClipAdapter.clear();
					musicClipAdapter.addItem(mList);
					musicClipAdapter.notifyDataSetChanged();
				}
				checkSuppressed = 0;
			}

		});
	}
}
