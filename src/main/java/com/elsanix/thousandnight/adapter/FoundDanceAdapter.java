/*
 * Lists dance-hall posts with a poster image, title, the poster's nickname, the place, and a line
 * giving the dance and the partner wanted. The partner line maps the post's partner type, a
 * numeric string, to one of four string resources through PARTNER_TYPES.
 */
package com.elsanix.thousandnight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.DanceHallBean;

/**
 * One dance-hall post a row: poster, title, place, dance and the partner wanted.
 */
public class FoundDanceAdapter<T extends DanceHallBean> extends BaseRecyclerAdapter<T> {
    /**
     * Indexed by partner type: 0 all, 1 male, 2 female and 3 any, as the resource names give them.
     */
    private static final int[] PARTNER_TYPES = {R.string.partner_type_all, R.string.partner_type_male,
            R.string.partner_type_female, R.string.partner_type_any};

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // The row is inflated against parent without being attached, so its XML layout parameters
        // apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_found_dance, parent, false));
    }

    class ViewHolder extends BaseViewHolder<T> {
        ImageView iv_found_dance_thumb;
        TextView tv_found_dance_title;
        TextView tv_found_dance_name;
        TextView tv_found_dance_addr;
        TextView tv_found_dance_type;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View view) {
            iv_found_dance_thumb = view.findViewById(R.id.iv_found_dance_thumb);
            tv_found_dance_title = view.findViewById(R.id.tv_found_dance_title);
            tv_found_dance_name = view.findViewById(R.id.tv_found_dance_name);
            tv_found_dance_addr = view.findViewById(R.id.tv_found_dance_addr);
            tv_found_dance_type = view.findViewById(R.id.tv_found_dance_type);
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {
        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {
        }

        @Override
        protected void prepareData() {
            // Only a placeholder is set, shown while the image loads; no error image is given.
            Glide.with(itemView.getContext()).load(bean.getThumb()).placeholder(R.drawable.default_img).into(iv_found_dance_thumb);
            tv_found_dance_title.setText(bean.getTitle());
            tv_found_dance_name.setText(bean.getNickName());
            // Province and address are joined by one space: province "A" with address "B" gives "A
            // B".
            tv_found_dance_addr.setText(bean.getProvinceName() + " " + bean.getAddress());
            // A null type counts as 0; otherwise the string is parsed, so "2" selects
            // PARTNER_TYPES[2].
            int type = bean.getDancePartenerType() == null ? 0 : Integer.parseInt(bean.getDancePartenerType());
            // The dance name and the partner text are joined by " · ": dance "X" with type "1"
            // gives "X · " followed by the male partner string.
            tv_found_dance_type.setText(bean.getDanceFirstName() + " · " + itemView.getContext().getString(PARTNER_TYPES[type]));
        }
    }
}
