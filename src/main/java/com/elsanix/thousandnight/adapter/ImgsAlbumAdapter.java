package com.elsanix.thousandnight.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elsanix.thousandnight.Event.ZoomEvent;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.album.PicBean;
import com.elsanix.thousandnight.network.NetworkUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * An album's pictures, one per page; a tap on a picture closes the viewer (ZoomEvent).
 */
public class ImgsAlbumAdapter extends PagerAdapter {
    private final Context context;
    private final List<PicBean> list;

    public ImgsAlbumAdapter(Context context, List<PicBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        String path = list.get(position).getPaths();
        Glide.with(context).load(path != null && path.startsWith("/media/") ? NetworkUtils.getHost() + path : path)
                .placeholder(R.drawable.default_img).into(image);
        image.setOnClickListener(v -> EventBus.getDefault().post(new ZoomEvent()));
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
