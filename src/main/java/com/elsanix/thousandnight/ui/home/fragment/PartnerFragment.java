/*
 * Shows a paged, vertically scrolling list of dance halls with three drop-down filters (region,
 * dance type, partner sex), and opens a hall's detail screen on tap. The FoundDanceP presenter
 * reads every query value back through this fragment's getters, so fields such as page,
 * provinceId, dancesFirst and dancePartnerType must be set before positionList() is called.
 * Results come back through setResult, which replaces the list, or addResult, which appends to it.
 * RegionP and GetClassP fill the region and dance-type menus asynchronously, while the sex menu is
 * built locally.
 */
package com.elsanix.thousandnight.ui.home.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.FoundDanceAdapter;
import com.elsanix.thousandnight.beans.ClassBean;
import com.elsanix.thousandnight.beans.CostumemadeListBean;
import com.elsanix.thousandnight.beans.DanceHallBean;
import com.elsanix.thousandnight.beans.FindPartnerBean;
import com.elsanix.thousandnight.beans.IdAndNameBean;
import com.elsanix.thousandnight.beans.ParamBean;
import com.elsanix.thousandnight.beans.Region.ProvinceBean;
import com.elsanix.thousandnight.beans.TearchBean;
import com.elsanix.thousandnight.ui.BaseFragment;
import com.elsanix.thousandnight.ui.GetClassP;
import com.elsanix.thousandnight.ui.found.dance.DanceDetialUI;
import com.elsanix.thousandnight.ui.found.dance.FoundDanceP;
import com.elsanix.thousandnight.ui.publicp.RegionP;
import com.elsanix.thousandnight.utils.PageFailure;
import com.elsanix.thousandnight.views.SpinerAdapter;
import com.elsanix.thousandnight.views.SpinerPopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter callbacks (FoundDanceFace, GetClassP.Face, RegionP.Face) are the only way results
 * reach this fragment, and the getters double as the request parameters.
 */
