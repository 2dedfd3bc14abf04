/*
 * Full-screen image viewer: a ViewPager pages through the image paths passed in the intent,
 * starting at a given index, and shows a "current/total" counter. It closes itself when a
 * ZoomEvent is posted on the default EventBus.
 */
package com.elsanix.thousandnight.ui.dancecircle;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.elsanix.thousandnight.Event.ZoomEvent;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.BaseUI;
import com.yixia.camera.util.Log;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：查看大图
 */
public class AlbumViewerActivity extends BaseUI {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_count)
    TextView tv_count;
    private List<String> list;
    private int pos;


    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_album_viewer;
    }

    @Override
    protected void setControlBasis() {
        // Registering lets onDataSynEvent receive ZoomEvent; onDestroy unregisters to balance this
        // call.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void prepareData() {

        Intent intent = getIntent();
        list = (List<String>) intent.getSerializableExtra("list");

        // The start index defaults to 0. The counter is 1-based, so pos 2 with 5 images shows
        // "3/5".
        pos = intent.getIntExtra("pos", 0);

        Log.e("TAG", list.toString()+"托i按");
        AlbumViewerAdapter imgAdapter = new AlbumViewerAdapter(this, list);
        viewPager.setAdapter(imgAdapter);
        viewPager.setCurrentItem(pos);
        tv_count.setText((pos + 1) + "/" + list.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Uses the same 1-based format on each page change, so swiping to index 4 of 5
                // shows "5/5".
                tv_count.setText((i + 1) + "/" + list.size());

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ZoomEvent event) {
        // Any ZoomEvent closes the viewer; it is delivered on the main thread.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
}
