/*
 * Binds MusicBean items into recycler rows that show a serial number, name, duration and clip
 * state, with up, down, select, pay and copy controls. Each control passes the row position to the
 * single onClick callback given through setOnClick. loadView builds a holder for each row,
 * reflectionView fills its @BindView fields, and prepareData fills the views from the holder's
 * bean. The head and foot hooks do nothing.
 */
package com.elsanix.thousandnight.ui.musicclip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.MusicBean;
import com.elsanix.thousandnight.utils.LocalMusicUtils;

public class MusicClipAdapter<T extends MusicBean> extends BaseRecyclerAdapter<T> {

    /**
     * Null until setOnClick is called; rows bound while it is null get no control listeners.
     */
    onClick onClick;

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_musicclip, null));
    }

    public void setOnClick(onClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Each method receives the position of the row whose control was tapped.
     */
    public interface onClick {
        //上移
        void setOnClickUp(int position);
        //下移
        void setOnCLickDown(int position);
        //选择
        void setOnSelect(int position);
        //支付开通
        void setLinearPay(int position);
        //设置复制
        void setCopy(int position);
    }

    /**
     * bean and position used below are inherited from BaseViewHolder, since they are not declared
     * here.
     */
    class ViewHolder extends BaseViewHolder<T> {
        @BindView(R.id.tv_serialnumber)
        TextView tv_serialnumber;
        @BindView(R.id.tv_isclip)
        TextView tv_isclip;
        @BindView(R.id.tv_musicname)
        TextView tv_musicname;
        @BindView(R.id.tv_musictime)
        TextView tv_musictime;
        @BindView(R.id.ll_pays)
        LinearLayout ll_pays;
        @BindView(R.id.tv_up)
        ImageView tv_up;
        @BindView(R.id.tv_down)
        ImageView tv_down;
        @BindView(R.id.tv_select)
        ImageView tv_select;
        @BindView(R.id.iv_copy)
        ImageView iv_copy;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        @SuppressLint("ResourceAsColor")
        protected void prepareData() {
            tv_musicname.setText(bean.getName());
            // The duration must be a decimal integer string; otherwise parseInt throws
            // NumberFormatException.
            tv_musictime.setText(LocalMusicUtils.formatTime(Integer.parseInt(bean.getDuration())));
            // Positions are shown starting at 1, so position 0 shows "1".
            tv_serialnumber.setText(String.valueOf(position + 1));
            boolean flag = bean.isClip();
            if (flag == true) {
                tv_isclip.setText(LocalMusicUtils.formatTime(Integer.parseInt(bean.getDuration())));
                tv_isclip.setBackgroundResource(R.color.tab_color);
                tv_isclip.setTextColor(Color.WHITE);
            } else {
                tv_isclip.setText("未剪辑");
                tv_isclip.setTextColor(Color.BLACK);
                // Setting white clears a tab_color background left on a reused row by a clipped
                // song.
                tv_isclip.setBackgroundResource(R.color.white);
            }
            // setOnClickListener replaces any earlier listener, so rebinding a reused row does not
            // stack handlers.
            if (onClick != null) {
                tv_up.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is taken at bind time, so after a move the rows must be
                        // bound again for callbacks to get current indexes.
                        onClick.setOnClickUp(position);
                    }
                });
                tv_down.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClick.setOnCLickDown(position);
                    }
                });
                tv_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClick.setOnSelect(position);
                    }
                });
                ll_pays.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClick.setLinearPay(position);
                    }
                });
                iv_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClick.setCopy(position);
                    }
                });

            }
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {


        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {

        }

        @Override
        protected void reflectionView(View itemView) {
            // Fills the @BindView fields above through MusicClipAdapter$ViewHolder_ViewBinding, so
            // this must run before prepareData touches any view.
            ButterKnife.bind(this, itemView);
        }

    }
}