public class PartnerFragment extends BaseFragment implements XRecyclerView.LoadingListener, FoundDanceP.FoundDanceFace,
        GetClassP.Face, RegionP.Face {


    @BindView(R.id.xrv_found_dance)
    XRecyclerView xrv_found_dance;


    @BindView(R.id.rl_found_dance_1)
    RelativeLayout rl_found_dance_1;
    @BindView(R.id.tv_found_dance_1)
    TextView tv_found_dance_1;

    @BindView(R.id.rl_found_dance_3)
    RelativeLayout rl_found_dance_3;
    @BindView(R.id.tv_found_dance_3)
    TextView tv_found_dance_3;

    @BindView(R.id.rl_found_dance_4)
    RelativeLayout rl_found_dance_4;
    @BindView(R.id.tv_found_dance_4)
    TextView tv_found_dance_4;


    /**
     * Holds the rows shown in xrv_found_dance; item clicks index straight into its list.
     */
    private FoundDanceAdapter<DanceHallBean> foundDanceAdapter;

    /**
     * Each window is paired by number with oneAdapter/twoAdapter/threeAdapter and with
     * tv_found_dance_1/3/4 respectively.
     */
    private SpinerPopWindow onePopWindow, twoPopWindow, threePopWindow;//三个下拉pw

    private SpinerAdapter oneAdapter, twoAdapter, threeAdapter;//适配器

    private FoundDanceP foundDanceP;
    private GetClassP getClassP;
    private RegionP regionP = null;


    /**
     * 1-based page number that getPageNo hands to the presenter; refresh and every filter change
     * reset it to 1.
     */
    private int page = 1;

    /**
     * Each list starts with a "全部" entry whose id is "", and menu positions index directly into
     * these lists.
     */
    private List<IdAndNameBean> cityList, danceList, sexList;

    /**
     * Filter ids sent with the query; "" (the default, and the "全部" choice) leaves that filter
     * unset.
     */
    private String dancesFirst = "";
    private String dancePartnerType = "";
    private String longitude = "";//经度
    private String latitude = "";//纬度
    private String provinceId = "";

    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.ui_home_partner, container, false);
    }

    @Override
    protected void setControlBasis() {
        // initAdapter touches xrv_found_dance, so the bound views must exist before this runs.
        initAdapter();
        foundDanceP = new FoundDanceP(this, getActivity());
        onePopWindow = new SpinerPopWindow(getActivity());
        twoPopWindow = new SpinerPopWindow(getActivity());
        threePopWindow = new SpinerPopWindow(getActivity());
        getClassP = new GetClassP(this, getActivity());
        // The pop windows must be created before prepareData, because getSexData and the region
        // and class callbacks attach adapters to them.
        regionP = new RegionP(this, getActivity());
    }

    @Override
    protected void prepareData() {
        // Nothing is loaded while application.getC() is empty; in that case the list and all three
        // menus stay unfilled.
        if (TextUtils.isEmpty(application.getC())) {
        } else {
            foundDanceP.positionList();//获取列表
            getCityData();
            getDanceData();
            getSexData();
        }

    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_found_dance.setLayoutManager(linearLayoutManager);
        foundDanceAdapter = new FoundDanceAdapter<>();
        foundDanceAdapter.setActivity(getActivity());
        xrv_found_dance.setAdapter(foundDanceAdapter);
        xrv_found_dance.setLoadingListener(this);
        // The clicked position indexes the adapter's current list, and that hall's id is passed to
        // DanceDetialUI as the "danceHallId" extra.
        foundDanceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), DanceDetialUI.class);
                intent.putExtra("danceHallId", foundDanceAdapter.getList().get(position).getDanceHallId());
                startActivity(intent);
            }
        });
    }

    /**
     * 获取城市数据
     */
    private void getCityData() {
        regionP.getRegion();
    }

    /**
     * 获取舞种列表
     */
    private void getDanceData() {
        getClassP.classifyList("5");//获取舞种信息
    }

    /**
     * 获取性别数据
     */
    private void getSexData() {
        // Built in place, so unlike the other two menus it is ready as soon as prepareData runs;
        // ids "", "1", "2", "3" follow the four labels in order.
        sexList = new ArrayList<>();
        IdAndNameBean ib = new IdAndNameBean();
        ib.setId("");
        ib.setName("全部");
        sexList.add(ib);
        ib = new IdAndNameBean();
        ib.setId("1");
        ib.setName("男");
        sexList.add(ib);
        ib = new IdAndNameBean();
        ib.setId("2");
        ib.setName("女");
        sexList.add(ib);
        ib = new IdAndNameBean();
        ib.setId("3");
        ib.setName("皆可");
        sexList.add(ib);
        threeAdapter = new SpinerAdapter(getActivity(), sexList);
        threeAdapter.refreshData(sexList, 0);
        threePopWindow.setAdatper(threeAdapter);
    }


    @OnClick(R.id.rl_found_dance_1)
    void danceOneClick() {
        showCity();
    }

    @OnClick(R.id.rl_found_dance_3)
    void danceTwoClick() {
        showDance();
    }

    @OnClick(R.id.rl_found_dance_4)
    void danceThreeClick() {
        showSex();
    }

    /**
     * 显示城市
     */
    private void showCity() {
        // Matching the header row's width makes the drop-down line up with the tapped filter cell.
        onePopWindow.setWidth(rl_found_dance_1.getWidth());
        onePopWindow.showAsDropDown(rl_found_dance_1);
        // The listener is attached on every show; the menu is empty until its data has been
        // delivered.
        onePopWindow.setItemListener(cityClick);
    }

    /**
     * 显示舞种
     */
    private void showDance() {
        twoPopWindow.setWidth(rl_found_dance_3.getWidth());
        twoPopWindow.showAsDropDown(rl_found_dance_3);
        twoPopWindow.setItemListener(danceClick);
    }

    /**
     * 显示性别
     */
    private void showSex() {
        threePopWindow.setWidth(rl_found_dance_4.getWidth());
        threePopWindow.showAsDropDown(rl_found_dance_4);
        threePopWindow.setItemListener(sexClick);
    }


    @Override
    public void onRefresh() {
        // Restarting at page 1 lets the first page's result replace the list rather than extend
        // it.
        page = 1;
        foundDanceP.positionList();
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request, so getPageNo already reports the next page when the
        // presenter reads it.
        page++;
        foundDanceP.positionList();
    }

    @Override
    public int getPageNo() {
        return page;
    }

    @Override
    public void setFailure() {
        // page takes whatever PageFailure.windBack returns, with 1 passed as the floor value, so a
        // failed load-more does not leave the counter ahead of the data shown.
        page = PageFailure.windBack(xrv_found_dance, page, 1);
    }

    @Override
    public String getPageSize() {
        // Fixed page size of 10 rows per request.
        return "10";
    }

    @Override
    public String getLongitude() {
        return "";
    }

    @Override
    public String getLatitude() {
        return "";
    }

    @Override
    public String getProvinceId() {
        return provinceId;
    }

    @Override
    public String getDanceFirst() {
        return dancesFirst;
    }

    @Override
    public String getDancePartenerType() {
        return dancePartnerType;
    }

    @Override
    public String getAddress() {
        return "";
    }

    @Override
    public String getSex() {
        return "";
    }

    @Override
    public String getProfession() {
        return "";
    }

    @Override
    public String getLevel() {
        return "";
    }

    @Override
    public String getRentMode() {
        return "";
    }

    @Override
    public String getCostumeSort() {
        return "";
    }

    @Override
    public String getCostumePrice() {
        return "";
    }

    @Override
    public String getDelivery() {
        return "";
    }

    /**
     * Replaces the whole list and ends the pull-to-refresh animation.
     */
    @Override
    public void setResult(ArrayList<DanceHallBean> result) {
        foundDanceAdapter.setList(result);
        xrv_found_dance.refreshComplete();
    }

    @Override
    public void setResultx(FindPartnerBean result) {

    }

    @Override
    public void setResultx(CostumemadeListBean result) {

    }

    @Override
    public void setResultx(TearchBean bean) {

    }

    /**
     * Appends a page and ends the load-more footer, as the counterpart of setResult.
     */
    @Override
    public void addResult(ArrayList<DanceHallBean> result) {
        foundDanceAdapter.addList(result);
        xrv_found_dance.loadMoreComplete();
    }

    @Override
    public void addResultx(FindPartnerBean result) {

    }

    @Override
    public void addResultx(CostumemadeListBean result) {

    }

    @Override
    public void addResultx(TearchBean bean) {

    }

    @Override
    public void setRegion(ArrayList<ProvinceBean> result) {
        // A "全部" entry goes first, then one entry per province in the given order; with three
        // provinces the menu has four items and position 1 maps to the first province's id.
        cityList = new ArrayList<>();
        IdAndNameBean ib = new IdAndNameBean();
        ib.setName("全部");
        ib.setId("");
        cityList.add(ib);
        for (ProvinceBean p : result) {
            IdAndNameBean i = new IdAndNameBean();
            i.setId(p.getId());
            i.setName(p.getRegionName());
            cityList.add(i);
        }
        oneAdapter = new SpinerAdapter(getActivity(), cityList);
        oneAdapter.refreshData(cityList, 0);
        onePopWindow.setAdatper(oneAdapter);
    }

    @Override
    public void setClassResult(ClassBean result, String type) {
        // Order is "全部", then every recommend entry, then every general entry; with 2 recommend
        // and 3 general items the menu has 6 rows and position 3 is the first general one.
        danceList = new ArrayList<>();
        IdAndNameBean ib = new IdAndNameBean();
        ib.setName("全部");
        ib.setId("");
        danceList.add(ib);
        for (ParamBean pb : result.getRecommend()) {
            ib = new IdAndNameBean();
            ib.setName(pb.getName());
            ib.setId(pb.getParamId());
            danceList.add(ib);
        }
        for (ParamBean pb : result.getGeneral()) {
            ib = new IdAndNameBean();
            ib.setName(pb.getName());
            ib.setId(pb.getParamId());
            danceList.add(ib);
        }
        twoAdapter = new SpinerAdapter(getActivity(), danceList);
        twoAdapter.refreshData(danceList, 0);
        twoPopWindow.setAdatper(twoAdapter);
    }

    private SpinerAdapter.SOnItemSelectListener cityClick = new SpinerAdapter.SOnItemSelectListener() {

        @Override
        public void onItemClick(int pos) {
            // Picking position 0 sets provinceId to "" and clears the region filter; any pick
            // reloads from page 1.
            onePopWindow.dismiss();
            tv_found_dance_1.setText(cityList.get(pos).getName());
            provinceId = cityList.get(pos).getId();
            page = 1;
            foundDanceP.positionList();
        }
    };
    private SpinerAdapter.SOnItemSelectListener danceClick = new SpinerAdapter.SOnItemSelectListener() {

        @Override
        public void onItemClick(int pos) {
            twoPopWindow.dismiss();
            tv_found_dance_3.setText(danceList.get(pos).getName());
            // The chosen dance-type id is what getDanceFirst returns on the next request.
            dancesFirst = danceList.get(pos).getId();
            page = 1;
            foundDanceP.positionList();
        }
    };
    private SpinerAdapter.SOnItemSelectListener sexClick = new SpinerAdapter.SOnItemSelectListener() {

        @Override
        public void onItemClick(int pos) {
            threePopWindow.dismiss();
            tv_found_dance_4.setText(sexList.get(pos).getName());
            // The sex choice reaches the query through getDancePartenerType; getSex always returns
            // "".
            dancePartnerType = sexList.get(pos).getId();
            page = 1;
            foundDanceP.positionList();
        }
    };

}
