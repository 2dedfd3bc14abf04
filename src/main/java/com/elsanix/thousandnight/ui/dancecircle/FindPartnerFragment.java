/*
 * Shows a paged, vertical list of dance-partner posts that the user can narrow with four drop-down
 * filters: region, dance type, sex and level. setControlBasis builds the list adapter, the
 * FoundDanceP presenter, RegionP and four pop-up windows. prepareData then asks for the first page
 * and builds the filter options; the region options arrive later through setRegion. The presenter
 * reads its query through the getter callbacks (page, page size, address, sex, profession, level)
 * and returns rows through setResultx or addResultx. Every filter pick and every pull-to-refresh
 * resets page to 0 and requests again, so the filter fields and page are the state shared between
 * user input and the presenter.
 */
package com.elsanix.thousandnight.ui.dancecircle;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.CostumemadeListBean;
import com.elsanix.thousandnight.beans.DanceHallBean;
import com.elsanix.thousandnight.beans.DanceHallLists;
import com.elsanix.thousandnight.beans.FindPartnerBean;
import com.elsanix.thousandnight.beans.IdAndNameBean;
import com.elsanix.thousandnight.beans.Region.ProvinceBean;
import com.elsanix.thousandnight.beans.TearchBean;
import com.elsanix.thousandnight.ui.BaseFragment;
import com.elsanix.thousandnight.ui.findpartner.DancePartnerdetailsActivity;
import com.elsanix.thousandnight.ui.findpartner.FindPartnerAdapter;
import com.elsanix.thousandnight.ui.findpartner.ReleasePartnerActivity;
import com.elsanix.thousandnight.ui.found.dance.FoundDanceP;
import com.elsanix.thousandnight.ui.publicp.RegionP;
import com.elsanix.thousandnight.utils.PageFailure;
import com.elsanix.thousandnight.views.SpinerAdapter;
import com.elsanix.thousandnight.views.SpinerPopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 找舞伴列表，可按地区、舞种、性别和水平筛选
 */
public class FindPartnerFragment extends BaseFragment implements XRecyclerView.LoadingListener, FoundDanceP.FoundDanceFace,RegionP.Face {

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
    @BindView(R.id.rl_shuiping)
    RelativeLayout rl_shuiping;
    @BindView(R.id.tv_shuiping)
    TextView tv_shuiping;
    @BindView(R.id.iv_publish)
    ImageView iv_publish;

    /**
     * Zero-based page index that the presenter reads through getPageNo. Refresh and every filter
     * change reset it to 0, each load-more raises it by one, and setFailure may step it back.
     */
    private int page = 0;
    /**
     * Filter values sent with each request start as empty strings, the same value the 全部 option
     * gives. address holds the region's display name, while sex, danceName and level hold the
     * chosen option's id; for example, picking 女 sets sex to "1".
     */
    private String address = "";
    private String sex = "";
    private String danceName = "";
    private String level = "";

    /**
     * Each filter has one pop-up, created once in setControlBasis. A pop-up gets its adapter only
     * when the matching option list is built.
     */
    private SpinerPopWindow onePopWindow;
    private SpinerPopWindow twoPopWindow;
    private SpinerPopWindow threePopWindow;
    private SpinerPopWindow shuiPingPopWindow;

    /**
     * Adapters over the option lists. oneAdapter exists only after setRegion has received the
     * region list.
     */
    private SpinerAdapter oneAdapter;
    private SpinerAdapter twoAdapter;
    private SpinerAdapter threeAdapter;
    private SpinerAdapter shuiPingAdapter;

    private FoundDanceP foundDanceP;
    private RegionP regionP;

