/*
 * Shows the find-partner list a page at a time through FoundDanceP.positionList(), with three
 * drop-down filters. Provinces come from RegionP, dances from GetClassP (type "5"), and the
 * partner choices 男/女/皆可 from a fixed list. Each drop-down is an index 0–2 into windows, options
 * and filters. Picking an entry stores its id in filters and restarts from page 1, and the getters
 * hand those ids to the presenter. Pull-to-refresh sets page to 1 and load-more increments it, and
 * the presenter's callbacks then replace or append the adapter's list. Publishing needs a
 * non-empty application.getC(), and a successful publish returns RESULT_OK, which triggers a
 * refresh.
 */
package com.elsanix.thousandnight.ui.found.dance;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.GetClassP;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.publicp.RegionP;
import com.elsanix.thousandnight.utils.PageFailure;
import com.elsanix.thousandnight.views.SpinerAdapter;
import com.elsanix.thousandnight.views.SpinerPopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 找舞伴: the find-partner posts, filtered by province, dance and wanted partner (each a drop-down
 * whose first entry, 全部, clears it); a post opens its detail, the bottom button publishes one.
 */
public class FoundDanceUI extends BaseUI implements FoundDanceP.FoundDanceFace, GetClassP.Face, RegionP.Face,
        XRecyclerView.LoadingListener {
    /**
     * Request code for RelealseDanceUI, checked in onActivityResult.
     */
    private static final int REQ_RELEASE = 1;
    XRecyclerView xrv_found_dance;
    RelativeLayout rl_found_dance_1;
    TextView tv_found_dance_1;
    RelativeLayout rl_found_dance_3;
    TextView tv_found_dance_3;
    RelativeLayout rl_found_dance_4;
    TextView tv_found_dance_4;
    /**
     * Holds the posts on screen; item clicks index straight into its list.
     */
    FoundDanceAdapter<DanceHallBean> adapter;
    FoundDanceP foundDanceP;
    GetClassP getClassP;
    RegionP regionP;
    /** Province, dance and partner type: the drop-downs, their entries and the picked ids. */
    final SpinerPopWindow[] windows = new SpinerPopWindow[3];
    final List<List<IdAndNameBean>> options = new ArrayList<>();
    /**
     * Picked id for each drop-down, "" until something is picked; read by getProvinceId,
     * getDanceFirst and getDancePartenerType.
     */
    final String[] filters = {"", "", ""};
    /**
     * Starts at 1 because positionList() treats any page up to 1 as the first page.
     */
    int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.ui_found_dance;
    }

    @Override
    protected void setControlBasis() {
        setTitle("找舞伴");
        adapter = new FoundDanceAdapter<>();
        adapter.setActivity(getActivity());
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), DanceDetialUI.class);
                // The click position is used directly as the index into the adapter list, and that
                // post's danceHallId is what the detail screen receives.
                intent.putExtra("danceHallId", adapter.getList().get(position).getDanceHallId());
                startActivity(intent);
            }
        });
        xrv_found_dance.setLayoutManager(new LinearLayoutManager(this));
        xrv_found_dance.setAdapter(adapter);
        xrv_found_dance.setLoadingListener(this);
        foundDanceP = new FoundDanceP(this, getActivity());
        getClassP = new GetClassP(this, getActivity());
        regionP = new RegionP(this, getActivity());
        // Creates one window and one empty option list per filter, in the same index order as
        // filters. setOptions and show look them up by index, so prepareData depends on this
        // having run.
        for (int i = 0; i < windows.length; i++) {
            windows[i] = new SpinerPopWindow(getActivity());
            options.add(new ArrayList<IdAndNameBean>());
        }
    }

    @Override
    protected void prepareData() {
        // The first page is requested at once with every filter still empty; the province and
        // dance options are requested right after it.
        foundDanceP.positionList();
        regionP.getRegion();
        getClassP.classifyList("5");
        // Flat id/name pairs read two at a time: i=0 gives "1" 男, i=2 gives "2" 女 and i=4 gives
        // "3" 皆可, the same codes RelealseDanceUI sends for the partner wanted.
        String[] types = {"1", "男", "2", "女", "3", "皆可"};
        List<IdAndNameBean> partners = new ArrayList<>();
        for (int i = 0; i < types.length; i += 2) {
            partners.add(option(types[i], types[i + 1]));
        }
        setOptions(2, partners);
    }

    private static IdAndNameBean option(String id, String name) {
        IdAndNameBean bean = new IdAndNameBean();
        bean.setId(id);
        bean.setName(name);
        return bean;
    }

    /**
     * Refills the existing list for that index instead of replacing it, so the listener in show()
     * keeps reading the same object. Entry 0 is always 全部 with id "", so a pick at adapter
     * position p is options.get(which).get(p).
     */
    private void setOptions(int which, List<IdAndNameBean> items) {
        List<IdAndNameBean> all = options.get(which);
        all.clear();
        all.add(option("", "全部"));
        all.addAll(items);
        SpinerAdapter spinerAdapter = new SpinerAdapter(getActivity(), all);
        spinerAdapter.refreshData(all, 0);
        windows[which].setAdatper(spinerAdapter);
    }

    private void show(final int which, RelativeLayout anchor, final TextView label) {
        // The width follows the anchor so the drop-down lines up under its filter bar.
        windows[which].setWidth(anchor.getWidth());
        windows[which].showAsDropDown(anchor);
        // The listener is set again each time the window opens and captures which and label, so a
        // pick updates only this filter.
        windows[which].setItemListener(new SpinerAdapter.SOnItemSelectListener() {
            @Override
            public void onItemClick(int pos) {
                IdAndNameBean picked = options.get(which).get(pos);
                filters[which] = picked.getId();
                label.setText(picked.getName());
                windows[which].dismiss();
                // Picking reloads from page 1 with the new id, and the other two filters keep
                // theirs.
                onRefresh();
            }
        });
    }

    void danceOneClick() {
        show(0, rl_found_dance_1, tv_found_dance_1);
    }

    void danceTwoClick() {
        show(1, rl_found_dance_3, tv_found_dance_3);
    }

    void danceThreeClick() {
        show(2, rl_found_dance_4, tv_found_dance_4);
    }

    void publish() {
        // If application.getC() is empty the user is sent to LoginUI and the release screen is not
        // opened.
        if (TextUtils.isEmpty(application.getC())) {
            startActivity(new Intent(getActivity(), LoginUI.class));
            return;
        }
        startActivityForResult(new Intent(getActivity(), RelealseDanceUI.class), REQ_RELEASE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK, which RelealseDanceUI sends from setSuccess, reloads page 1; any other
        // return leaves the list as it is.
        if (requestCode == REQ_RELEASE && resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    public void setRegion(ArrayList<ProvinceBean> result) {
        List<IdAndNameBean> provinces = new ArrayList<>();
        for (ProvinceBean province : result) {
            // Each province's id and name become a drop-down entry, in the order received, after
            // 全部.
            provinces.add(option(province.getId(), province.getRegionName()));
        }
        setOptions(0, provinces);
    }

    @Override
    public void setClassResult(ClassBean result, String type) {
        List<IdAndNameBean> dances = new ArrayList<>();
        List<ParamBean> all = new ArrayList<>();
        // Recommended dances are listed first, then general ones; either group may be null and is
        // then skipped.
        if (result.getRecommend() != null) {
            all.addAll(result.getRecommend());
        }
        if (result.getGeneral() != null) {
            all.addAll(result.getGeneral());
        }
        for (ParamBean dance : all) {
            dances.add(option(dance.getParamId(), dance.getName()));
        }
        setOptions(1, dances);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes positionList() call setResult, so the list is replaced.
        page = 1;
        foundDanceP.positionList();
    }

    @Override
    public void onLoadMore() {
        // For example, page 1 becomes 2, so positionList() treats the response as a later page and
        // calls addResult.
        page++;
        foundDanceP.positionList();
    }

    @Override
    public int getPageNo() {
        return page;
    }

    @Override
    public void setFailure() {
        // page becomes whatever PageFailure.windBack returns for this list view, the current page
        // and 1.
        page = PageFailure.windBack(xrv_found_dance, page, 1);
    }

    @Override
    public String getPageSize() {
        // Ten items per request, sent as a string.
        return "10";
    }

    @Override
    public String getProvinceId() {
        return filters[0];
    }

    @Override
    public String getDanceFirst() {
        return filters[1];
    }

    @Override
    public String getDancePartenerType() {
        return filters[2];
    }

    /** The filters of the other lists FoundDanceP serves: none here. */
    private static String none() {
        return "";
    }

    @Override
    public String getLongitude() {
        // positionList() sends longitude and latitude, so this list is always requested with both
        // empty.
        return none();
    }

    @Override
    public String getLatitude() {
        return none();
    }

    @Override
    public String getAddress() {
        return none();
    }

    @Override
    public String getSex() {
        return none();
    }

    @Override
    public String getProfession() {
        return none();
    }

    @Override
    public String getLevel() {
        return none();
    }

    @Override
    public String getRentMode() {
        return none();
    }

    @Override
    public String getCostumeSort() {
        return none();
    }

    @Override
    public String getCostumePrice() {
        return none();
    }

    @Override
    public String getDelivery() {
        return none();
    }

    @Override
    public void setResult(ArrayList<DanceHallBean> result) {
        // Replaces the whole list and then tells the XRecyclerView that the refresh is complete.
        adapter.setList(result);
        xrv_found_dance.refreshComplete();
    }

    @Override
    public void addResult(ArrayList<DanceHallBean> result) {
        // Appends the page and ends the load-more state.
        adapter.addList(result);
        xrv_found_dance.loadMoreComplete();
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
    protected void back() {
        finish();
    }
}
