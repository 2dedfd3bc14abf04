/*
 * Shows each song sheet as its cover, name and song count, and can report long presses, with the
 * row position, to onItemLongClickListener. The listener is checked at bind time, so a listener
 * set after rows are bound reaches them only once they are bound again.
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
import com.elsanix.thousandnight.beans.MySheetBean;

/**
 * Rows of my song sheets: cover, name and number of songs.
 */
public class MyMusicAdapter<T extends MySheetBean> extends BaseRecyclerAdapter<T> {
    private OnItemLongClickListener onItemLongClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // The view is inflated with parent's context rather than the context argument, into parent
        // without attaching.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_music, parent, false);
        return new ViewHolder(v);
    }

    class ViewHolder extends BaseViewHolder<T> {
        ImageView iv_sheet_cover;
        TextView tv_sheet_name;
        TextView tv_sheet_count;

        ViewHolder(View v) {
            super(v);
        }

        @Override
        protected void reflectionView(View v) {
            iv_sheet_cover = v.findViewById(R.id.iv_sheet_cover);
            tv_sheet_name = v.findViewById(R.id.tv_sheet_name);
            tv_sheet_count = v.findViewById(R.id.tv_sheet_count);
        }

        @Override
        protected void prepareData() {
            if (onItemLongClickListener != null) {
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        onItemLongClickListener.onItemLongClick(position);
                        // Returning true consumes the press, so no click follows it.
                        return true;
                    }
                });
            }
            tv_sheet_name.setText(bean.getName());
            // A null count shows as 0首; otherwise the count string is used as given, so 12 shows
            // as 12首.
            tv_sheet_count.setText((bean.getMusicCount() == null ? "0" : bean.getMusicCount()) + "首");
            // The cover is loaded only when there is one and an activity is available for Glide.
            if (bean.getCover() != null && getActivity() != null) {
                Glide.with(getActivity()).load(bean.getCover())
                        .into(iv_sheet_cover);
            }
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {
        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {
        }
    }
}
