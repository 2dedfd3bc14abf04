/*
 * Pages through a list of image URLs with one full-size ImageView per page, loaded by Glide. A tap
 * on any page posts a ZoomEvent on the default EventBus for its listener to act on. Each page's
 * object is its own view, added when the page is made and removed when it is destroyed.
 */
package com.elsanix.thousandnight.ui.dancecircle;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elsanix.thousandnight.Event.ZoomEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 查看大图的页面：每页一张图，点一下关闭（ZoomEvent）
 */
public class AlbumViewerAdapter extends PagerAdapter {
    private final Activity activity;
    /**
     * Stored as given, so its size is the page count; a changed list needs notifyDataSetChanged.
     */
    private final List<String> list;

    public AlbumViewerAdapter(Activity activity, List<String> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity holds because instantiateItem returns the view itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(activity);
        Glide.with(activity).load(list.get(position)).into(image);
        image.setOnClickListener(v -> EventBus.getDefault().post(new ZoomEvent()));
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
