/*
 * RecyclerView adapter that shows one thumbnail per string in its list, loading each with Glide
 * into the item's iv_thumb. A default image serves as placeholder and error drawable, and disk
 * caching is full. A shared listener only logs the load results.
 */
package com.elsanix.thousandnight.ui.dancecircle;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.elsanix.thousandnight.R;

import java.util.List;

public class ImageAdapterNew extends RecyclerView.Adapter<ImageAdapterNew.MyViewHolder> {
    /**
     * Kept by reference, so binding and getItemCount read the caller's list directly.
     */
    private List<String> mList;
    private Context context;

    public ImageAdapterNew(List<String> result_list, Context mContext) {
        context = mContext;
        mList = result_list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_layout_squareimages, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Glide.with(context).load(mList.get(position)).placeholder(R.drawable.default_img).error(R.drawable.default_img)
                .diskCacheStrategy(DiskCacheStrategy.ALL).listener(mRequestListener).into(holder.iv_thumb);

    }

    /**
     * Both methods return false, so Glide still sets the image or the error drawable on the target
     * as usual; the listener only logs.
     */
    RequestListener mRequestListener = new RequestListener() {
        @Override
        public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object o, Target target, boolean b) {
            Log.e("TAG", "onException: " + e + "  model:" + o + " isFirstResource: " + b);
            return false;
        }

        @Override
        public boolean onResourceReady(Object o, Object o2, Target target, DataSource dataSource, boolean b) {
            Log.e("TAG", "model:" + o2 + " isFirstResource: " + b);
            return false;
        }
    };



    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Finds the thumbnail view once per inflated item, so binding needs no further lookup.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_thumb;

        public MyViewHolder(View view) {
            super(view);
            iv_thumb = (ImageView) view.findViewById(R.id.iv_thumb);

        }
    }


}