    /**
     * Row adapter for the partner list. setResultx replaces its rows and addResultx appends to
     * them.
     */
    private FindPartnerAdapter<DanceHallLists> foundDanceAdapter;
    /**
     * Position 0 of each option list is 全部 with an empty id, so a clicked pop-up position indexes
     * straight into these lists.
     */
    private List<IdAndNameBean> cityList;
    private List<IdAndNameBean> danceList;
    private List<IdAndNameBean> sexList;
    private List<IdAndNameBean> shuiPingList;
    /**
     * Passed unchanged to every positionList call; nothing in this class changes it.
     */
    private int listType = 1;

    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_find_partner, container, false);
    }

    @Override
    protected void setControlBasis() {

        // The list adapter is ready before the presenter is created, so result callbacks always
        // find foundDanceAdapter set.
        initAdapter();
        foundDanceP = new FoundDanceP(this, getActivity());
        onePopWindow = new SpinerPopWindow(getActivity());
        twoPopWindow = new SpinerPopWindow(getActivity());
        threePopWindow = new SpinerPopWindow(getActivity());
        shuiPingPopWindow = new SpinerPopWindow(getActivity());
        // RegionP hands its result to setRegion, which fills the region pop-up.
        regionP = new RegionP(this,getActivity());
    }
    @OnClick(R.id.iv_publish)
    void releasePartner(){
        startActivity(new Intent(getActivity(), ReleasePartnerActivity.class));
    }

    @Override
    protected void prepareData() {
        // When application.getC() is empty, no request is made and no option list or pop-up
        // adapter is built.
        if (TextUtils.isEmpty(application.getC())) {
            return;
        }
        // Loads page 0 with the initial, empty filter values before any option list exists.
        foundDanceP.positionList(listType);
        // 数据赋值
        getCityData();
        getDanceData();
        getSexData();
        getShuiPingData();
    }

    /**
     * 设置适配器
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_found_dance.setLayoutManager(linearLayoutManager);
        foundDanceAdapter = new FindPartnerAdapter<DanceHallLists>();
        foundDanceAdapter.setActivity(getActivity());
        xrv_found_dance.setAdapter(foundDanceAdapter);
        xrv_found_dance.setLoadingListener(this);

        // Opens the details screen for the tapped row, passing its id; position indexes the
        // adapter's current list.
        foundDanceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), DancePartnerdetailsActivity.class);
                intent.putExtra("id", foundDanceAdapter.getList().get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Returns nothing; the regions come back through setRegion.
     */
    private void getCityData() {
       regionP.getRegion();
    }

    private void getDanceData() {
        getDanceNameData();
    }

    /**
     * The id, not the label, is what sexClick stores in sex; position 0 is passed with the list to
     * refreshData.
     */
    private void getSexData() {
        sexList = new ArrayList<>();
        IdAndNameBean ib = new IdAndNameBean();
        ib.setId("");
        ib.setName("全部");
        sexList.add(ib);
        ib = new IdAndNameBean();
        ib.setId("0");
        ib.setName("男");
        sexList.add(ib);
        ib = new IdAndNameBean();
        ib.setId("1");
        ib.setName("女");
        sexList.add(ib);
        threeAdapter = new SpinerAdapter(getActivity(), sexList);
        threeAdapter.refreshData(sexList, 0);
        threePopWindow.setAdatper(threeAdapter);
    }

    /**
     * Level options follow the sex pattern: 全部 gives an empty id, and otherwise ShuipingClick
     * stores "0" or "1" in level.
     */
    private void getShuiPingData(){
        shuiPingList = new ArrayList<>();
        IdAndNameBean ib = new IdAndNameBean();
        ib.setId("");
        ib.setName("全部");
        shuiPingList.add(ib);
        ib = new IdAndNameBean();
        ib.setId("0");
        ib.setName("专业");
        shuiPingList.add(ib);
        ib = new IdAndNameBean();
        ib.setId("1");
        ib.setName("业余");
        shuiPingList.add(ib);
        shuiPingAdapter = new SpinerAdapter(getActivity(), shuiPingList);
        shuiPingAdapter.refreshData(shuiPingList, 0);
        shuiPingPopWindow.setAdatper(shuiPingAdapter);
    }

    /**
     * 舞种
     */
    private void getDanceNameData() {
        // The selected dance type's id ("" or "1" to "3") ends up in danceName, which goes out
        // through getProfession.
        danceList = new ArrayList<>();

        IdAndNameBean ib = new IdAndNameBean();
        ib.setName("全部");
        ib.setId("");
        danceList.add(ib);
        ib = new IdAndNameBean();
        ib.setName("拉丁舞");
        ib.setId("1");
        danceList.add(ib);
        ib = new IdAndNameBean();
        ib.setName("摩登舞");
        ib.setId("2");
        danceList.add(ib);
        ib = new IdAndNameBean();
        ib.setName("十项");
        ib.setId("3");
        danceList.add(ib);

        twoAdapter = new SpinerAdapter(getActivity(), danceList);
        twoAdapter.refreshData(danceList, 0);
        twoPopWindow.setAdatper(twoAdapter);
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
    @OnClick(R.id.rl_shuiping)
    void shuiPing(){
        showShuiPing();
    }

    /**
     * 地址选择
     */
    private void showCity() {
        // The pop-up is sized to the bar's width and shown below that bar. Its item listener is
        // attached again each time it opens.
        onePopWindow.setWidth(rl_found_dance_1.getWidth());
        onePopWindow.showAsDropDown(rl_found_dance_1);
        onePopWindow.setItemListener(cityClick);
    }

    private void showDance() {
        // Same pattern as showCity, for the dance-type bar.
        twoPopWindow.setWidth(rl_found_dance_3.getWidth());
        twoPopWindow.showAsDropDown(rl_found_dance_3);
        twoPopWindow.setItemListener(danceClick);
    }

    private void showSex() {
        // Same pattern as showCity, for the sex bar.
        threePopWindow.setWidth(rl_found_dance_4.getWidth());
        threePopWindow.showAsDropDown(rl_found_dance_4);
        threePopWindow.setItemListener(sexClick);
    }

    private void showShuiPing(){
        // Same pattern as showCity, for the level bar.
        shuiPingPopWindow.setWidth(rl_shuiping.getWidth());
        shuiPingPopWindow.showAsDropDown(rl_shuiping);
        shuiPingPopWindow.setItemListener(ShuipingClick);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 0 and keeps the current filters.
        page = 0;
        foundDanceP.positionList(listType);
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request so that getPageNo reports the page being asked for;
        // setFailure can step it back if the request fails.
        page++;
        foundDanceP.positionList(listType);
    }

    @Override
    public int getPageNo() {
        return page;
    }

    @Override
    public void setFailure() {
        // PageFailure.windBack, given the list view, the current page and 0, returns the page
        // index to keep.
        page = PageFailure.windBack(xrv_found_dance, page, 0);
    }

    @Override
    public String getPageSize() {
        // Each request asks for 10 rows.
        return "10";
    }

    @Override
    public String getLongitude() {
        // Fields returned as "" are query parts this screen never filters on.
        return "";
    }

    @Override
    public String getLatitude() {
        return "";
    }

    @Override
    public String getProvinceId() {
        return "";
    }

    @Override
    public String getDanceFirst() {
        return "";
    }

    @Override
    public String getDancePartenerType() {
        return "";
    }

    @Override
    public String getAddress() {
        // address stores the label, so the 全部 label is turned back into an empty value here; any
        // other region is sent by its name.
        return address.equals("全部") ? "" : address;
    }

    @Override
    public String getSex() {
        return sex;
    }

    @Override
    public String getProfession() {
        return danceName;
    }

    @Override
    public String getLevel() {
        return level;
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
     * Left empty because this screen uses only the FindPartnerBean overloads of these callbacks.
     */
    @Override
    public void setResult(ArrayList<DanceHallBean> result) {

    }


    @Override
    public void setResultx(FindPartnerBean result) {
        // A null result is ignored.
        if (result == null) {
            return;
        }
        ArrayList<DanceHallLists>danceHallList =  result.getDanceHallList();
        // Replaces all rows with the returned page, then ends the refresh indicator.
        foundDanceAdapter.setList(danceHallList);
        xrv_found_dance.refreshComplete();
    }

    @Override
    public void setResultx(CostumemadeListBean result) {

    }

    @Override
    public void setResultx(TearchBean bean) {

    }

    @Override
    public void addResult(ArrayList<DanceHallBean> result) {

    }

    @Override
    public void addResultx(FindPartnerBean result) {
        // Appends the next page after the rows already shown, then ends the load-more indicator.
        ArrayList<DanceHallLists>danceHallList =  result.getDanceHallList();
        foundDanceAdapter.addList(danceHallList);
        xrv_found_dance.loadMoreComplete();
    }

    @Override
    public void addResultx(CostumemadeListBean result) {

    }

    @Override
    public void addResultx(TearchBean bean) {

    }

    @Override
    public void setRegion(ArrayList<ProvinceBean> result) {
        // Builds the region options with 全部 first and then one entry per province, in the order
        // received; for example, three provinces give four options.
        if (result == null)
            return;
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

    /**
     * Saves the region's name, not its id, in address, then reloads from page 0 with all current
     * filters.
     */
    private SpinerAdapter.SOnItemSelectListener cityClick = new SpinerAdapter.SOnItemSelectListener() {
        @Override
        public void onItemClick(int position) {
            onePopWindow.dismiss();
            tv_found_dance_1.setText(cityList.get(position).getName());
            address = cityList.get(position).getName();
            page = 0;
            foundDanceP.positionList(listType);
        }
    };

    /**
     * Saves the dance type's id in danceName (for example, 摩登舞 gives "2"), then reloads from page
     * 0.
     */
    private SpinerAdapter.SOnItemSelectListener danceClick = new SpinerAdapter.SOnItemSelectListener() {
        @Override
        public void onItemClick(int position) {
            twoPopWindow.dismiss();
            tv_found_dance_3.setText(danceList.get(position).getName());
            danceName = danceList.get(position).getId();
            page = 0;
            foundDanceP.positionList(listType);
        }
    };

    /**
     * Saves the sex id ("" for all, "0" or "1") in sex, then reloads from page 0.
     */
    private SpinerAdapter.SOnItemSelectListener sexClick = new SpinerAdapter.SOnItemSelectListener() {
        @Override
        public void onItemClick(int position) {
            threePopWindow.dismiss();
            tv_found_dance_4.setText(sexList.get(position).getName());
            sex = sexList.get(position).getId();
            page = 0;
            foundDanceP.positionList(listType);
        }
    };
    /**
     * Saves the level id in level, then reloads from page 0.
     */
    private SpinerAdapter.SOnItemSelectListener ShuipingClick = new SpinerAdapter.SOnItemSelectListener() {
        @Override
        public void onItemClick(int position) {
            shuiPingPopWindow.dismiss();
            tv_shuiping.setText(shuiPingList.get(position).getName());
            level = shuiPingList.get(position).getId();
            page = 0;
            foundDanceP.positionList(listType);
        }
    };


}
