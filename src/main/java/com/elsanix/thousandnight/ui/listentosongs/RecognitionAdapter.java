/*
 * List adapter for recognised songs, built on BaseRecyclerAdapter. loadView inflates
 * layout_recognition into a ViewHolder, which binds its views with Butter Knife. On each bind it
 * shows the bean's title and routes play/pause toggles, the more button and the add button to the
 * listener given to setOnClick. setOnClick must be called before any row is tapped, since every
 * handler calls that listener directly.
 */
package com.elsanix.thousandnight.ui.listentosongs;

import android.annotation.SuppressLint;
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
import com.elsanix.thousandnight.beans.SreachResultBean;

public class RecognitionAdapter<T extends SreachResultBean> extends BaseRecyclerAdapter<T> {


    onClick onClick;
    /**
     * Song held for callers through the getter and setter below.
     */
    SreachResultBean resultBean;

    public SreachResultBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(SreachResultBean resultBean) {
        this.resultBean = resultBean;
    }

    @Override
    protected BaseViewHolder<T> loadView(Context context, int viewType) {
        // Inflated with a null parent, so layout parameters on the XML root are not applied.
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.layout_recognition, null));
    }


    class ViewHolder extends BaseViewHolder<T> {
        @BindView(R.id.tv_songname)
        TextView tv_songname;
        @BindView(R.id.iv_palyandpause)
        CheckBox iv_palyandpause;
        @BindView(R.id.iv_more)
        ImageView iv_more;
        @BindView(R.id.rl)
        RelativeLayout rl_item;
        @BindView(R.id.tv_add)
        TextView tv_add;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * 重点控件实例化，事件绑定工作 运行在onCreateViewHolder中，所有要操作的控件应该是成员变量
         *
         * @param itemView
         */
        @Override
        protected void reflectionView(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        /**
         * 处理数据 itemView点击事件;事件互斥 运行在onBindViewHolder中，所有跟据position位置，以及不同的TYPE加载的数据也要区分开来
         */
        @SuppressLint("ResourceAsColor")
        @Override
        protected void prepareData() {
            getList();
            tv_songname.setText(bean.getTitle());
            // The listener is detached before setChecked(false) so that resetting a recycled row
            // does not report a toggle to onCheckedState. The new listener is attached only
            // afterwards.
            iv_palyandpause.setOnCheckedChangeListener(null);
            iv_palyandpause.setChecked(false);
            iv_palyandpause.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Passes the row position together with this bean's title and url.
                    onClick.onCheckedState(position, isChecked, bean.getTitle(), bean.getUrl());
                }
            });
            iv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's checkbox is passed along with the position.
                    onClick.onItemMoreClick(position, iv_palyandpause);
                }
            });
            //添加到自己歌单
            tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClick.onItemAddClick(position);
                }
            });
        }

        @Override
        protected void initHead(BaseHeadBean headBean) {

        }

        @Override
        protected void initFoot(BaseFootBean footBean) {

        }
    }

    public void setOnClick(
            onClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Callbacks the host implements; the view holder calls onItemMoreClick, onItemAddClick and
     * onCheckedState.
     */
    public interface onClick {
        void onclick(int position, CheckBox checkBox);

        void onItemMoreClick(int position, CheckBox checkBox);

        void onItemAddClick(int position);

        void onCheckedState(int position, boolean isChecked, String title, String url);
    }
}
