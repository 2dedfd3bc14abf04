/*
 * Sets up a two-page ViewPager: page 0 is a CurrentLocationFragment, page 1 a RecommendFragment
 * built from the launching intent's extras. A page-change listener copies every selected position
 * into the static curPage, so code outside the activity can read which page is visible without a
 * reference to the activity. setControlBasis does all the wiring, and prepareData has nothing to
 * add. A tap on the rl view, like back(), simply finishes.
 */
package com.elsanix.thousandnight.ui.home.fragment.video;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.VideoListBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.home.fragment.video.comm.CurrentLocationFragment;
import com.elsanix.thousandnight.ui.home.fragment.video.comm.RecommendFragment;

import java.util.ArrayList;

/**
 * The swipe feed: page 0 the home videos, page 1 (where it opens) the videos asked for by the
 * extras — a query (title, isHot, parentid, orderField, orderDirection) or a given list
 * (videoList, index). curPage is the page shown, which the feed reads before it plays.
 */
public class VideoPlayActivity extends BaseUI {
    public static int curPage = 1;

    @Override
    protected int getLayout() {
        return R.layout.ui_video_play;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void setControlBasis() {
        Intent intent = getIntent();
        final ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new CurrentLocationFragment());
        // Missing string extras arrive as null, a missing videoList as null and a missing index as
        // 0. The cast is unchecked, so a list of other element types only fails when an element is
        // read.
        fragments.add(new RecommendFragment(intent.getStringExtra("parentid"), intent.getStringExtra("isHot"),
                intent.getStringExtra("orderField"), intent.getStringExtra("orderDirection"),
                (ArrayList<VideoListBean>) intent.getSerializableExtra("videoList"), intent.getIntExtra("index", 0),
                intent.getStringExtra("videoid"), intent.getStringExtra("title")));
        ViewPager vp_video_play = findViewById(R.id.vp_video_play);
        vp_video_play.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        vp_video_play.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                curPage = position;
            }
        });
        // curPage is static and may still hold a previous instance's value, such as 0, so it is
        // reset here rather than left to the listener.
        curPage = 1;
        vp_video_play.setCurrentItem(1);
        findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    @Override
    protected void prepareData() {

    }

    @Override
    protected void back() {
        finish();
    }
}
