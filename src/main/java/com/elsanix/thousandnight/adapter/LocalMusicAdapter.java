/*
 * Shows local music tracks in a recycler list, one MusicBean per row. loadView inflates the row
 * layout and wraps it in a ViewHolder, whose reflectionView binds the fields through ButterKnife.
 * Its prepareData then fills the row from the holder's current bean and position. It marks the
 * playing track and numbers the others, and it shows or hides the selection checkbox according to
 * the adapter-wide isshow flag. Checking a box writes the choice back into the bean, and tapping
 * the more icon passes the row position to the registered listener.
 */
package com.elsanix.thousandnight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.MusicBean;
import com.elsanix.thousandnight.music.cache.AppCache;

public class LocalMusicAdapter<T extends MusicBean> extends BaseRecyclerAdapter<T> {

    /**
     * Receives more-icon taps; while it is null, prepareData attaches no click listener to the
     * icon.
     */
    private OnItemMoreClickListener OnItemMoreClickListener;

    /**
     * Shared by every row: true shows the selection checkbox and its container on each row bound
     * afterwards.
     */
    private boolean isshow = false;

    /**
     * Only stores the flag; rows already on screen change only when prepareData runs for them
     * again.
     */
    public void setShow(boolean isshow) {
        this.isshow = isshow;
    }

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // The parent is given for layout parameters but with attachToRoot false, so the row is
        // returned unattached for the recycler to add.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local_music, parent, false);
        return new ViewHolder(v);
    }

    public void setOnItemMoreClickListener(
            OnItemMoreClickListener onItemMoreClickListener) {
        OnItemMoreClickListener = onItemMoreClickListener;
    }

    class ViewHolder extends BaseViewHolder<T> {

        @BindView(R.id.iv_item_music_play)
        ImageView iv_item_music_play;

        @BindView(R.id.tv_item_music_play)
        TextView tv_item_music_play;

        @BindView(R.id.tv_item_music_play_name)
        TextView tv_item_music_play_name;

        @BindView(R.id.ch_chooses)
        CheckBox ch_chooses;

        @BindView(R.id.rl_chooses)
        RelativeLayout rl_chooses;

        @BindView(R.id.iv_more)
        ImageView iv_more;

        @BindView(R.id.iv_vocal)
        ImageView iv_vocal;


        public ViewHolder(View v) {
            super(v);
        }

        @Override
        protected void reflectionView(View v) {
            // Fills the @BindView fields below through the generated ViewBinding class;
            // prepareData relies on this having run first.
            ButterKnife.bind(this, v);

        }

        @Override
        protected void prepareData() {
            // With no play service, no row shows the play icon.
                // The row whose music id matches the currently playing track shows the play icon
                // in place of its number.
                if (AppCache.getPlayService() != null && AppCache.getPlayService().getPlayingMusic() != null && AppCache.getPlayService().getPlayingMusic().getMusicId() == bean.getMusicId()) {
                    iv_item_music_play.setVisibility(View.VISIBLE);
                    tv_item_music_play.setVisibility(View.GONE);
                } else {
                    iv_item_music_play.setVisibility(View.GONE);
                    tv_item_music_play.setVisibility(View.VISIBLE);
                    // The row number is one-based: position + 1 is added before the empty string
                    // is appended, so position 4 shows "5", not "41".
                    tv_item_music_play.setText(position + 1 + "");
                }


                // The check state is reset from the bean on every bind, so a recycled row shows
                // its new item's selection rather than the previous one.
                ch_chooses.setChecked(bean.isSelect());

                // The checkbox and its surrounding layout are shown or hidden together.
                if (isshow) {
                    ch_chooses.setVisibility(View.VISIBLE);
                    rl_chooses.setVisibility(View.VISIBLE);
                } else {
                    ch_chooses.setVisibility(View.GONE);
                    rl_chooses.setVisibility(View.GONE);
                }

                // Selection is kept in the data item, not the view, so it survives scrolling and
                // recycling.
                ch_chooses.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (isChecked) {
                            bean.setSelect(true);
                        } else {
                            bean.setSelect(false);
                        }
                    }
                });


                tv_item_music_play_name.setText(bean.getName());

                // Only a value of exactly 1 shows the vocal icon; 0 or any other value hides it.
                int isChange = bean.getIsChange();
                if (isChange == 1) {
                    iv_vocal.setVisibility(View.VISIBLE);
                } else {
                    iv_vocal.setVisibility(View.GONE);
                }

                if (OnItemMoreClickListener != null) {
                    iv_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Reports the position this holder had when it was bound.
                            OnItemMoreClickListener.onItemMoreClick(position);
                        }
                    });
                }

        }


        /**
         * Rows of this adapter have no header content to fill.
         */
        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {

        }

        /**
         * Rows of this adapter have no footer content to fill.
         */
        @Override
        protected void initFoot(BaseFootBean baseFootBean) {

        }
    }

    /**
     * Implemented by the screen that owns the list to handle the more icon of a given row.
     */
    public interface OnItemMoreClickListener {
        void onItemMoreClick(int position);
    }
}
