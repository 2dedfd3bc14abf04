/*
 * Binds each picked path to a square cell. An empty path shows the found_add icon; any other path
 * is loaded as a local file, with default_img shown while it loads. A tap on any cell goes to
 * imagePick with the cell's position, whether it holds a picture or is the add cell, so the
 * receiver must tell the two apart itself.
 */
package com.elsanix.thousandnight.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;

import java.io.File;

/**
 * The pictures picked for a post, one square cell each; an empty path is the "add" cell. A tap on
 * a cell reports its position to the ImagePick.
 */
public class ImagesSquareAdapter<T> extends BaseRecyclerAdapter<T> {
    /**
     * May stay null; taps are then ignored.
     */
    private ImagePick imagePick;

    public interface ImagePick {
        void pickImage(int postion);
    }

    public void setImagePick(ImagePick imagePick) {
        this.imagePick = imagePick;
    }

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // Inflated into parent without attaching, so the row keeps the size attributes from the
        // layout.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_images_square, parent, false));
    }

    class ViewHolder extends BaseViewHolder<T> {
        ImageView iv_image;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View view) {
            iv_image = view.findViewById(R.id.iv_image);
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {
        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {
        }

        @Override
        protected void prepareData() {
            String path = String.valueOf(bean);
            if (TextUtils.isEmpty(path)) {
                // Clearing first stops a load still running for this recycled cell's previous
                // picture from replacing the add icon later.
                Glide.with(itemView.getContext()).clear(iv_image);
                iv_image.setImageResource(R.drawable.found_add);
            } else {
                Glide.with(itemView.getContext()).load(new File(path)).placeholder(R.drawable.default_img).into(iv_image);
            }
            // The position is copied at bind time, so a tap reports the position this cell was
            // bound to.
            final int at = position;
            iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imagePick != null) {
                        imagePick.pickImage(at);
                    }
                }
            });
        }
    }
}
