/*
 * Lets the user pick a place on a Baidu map and sends its coordinates, address text and province
 * back to the calling screen. The starting coordinates and province name come from the launching
 * intent. The province list is requested from RegionP in prepareData and delivered to setRegion,
 * which reverse-geocodes the start point and fills the province drop-down. Pressing search in the
 * address box forward-geocodes the text within the shown province and moves the marker there. Each
 * finished map movement reverse-geocodes the new centre to refresh the address box, coordinates
 * and province. latitude, longitude, proName and proCode are shared by these callbacks and read by
 * ok() when the user confirms.
 */
package com.elsanix.thousandnight.ui.found.dance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.IdAndNameBean;
import com.elsanix.thousandnight.beans.Region.ProvinceBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.publicp.RegionP;
import com.elsanix.thousandnight.views.SpinerAdapter;
import com.elsanix.thousandnight.views.SpinerPopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 位置选择页面
 */
public class PlaceChoiceUI extends BaseUI implements
		OnGetGeoCoderResultListener, RegionP.Face {

	@BindView(R.id.et_dzSearch)
	EditText dzSearch; // 地址搜索输入框
	@BindView(R.id.lin_address)
	LinearLayout lin_address;// 省份下拉框锚点
	@BindView(R.id.ll_city)
	LinearLayout ll_city;// 切换地址
	@BindView(R.id.tv_city)
	TextView tv_city;// 当前省份
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.back)
	RelativeLayout backBtn;
	@BindView(R.id.ll_right)
	LinearLayout sendBtn;
	@BindView(R.id.tv_right)
	TextView gotoTv;
	@BindView(R.id.bmapView)
	MapView mMapView;

	/**
	 * Province id returned to the caller; it stays null until a province is picked from the list
	 * or matched by name in seachProCode.
	 */
	String proCode;
	// 地址切换
	private SpinerPopWindow mSpinerPopWindow;
	ArrayList<ProvinceBean> proList;
	RegionP regionP;
	private SpinerAdapter sAdapter;
	String proName = "";
	private BaiduMap mBaiduMap;// 是管理地图的对象，通过MapView获得。
	private GeoCoder mSearch = null;
	private LatLng llA;// 地图中心点
	private double longitude = 0;// 经度
	/**
	 * A latitude of 0 means no position yet; ok() will not finish while latitude is not positive.
	 */
	private double latitude = 0;// 纬度

	/**
	 * The MapView needs the activity's lifecycle calls, so onPause, onResume and onDestroy each
	 * forward to it after the superclass call.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		mMapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
	}

	@Override
	protected void back() {
		finish();
	}

	@Override
	protected int getLayout() {
		return R.layout.ui_place_choice;
	}

	@Override
	protected void setControlBasis() {
		setTitle("地址选择");
		rightVisible("确定");
		Bundle bundle = getIntent().getExtras();
		// Without extras the coordinates stay 0 and proName stays empty, so the first reverse
		// geocode in setRegion asks about point (0,0).
		if (bundle != null) {
			longitude = bundle.getDouble("longitude");
			latitude = bundle.getDouble("latitude");
			proName = bundle.getString("proName");
			tv_city.setText(bundle.getString("proName"));
		}

		mSpinerPopWindow = new SpinerPopWindow(getActivity());
		regionP = new RegionP(this, getActivity());
	}

	/**
	 * 点击监听
	 */
	@OnClick(R.id.tv_right)
	void ok() {
		Intent intent = new Intent();
		// Both checks must pass before a result is set; an empty address box or an unresolved
		// position leaves the screen open with a message.
		if (dzSearch.getText().toString().equals("")) {
			makeText("请输入地址!");
			return;
		}
		if (latitude <= 0) {
			makeText("请定位！");
			return;
		}
		intent.putExtra("lat", latitude);
		intent.putExtra("lon", longitude);
		intent.putExtra("addr", dzSearch.getText().toString());
		intent.putExtra("proName", proName);
		intent.putExtra("proCode", proCode);
		// The caller receives result code 200 with the extras lat, lon, addr, proName and proCode.
		setResult(200, intent);
		finish();
	}

	/**
	 * 点击监听
	 */
	@OnClick(R.id.ll_city)
	void city() {
		showProvince();
	}

	/**
	 * 显示选择省市
	 */
	private void showProvince() {
		mSpinerPopWindow.showAsDropDown(lin_address);
		mSpinerPopWindow.setItemListener(provinceClick);
	}

	/**
	 * 省份选择监听
	 */
	private SpinerAdapter.SOnItemSelectListener provinceClick = new SpinerAdapter.SOnItemSelectListener() {
		@Override
		public void onItemClick(int pos) {
			// porcList is built in proList order in setRegion, so the clicked position indexes
			// proList directly.
			proCode = proList.get(pos).getId();
			proName = proList.get(pos).getRegionName();
			tv_city.setText(proName);
			// Clearing the box makes ok() refuse until a new address arrives; the previous
			// coordinates are kept.
			dzSearch.setText("");
			mSpinerPopWindow.dismiss();
		}
	};

	/**
	 * 检索事件处理对象，返回检索结果
	 */
	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		/**
		 * 正向编码
		 */
		if (result == null
				|| result.error != SearchResult.ERRORNO.NO_ERROR) {
			// 抱歉，未能找到结果
			Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
			return;
		}
		// Clearing first keeps a single marker on the map. This handler sets neither latitude nor
		// the address box, so after a search ok() still refuses until a reverse-geocode result
		// sets latitude.
		mBaiduMap.clear();
		mBaiduMap.addOverlay(new MarkerOptions().position(result.getLocation())
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point)));
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result
				.getLocation()));
	}

	/**
	 * 检索事件处理对象，返回检索结果
	 */
	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		/**
		 * 反向编码
		 */
		if (result == null
				|| result.error != SearchResult.ERRORNO.NO_ERROR) {
			// 抱歉，未能找到结果
			Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
			return;
		}
		mBaiduMap.clear();
		mBaiduMap.addOverlay(new MarkerOptions().position(result.getLocation())
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point)));
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result
				.getLocation()));
		// The address and coordinates are taken from the result, and the cursor is placed at the
		// end of the new text.
		dzSearch.setText(result.getAddress());
		latitude = result.getLocation().latitude;
		longitude = result.getLocation().longitude;
		dzSearch.setSelection(dzSearch.getText().toString().length());
		// The name comes from the result; proCode is looked up again from it once the provinces
		// are loaded.
		proName = result.getAddressDetail().province;
		if (proList != null)
			seachProCode();
	}

	@Override
	protected void prepareData() {
		regionP.getRegion();

		mBaiduMap = mMapView.getMap();
		mSearch = GeoCoder.newInstance();
		mSearch.setOnGetGeoCodeResultListener(this);
		dzSearch.setOnEditorActionListener(searchAction);// 监听编辑框输入事件
		MapStatusUpdate msu=MapStatusUpdateFactory.zoomTo(18.0f);//地图缩放级别18
		mBaiduMap.setMapStatus(msu);
		// 地图状态改变监听事件
		mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
			public void onMapStatusChangeStart(MapStatus status) {
			}

			public void onMapStatusChangeStart(MapStatus status, int reason) {
			}

			// 地图状态改变结束监听事件
			public void onMapStatusChangeFinish(MapStatus status) {
				// The status target is the map centre; its coordinates become the chosen point at
				// once, before the reverse geocode answers.
				llA = mBaiduMap.getMapStatus().target;
				longitude = llA.longitude;
				latitude = llA.latitude;
				LatLng ptCenter = new LatLng(latitude, longitude);
				mSearch.reverseGeoCode(new ReverseGeoCodeOption()
						.location(ptCenter).newVersion(0));
			}

			public void onMapStatusChange(MapStatus status) {
			}
		});
	}

	private TextView.OnEditorActionListener searchAction = new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

			// Only the search action is consumed by returning true; other editor actions return
			// false and keep their default handling.
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				// 隐藏软键盘
				((InputMethodManager) dzSearch.getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(getActivity()
								.getCurrentFocus().getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
				String keyWord = dzSearch.getText().toString().trim();
				// Resetting latitude stops ok() from returning the previous point for the new
				// keyword.
				latitude = 0;
				// The displayed province name is passed as the city, limiting the search to that
				// province.
				mSearch.geocode(new GeoCodeOption().city(
						tv_city.getText().toString()).address(keyWord));
				return true;
			}
			return false;
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mMapView.onDestroy();
	}

	@Override
	public void setRegion(ArrayList<ProvinceBean> result) {
		proList = result;
		// Reverse-geocoding the start point fills the address box and province. seachProCode runs
		// now for a proName that came from the intent.
		LatLng ptCenter = new LatLng(latitude, longitude);
		mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter)
				.newVersion(0));
		seachProCode();
		// Each province becomes an id/name pair for the spinner adapter, kept in proList order.
		for (ProvinceBean provinceBean : result) {
			IdAndNameBean idNameBean = new IdAndNameBean();
			idNameBean.setId(provinceBean.getId());
			idNameBean.setName(provinceBean.getRegionName());
			porcList.add(idNameBean);
		}
		sAdapter = new SpinerAdapter(getActivity(), porcList);
		sAdapter.refreshData(porcList, 0);
		mSpinerPopWindow.setAdatper(sAdapter);
	}

	List<IdAndNameBean> porcList = new ArrayList<IdAndNameBean>();

	/**
	 * 根据省份名称查找对应的省份编码
	 */
	void seachProCode() {
		// An empty name leaves proCode and the displayed province unchanged.
		if (TextUtils.isEmpty(proName))
			return;
		// For example, "浙江省" becomes "浙江", which is contained in a list entry named "浙江省". proName
		// is then restored to that full name and its id becomes proCode. The first matching entry
		// wins. With no match, proName stays stripped and proCode keeps its previous value.
		proName = proName.replace("省", "");
		for (ProvinceBean provinceBean : proList) {
			if (provinceBean.getRegionName().contains(proName)) {
				proName = provinceBean.getRegionName();
				proCode = provinceBean.getId();
				tv_city.setText(proName);
				break;
			}
		}
	}

}
