/*
 * Binds an album's pictures to grid cells on top of BaseRecyclerAdapter. loadView inflates one
 * cell layout per item, the holder finds its ImageView in reflectionView, and prepareData loads
 * the picture's path into it with Glide. Head and foot hooks do nothing, since the grid shows
 * pictures only.
 */
package com.elsanix.thousandnight.ui.found.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.album.PicBean;

/**
 * An album's pictures in its grid.
 */
public class AlbumPicAdapter<T extends PicBean> extends BaseRecyclerAdapter<T> {

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_found_album_pic, null));
    }

    class ViewHolder extends BaseViewHolder<T> {
        ImageView iv_pic;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View view) {
            iv_pic = view.findViewById(R.id.iv_found_album_pic);
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {
        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {
        }

        @Override
        protected void prepareData() {
            // bean is the holder's current picture; default_img fills the cell until the image has
            // loaded.
            Glide.with(itemView.getContext()).load(bean.getPaths())
                    .placeholder(R.drawable.default_img).into(iv_pic);
        }
    }
}
