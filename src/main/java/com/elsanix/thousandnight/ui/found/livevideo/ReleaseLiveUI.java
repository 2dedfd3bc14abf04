/*
 * Activity where a user releases a live by entering a title, picking a category from a picker the
 * presenter fills, choosing a cover image and confirming. The chosen category id and cover path
 * are kept in fields, and the presenter reads them back through the face getters when it creates
 * the live. On creation the activity logs into the iLive SDK with the stored user's identity and
 * signature. It then records the host and room in CurLiveInfo and MySelfInfo, opens LivePlayUI and
 * finishes itself.
 */
package com.elsanix.thousandnight.ui.found.livevideo;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.elsanix.expand.imagepick.PhotoPicker;
import com.elsanix.expand.imagepick.picker.Load;
import com.elsanix.expand.utils.Log;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.ClassBean;
import com.elsanix.thousandnight.beans.LiveCreatBean;
import com.elsanix.thousandnight.beans.ParamBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.found.livevideo.model.CurLiveInfo;
import com.elsanix.thousandnight.ui.found.livevideo.model.MySelfInfo;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.utils.GlideImageLoader;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;

import java.util.ArrayList;

/**
 * 发布直播UI
 * 
 */
public class ReleaseLiveUI extends BaseUI implements ReleaseLiveP.ReleaseLiveFace {

	@BindView(R.id.et_release_title)
	ContainsEmojiEditText et_release_title;
	@BindView(R.id.tv_release_live_category)
	TextView tv_release_live_category;
	@BindView(R.id.iv_release_live_cover)
	ImageView iv_release_live_cover;

	private ReleaseLiveP releaseLiveP;

	private ArrayList<String> list = new ArrayList<>();

	/**
	 * Local path of the picked cover, returned by getReleaseCover. It stays empty until a pick
	 * succeeds.
	 */
	private String imageUrl = "";

	/**
	 * Param id of the chosen category, set only by the picker. While it is empty, confirm stops
	 * with a toast.
	 */
	private String releasetype = "";

	@Override
	protected void back() {
		finish();
	}

	@OnClick(R.id.ll_left)
	void left() {
		back();
	}

	@Override
	protected int getLayout() {
		return R.layout.ui_release_live;
	}

	@Override
	protected void setControlBasis() {
		setTitle("发布直播");
		// The default back control is hidden and replaced by a left text action; its click,
		// ll_left, finishes the activity.
		backGone();
		leftVisible("取消");
		releaseLiveP = new ReleaseLiveP(this, this);
	}

	@Override
	protected void prepareData() {

	}

	@OnClick(R.id.tv_release_live_confirm)
	void confirm() {
		// Only the category is checked here, so an empty title or cover still reaches createLive.
		if (TextUtils.isEmpty(releasetype)) {
			makeText("请选择直播分类");
			return;
		}
		releaseLiveP.createLive();
	}

	@OnClick(R.id.ll_category)
	void selectCategory() {
		// An empty value from application.getC() sends the user to LoginUI instead of loading
		// categories.
		if (TextUtils.isEmpty(application.getC())) {
			Intent intent = new Intent(getActivity(), LoginUI.class);
			startActivity(intent);
		} else {
			releaseLiveP.classifyList();
		}
	}

	@Override
	public String getType() {
		// Fixed type value sent with the classify request.
		return "4";
	}

	@Override
	public String getReleaseType() {
		return releasetype;
	}

	@Override
	public String getReleaseCover() {
		return imageUrl;
	}

	@Override
	public String getReleaseTitle() {
		return et_release_title.getText().toString().trim();
	}

	@Override
	public void setClass(ClassBean result) {
		list.clear();
		// Only the general list of the ClassBean feeds the picker, as its single column.
		ArrayList<ParamBean> options1Items = result.getGeneral();
		initOptionsPickerView(options1Items);

	}

	@Override
	public void createSuccess(final LiveCreatBean result) {
		// The SDK login starts only after the server has created the live. On error there is a log
		// line and a toast, and the form stays open.
		ILiveLoginManager.getInstance().iLiveLogin(application.getUserBean().getTencentIdentity(), application.getUserBean().getTencentSign(), new ILiveCallBack() {

			@Override
			public void onSuccess(Object data) {
				CurLiveInfo.setHostID(result.getUserId());
				// The room number is parsed from the string sdkId, so sdkId has to hold a decimal
				// integer.
				CurLiveInfo.setRoomNum(Integer.parseInt(result.getSdkId()));
				// This shared state is written before LivePlayUI is started, so it is already in
				// place when that activity is created.
				MySelfInfo.getInstance().setJoinRoomWay(true);

				MySelfInfo.getInstance().setIdStatus(1);


				Intent intent = new Intent(getActivity(), LivePlayUI.class);
				intent.putExtra("sdkId", result.getSdkId());
				intent.putExtra("coverImg", result.getCoverPath());
				intent.putExtra("liveId", result.getLiveId());
				intent.putExtra("title",result.getTitle());
				intent.putExtra("uid",result.getUserId());
				startActivity(intent);	
				// finish removes this form from the back stack, so leaving the live does not
				// return to it.
				finish();
			}
			
			@Override
			public void onError(String module, int errCode, String errMsg) {
				Log.e(">>>>>>>>"+errMsg+errCode);
				makeText(errCode+":"+errMsg);
			}
		});
	}

	private OptionsPickerView optionsPickerView;

	private void initOptionsPickerView(
			final ArrayList<ParamBean> options1Items) {
		// A new picker is built each time categories load, replacing the previous one.
		optionsPickerView = new OptionsPickerBuilder(this,
				new OnOptionsSelectListener() {
					@Override
					public void onOptionsSelect(int options1, int option2,
							int options3, View v) {
						// options1 indexes the same list given to setPicker, so the stored id and
						// the shown label come from the same ParamBean. For example, picking the
						// third row stores get(2).getParamId() and shows get(2).getName().
						releasetype = options1Items.get(options1).getParamId();
						tv_release_live_category.setText(options1Items.get(
								options1).getName());
					}
				})
				.setDividerColor(Color.GRAY)
				.setTextColorCenter(Color.GRAY)
				.setContentTextSize(18).build();
		optionsPickerView.setPicker(options1Items);
		optionsPickerView.show();
	}

	@OnClick(R.id.iv_release_live_cover)
	void getCover() {
		PhotoPicker
				.init(new GlideImageLoader(),
						null);
		// Single selection with a camera entry and a three-column grid. The picked path comes back
		// through onActivityResult.
		Load pick = PhotoPicker.load().showCamera(true).gridColumns(3);
		pick.single().start(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 201 with RESULT_OK is handled, so a cancelled pick keeps the previous
		// cover. The first path of select_result is both shown with Glide and stored as the cover.
		if (requestCode == 201 && resultCode == RESULT_OK) {
			ArrayList<String> mSelectPath = data
					.getStringArrayListExtra("select_result");
			Glide.with(getActivity()).load(mSelectPath.get(0)).into(iv_release_live_cover);
			imageUrl = mSelectPath.get(0);
		}
	}
}
