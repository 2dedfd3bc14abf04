/*
 * Shows a paged list of dance-partner entries that four drop-down filters narrow: region, dance
 * type, sex and level. The activity passes itself to FoundDanceP as its FoundDanceFace. Its
 * getters give the current page and filter values, and its setResultx and addResultx methods take
 * the FindPartnerBean responses, either replacing the list or appending to it. Picking a filter
 * item stores that item's value in a field, resets page to 0 and reloads. The sex, dance and level
 * options are fixed lists built in code. The region options arrive through RegionP.setRegion.
 */
package com.elsanix.thousandnight.ui.findpartner;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.View;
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
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.found.dance.FoundDanceP;
import com.elsanix.thousandnight.ui.publicp.RegionP;
import com.elsanix.thousandnight.utils.PageFailure;
import com.elsanix.thousandnight.views.SpinerAdapter;
import com.elsanix.thousandnight.views.SpinerPopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 找舞伴
 */
public class FindPartnerActivity extends BaseUI implements XRecyclerView.LoadingListener, FoundDanceP.FoundDanceFace,
        RegionP.Face {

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
     * Sends the list requests; every reload in this class goes through positionList(listType).
     */
    private FoundDanceP foundDanceP;
    private FindPartnerAdapter<DanceHallLists> foundDanceAdapter;

    private SpinerAdapter oneAdapter;
    private SpinerAdapter twoAdapter;

    private SpinerAdapter shuiPingAdapter;


    private SpinerPopWindow onePopWindow;
    private SpinerPopWindow twoPopWindow;
    private SpinerPopWindow threePopWindow;
    private SpinerPopWindow shuiPingPopWindow;

    private SpinerAdapter threeAdapter;
    private RegionP regionP;
    /**
     * Zero-based page index. Refresh and every filter change reset it to 0, load-more adds one,
     * and setFailure replaces it.
     */
    private int page = 0;
    /**
     * Region name from the city filter, not an id. getAddress turns the 全部 entry into an empty
     * string.
     */
    private String address = "";
    /**
     * sex, danceName and level hold the chosen item's id. The 全部 entries have id "", so an empty
     * string means that filter is not applied.
     */
    private String sex = "";
    private String danceName = "";
    private String level = "";

    private List<IdAndNameBean> cityList;

    private List<IdAndNameBean> danceList;

    private List<IdAndNameBean> sexList;

    private List<IdAndNameBean> shuiPingList;

    /**
     * Passed unchanged to every positionList call; nothing in this class changes it from 1.
     */
    private int listType=1;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_find_partner;
    }

    @Override
    protected void setControlBasis() {
        setTitle("找舞伴");
        initAdapter();
        // The four pop-ups are created here without adapters. Sex, dance and level get theirs in
        // prepareData, and the region pop-up gets its adapter only when setRegion runs.
        foundDanceP = new FoundDanceP(this, getActivity());
        onePopWindow = new SpinerPopWindow(getActivity());
        twoPopWindow = new SpinerPopWindow(getActivity());
        threePopWindow = new SpinerPopWindow(getActivity());
        shuiPingPopWindow = new SpinerPopWindow(getActivity());
        regionP = new RegionP(this, getActivity());
    }

    @OnClick(R.id.iv_publish)
    void releasePartner() {
        startActivity(new Intent(this, ReleasePartnerActivity.class));
    }

    @Override
    protected void prepareData() {
        // With no value from application.getC(), the list is not requested and no filter options
        // are built.
        if(TextUtils.isEmpty(application.getC())){
            return;
        }
        // The first request, sent while page is still 0 and every filter is empty.
        foundDanceP.positionList(listType);
        getCityData();
        getDanceData();
        getSexData();
        getShuiPingData();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        xrv_found_dance.setLayoutManager(linearLayoutManager);
        foundDanceAdapter = new FindPartnerAdapter<>();
        foundDanceAdapter.setActivity(getActivity());
        xrv_found_dance.setAdapter(foundDanceAdapter);
        xrv_found_dance.setLoadingListener(this);
        foundDanceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(getActivity(),DancePartnerdetailsActivity.class);
                // position indexes the adapter's current list, so the id comes from the row that
                // was tapped.
                intent.putExtra("id",foundDanceAdapter.getList().get(position).getId());
                startActivity(intent);
            }
        });
    }


    private void getCityData() {
        regionP.getRegion();
    }

    private void getDanceData() {
        getDanceNameData();
    }

    private void getSexData() {
        // Rebuilt on each call. Index 0 is 全部 with id "", which clears the filter; the other two
        // entries send ids "0" and "1".
        sexList = new ArrayList<>();

        IdAndNameBean ib =new IdAndNameBean();
        ib.setId("");
        ib.setName("全部");
        sexList.add(ib);

        ib =new IdAndNameBean();
        ib.setId("0");
        ib.setName("男");
        sexList.add(ib);

        ib =new IdAndNameBean();
        ib.setId("1");
        ib.setName("女");
        sexList.add(ib);
        threeAdapter = new SpinerAdapter(getActivity(), sexList);
        threeAdapter.refreshData(sexList, 0);
        threePopWindow.setAdatper(threeAdapter);
    }

    private void getShuiPingData() {
        // Same layout as the sex list: 全部 with id "" first, then ids "0" and "1".
        shuiPingList = new ArrayList<>();

        IdAndNameBean ib =new IdAndNameBean();
        ib.setId("");
        ib.setName("全部");
        shuiPingList.add(ib);

        ib =new IdAndNameBean();
        ib.setId("0");
        ib.setName("专业");
        shuiPingList.add(ib);

        ib =new IdAndNameBean();
        ib.setId("1");
        ib.setName("业余");
        shuiPingList.add(ib);
        shuiPingAdapter=new SpinerAdapter(getActivity(),shuiPingList);
        shuiPingAdapter.refreshData(shuiPingList,0);
        shuiPingPopWindow.setAdatper(shuiPingAdapter);
    }

    private void getDanceNameData() {
        // Dance types carry ids "1" to "3" after 全部 (""). The chosen id is what getProfession
        // returns.
        danceList = new ArrayList<>();
        IdAndNameBean ib =new IdAndNameBean();
        ib.setName("全部");
        ib.setId("");
        danceList.add(ib);

        ib =new IdAndNameBean();
        ib.setName("拉丁舞");
        ib.setId("1");
        danceList.add(ib);

        ib =new IdAndNameBean();
        ib.setName("摩登舞");
        ib.setId("2");
        danceList.add(ib);

        ib =new IdAndNameBean();
        ib.setName("十项");
        ib.setId("3");
        danceList.add(ib);

        twoAdapter=new SpinerAdapter(getActivity(),danceList);
        twoAdapter.refreshData(danceList,0);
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
    void shuiPing() {
        showShuiPing();
    }

    /**
     * Unlike the other three listeners, this one stores the item's name rather than its id.
     * Picking 全部 therefore stores the text 全部, and getAddress maps it back to empty.
     */
    private SpinerAdapter.SOnItemSelectListener cityClick = new SpinerAdapter.SOnItemSelectListener() {
        @Override
        public void onItemClick(int pos) {
            onePopWindow.dismiss();
            tv_found_dance_1.setText(cityList.get(pos).getName());
            address = cityList.get(pos).getName();
            // Restarts from the first page, so the request under the new filter does not carry on
            // from the old page number.
            page=0;
            foundDanceP.positionList(listType);
        }
    };

    private SpinerAdapter.SOnItemSelectListener danceClick = new SpinerAdapter.SOnItemSelectListener() {
        @Override
        public void onItemClick(int pos) {
            twoPopWindow.dismiss();
            tv_found_dance_3.setText(danceList.get(pos).getName());
            // Stores the id, e.g. picking 摩登舞 sets danceName to "2".
            danceName = danceList.get(pos).getId();
            page=0;
            foundDanceP.positionList(listType);
        }
    };

    private SpinerAdapter.SOnItemSelectListener sexClick = new SpinerAdapter.SOnItemSelectListener() {
        @Override
        public void onItemClick(int pos) {
            threePopWindow.dismiss();
            tv_found_dance_4.setText(sexList.get(pos).getName());
            sex = sexList.get(pos).getId();
            page=0;
            foundDanceP.positionList(listType);
        }
    };

    private SpinerAdapter.SOnItemSelectListener ShuipingClick = new SpinerAdapter.SOnItemSelectListener() {
        @Override
        public void onItemClick(int pos) {
            shuiPingPopWindow.dismiss();
            tv_shuiping.setText(shuiPingList.get(pos).getName());
            level = shuiPingList.get(pos).getId();
            page=0;
            foundDanceP.positionList(listType);
        }
    };

    private void showCity() {
        // The pop-up is sized to the filter row it drops from. Its item listener is attached again
        // on each show.
        onePopWindow.setWidth(rl_found_dance_1.getWidth());
        onePopWindow.showAsDropDown(rl_found_dance_1);
        onePopWindow.setItemListener(cityClick);
    }

    private void showDance() {
        twoPopWindow.setWidth(rl_found_dance_3.getWidth());
        twoPopWindow.showAsDropDown(rl_found_dance_3);
        twoPopWindow.setItemListener(danceClick);
    }

    private void showSex() {
        threePopWindow.setWidth(rl_found_dance_4.getWidth());
        threePopWindow.showAsDropDown(rl_found_dance_4);
        threePopWindow.setItemListener(sexClick);
    }

    private void showShuiPing() {
        shuiPingPopWindow.setWidth(rl_shuiping.getWidth());
        shuiPingPopWindow.showAsDropDown(rl_shuiping);
        shuiPingPopWindow.setItemListener(ShuipingClick);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh always asks for page 0 again, keeping the current filters.
        page = 0;
        foundDanceP.positionList(listType);
    }

    @Override
    public void onLoadMore() {
        // Increments before requesting, e.g. page 2 becomes 3 and the fourth page is requested.
        // setFailure adjusts it if that request fails.
        page++;
        foundDanceP.positionList(listType);
    }

    @Override
    public int getPageNo() {
        return page;
    }

    @Override
    public void setFailure() {
        // After a failed request, page becomes whatever PageFailure.windBack returns, given the
        // list view, the current page and 0.
        page = PageFailure.windBack(xrv_found_dance, page, 0);
    }

    @Override
    public String getPageSize() {
        // Ten rows per page, returned as text.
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
        // The 全部 choice becomes an empty address, so choosing all regions sends none.
        return address.equals("全部")?"":address;
    }

    @Override
    public String getSex() {
        return sex;
    }

    @Override
    public String getProfession() {
        // Returns the dance-type id chosen in the dance filter.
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

    @Override
    public void setResult(ArrayList<DanceHallBean> result) {

    }

    @Override
    public void setResultx(FindPartnerBean result) {
        if (result == null)
            return;
        // Replaces the whole list with this response and ends the refresh state. A null result
        // returns before refreshComplete.
        ArrayList<DanceHallLists> danceHallList = result.getDanceHallList();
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
        // Appends the next page's entries to the existing list and ends the load-more state.
        ArrayList<DanceHallLists> danceHallList = result.getDanceHallList();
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
        // A null result keeps any earlier region options.
        if(result==null){
            return;
        }
        // 全部 with id "" comes first, then one entry per province in the order received, each with
        // id from getId and name from getRegionName.
        cityList = new ArrayList<>();
        IdAndNameBean ib =new IdAndNameBean();
        ib.setName("全部");
        ib.setId("");
        cityList.add(ib);

        for(final ProvinceBean p:result){
            IdAndNameBean i=new IdAndNameBean();
            i.setId(p.getId());
            i.setName(p.getRegionName());
            cityList.add(i);
        }
        oneAdapter = new SpinerAdapter(getActivity(), cityList);
        oneAdapter.refreshData(cityList, 0);
        onePopWindow.setAdatper(oneAdapter);
    }

}
