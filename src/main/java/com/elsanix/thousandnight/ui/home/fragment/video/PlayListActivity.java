/*
 * Reads the launching intent's extras (parentid, isHot, sort field and direction, videoid,
 * videoList, index and title). It adds one RecommendFragment built from them into
 * R.id.framelayout, and tapping rl finishes the activity.
 */
package com.elsanix.thousandnight.ui.home.fragment.video;

import android.content.Intent;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.VideoListBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.home.fragment.video.comm.RecommendFragment;

import java.util.ArrayList;

public class PlayListActivity extends BaseUI {

    private String title;
    private String videoid;

    @Override
    protected int getLayout() {
        return R.layout.activity_play_list;
    }

    @BindView(R.id.rl)
    RelativeLayout rl;

    /**
     * Extras missing from the intent arrive as null, while index falls back to 0. They are passed
     * on to RecommendFragment unchanged.
     */
    @Override
    protected void setControlBasis() {
        rl.setOnClickListener(v -> finish());
        Intent intent = getIntent();
        String parentid = intent.getStringExtra("parentid");
        String isHot = intent.getStringExtra("isHot");
        String orderField = intent.getStringExtra("orderField");
        String orderDirection = intent.getStringExtra("orderDirection");
        videoid = intent.getStringExtra("videoid");
        videoList = (ArrayList<VideoListBean>) intent.getSerializableExtra("videoList");
        index = intent.getIntExtra("index", 0);
        title = intent.getStringExtra("title");
        getSupportFragmentManager().beginTransaction().add(R.id.framelayout, new RecommendFragment(parentid, isHot, orderField, orderDirection, videoList, index, videoid, title)).commit();
    }

    /**
     * Both overrides are empty; all setup happens in setControlBasis.
     */
    @Override
    protected void back() {

    }

    @Override
    protected void prepareData() {

    }

    /**
     * Filled by setControlBasis from the intent and then handed to the fragment.
     */
    private ArrayList<VideoListBean> videoList;
    private int index;
}
