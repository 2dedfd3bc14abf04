/*
 * Lists the users the current user follows, loading them through AttentionP with the stored uid
 * and a page size of 1000, and opens a user's home page when an entry is tapped. The list is
 * reloaded from page 1 when the fragment is set up and again on every onResume, so returning from
 * another screen refreshes it. Results come back through setList, which replaces rows for page 1
 * and appends them otherwise. Tapping unfollow in an adapter row calls ufans and posts
 * RefreshUserEvent, and setFans then reloads page 1.
 */
package com.elsanix.thousandnight.ui.dancecircle;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.Event.RefreshUserEvent;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.MineAttentionAdapter;
import com.elsanix.thousandnight.beans.AttentionBean;
import com.elsanix.thousandnight.ui.BaseFragment;
import com.elsanix.thousandnight.ui.mine.attention.AttentionP;
import com.elsanix.thousandnight.ui.mine.home.HomeUI;
import com.elsanix.thousandnight.ui.mine.home.OtherHomeUI;
import com.elsanix.thousandnight.utils.PreferencesUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我关注的列表
 */
public class AttentionFragment extends BaseFragment implements AttentionP.Face, XRecyclerView.LoadingListener {

    private AttentionP attentionP;

    private MineAttentionAdapter<AttentionBean> mineAttentionAdapter;

    @BindView(R.id.xrv_common)
    XRecyclerView xrv_common;
    /**
     * Mode label passed to the adapter and tested in onRefresh. setControlBasis is its only
     * assignment and sets it to "我关注的", so onRefresh always takes the attention-list branch.
     */
    private String ui = "";
    private String mUid = "";

    int page = 1;
    /**
     * Page size of 1000, so up to 1000 followed users arrive on page 1.
     */
    int size = 1000;

    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.ui_attentionfragment, container, false);

    }

    @Override
    protected void setControlBasis() {
        // The logged-in user's id, or empty when none is stored; every list request passes it.
        mUid = (String) PreferencesUtil.getInstance().getData("uid", "");
        ui = "我关注的";
        initAdapter();

    }

    @Override
    protected void prepareData() {
        attentionP = new AttentionP(this, getActivity());
        // The presenter is created here; onResume, onRefresh, onLoadMore, setFans and the unfollow
        // callback all call through it.
        attentionP.getmyAttentionList(page, size, "", mUid);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resetting page makes setList treat the answer as a fresh first page and replace the rows
        // instead of appending them.
        page = 1;
        attentionP.getmyAttentionList(page, size, "", mUid);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_common.setLayoutManager(linearLayoutManager);
        mineAttentionAdapter = new MineAttentionAdapter<AttentionBean>();
        mineAttentionAdapter.setActivity(getActivity());
        xrv_common.setLoadingListener(this);
        mineAttentionAdapter.setUI(ui);
        xrv_common.setAdapter(mineAttentionAdapter);
        mineAttentionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // role selects the screen: "1" opens HomeUI, while "2" and "3" open OtherHomeUI
                // with the role and other "1". Any other role does nothing.
                String role = mineAttentionAdapter.getList().get(position).getRole();
                if ("1".equals(role)) {
                    Intent in_home = new Intent(getActivity(), HomeUI.class);
                    in_home.putExtra("userid", "" + mineAttentionAdapter.getList().get(position).getUserId());
                    startActivity(in_home);
                } else if ("2".equals(role)) {
                    Intent intent = new Intent(getActivity(), OtherHomeUI.class);
                    intent.putExtra("userid", "" + mineAttentionAdapter.getList().get(position).getUserId());
                    intent.putExtra("role", role);
                    intent.putExtra("other","1");
                    startActivity(intent);
                } else if ("3".equals(role)) {
                    Intent intent = new Intent(getActivity(), OtherHomeUI.class);
                    intent.putExtra("userid", "" + mineAttentionAdapter.getList().get(position).getUserId());
                    intent.putExtra("role", role);
                    intent.putExtra("other","1");
                    startActivity(intent);
                }
            }
        });
        mineAttentionAdapter.face = new MineAttentionAdapter.Face() {
            @Override
            public void guanzhu(String myBean) {
                // myBean is the string the adapter passes for the row. RefreshUserEvent is posted
                // on the default EventBus right after ufans returns.
                attentionP.ufans(myBean);
                EventBus.getDefault().post(new RefreshUserEvent());

            }
        };
    }

    @Override
    public void onRefresh() {
        page = 1;
        if ("我关注的".equals(ui)) {
            attentionP.getmyAttentionList(page, size, "", mUid);
        } else if ("我的粉丝".equals(ui)) {
            attentionP.getmyFansList(page, size, "", mUid);
        }
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request, so setList sees page 2 or more and appends.
        page++;
        attentionP.getmyAttentionList(page, size, "", mUid);
    }

    @Override
    public void setFailure() {
        // page shows which indicator is running: page 1 means an initial load or refresh, and
        // anything higher means a load-more.
        if (page == 1) {
            xrv_common.refreshComplete();
        } else {
            xrv_common.loadMoreComplete();
        }
    }

    @Override
    public void setList(List<AttentionBean> list) {
        if (page == 1) {
            mineAttentionAdapter.setList(list);
            xrv_common.refreshComplete();
        } else {

            xrv_common.loadMoreComplete();
            // If the adapter has no list yet, the page is set instead of appended; for example,
            // page 2 arriving at an empty adapter becomes the whole list.
            if (mineAttentionAdapter.getList() != null) {
                mineAttentionAdapter.getList().addAll(list);
                mineAttentionAdapter.notifyDataSetChanged();
            } else {
                mineAttentionAdapter.setList(list);
            }
        }

    }

    @Override
    public void setFans() {
        // After an unfollow, the first page is reloaded so the removed entry disappears.
        page = 1;
        attentionP.getmyAttentionList(page, size, "", mUid);
    }
}
