/*
 * Shows SreachResultBean items as post rows. loadView inflates the item_square_attention layout
 * and wraps it in ViewHolder, whose reflectionView binds the views and whose prepareData fills
 * them from the holder's bean: avatar, name, age, sex icon, text, like and comment counts, and
 * time. Video posts show a cover that opens VideoPlayUI; other posts show a three-column image
 * grid whose taps open ThroughImgsUI at the tapped index. A listener set through
 * setOnItemReportClickListener gets the row position when the report icon is tapped.
 */
package com.elsanix.thousandnight.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.SreachResultBean;
import com.elsanix.thousandnight.ui.square.ThroughImgsUI;
import com.elsanix.thousandnight.ui.square.VideoPlayUI;
import com.elsanix.thousandnight.utils.GlideRoundTransform;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class SreachDynamicAdapter<T extends SreachResultBean> extends BaseRecyclerAdapter<T> {
   /**
    * Stays null until setOnItemReportClickListener is called, and it is read each time a row
    * binds, so rows bound before it was set get no report handler.
    */
   private OnItemReportClickListener onItemReportClickListener;

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        View v=LayoutInflater.from(context).inflate(R.layout.item_square_attention,null);
        return new ViewHolder(v);
    }

    /**
     * The views are assigned by ButterKnife.bind in reflectionView, through
     * SreachDynamicAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends BaseViewHolder<T> {
        @BindView(R.id.rv_square_attention)
        RecyclerView rv_square_attention;
        @BindView(R.id.iv_attention_report)
        ImageView iv_attention_report;
        @BindView(R.id.iv_attention_icon)
        ImageView iv_attention_icon;
        @BindView(R.id.tv_attention_nickname)
        TextView tv_attention_nickname;
        @BindView(R.id.iv_attention_sex)
        ImageView iv_attention_sex;
        @BindView(R.id.tv_attention_age)
        TextView tv_attention_age;
        @BindView(R.id.tv_attention_content)
        TextView tv_attention_content;
        @BindView(R.id.tv_attention_zan)
        TextView tv_attention_zan;
        @BindView(R.id.tv_attention_comment)
        TextView tv_attention_comment;
        @BindView(R.id.tv_attention_time)
        TextView tv_attention_time;
        @BindView(R.id.rl_vedio)
        RelativeLayout rl_vedio;
        @BindView(R.id.iv_videothumb)
        ImageView iv_videothumb;
        /**
         * A new ImageAdapter is created each time an image post binds, so a reused holder never
         * shows the previous post's list.
         */
        private ImageAdapter<String> imageAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
        }
        @Override
        protected void reflectionView(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rows of this adapter carry no head or foot content, so both hooks do nothing.
         */
        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {

        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {

        }

        @Override
        protected void prepareData() {
            // The avatar is drawn rounded, and default_icon shows while it loads and stays if the
            // load fails.
            Glide.with(getActivity()).load(bean.getImg()).transform(new GlideRoundTransform(getActivity())).
                    error(R.drawable.default_icon).placeholder(R.drawable.default_icon).into(iv_attention_icon);

            tv_attention_nickname.setText(bean.getTitle());
            tv_attention_age.setText(bean.getAge());
            // Sex codes "0" and "1" both show the boy icon and "2" shows the girl icon. Any other
            // value clears the image.
            String sex = bean.getSex();
            if ("0".equals(sex)) {
                iv_attention_sex.setImageResource(R.drawable.found_boy);
            } else if("1".equals(sex)) {
                iv_attention_sex.setImageResource(R.drawable.found_boy);
            } else if("2".equals(sex)) {
                iv_attention_sex.setImageResource(R.drawable.found_girl);
            } else {
                iv_attention_sex.setImageDrawable(null);
            }
            tv_attention_content.setText(bean.getContent());
            tv_attention_zan.setText(bean.getLikecount());
            tv_attention_comment.setText(bean.getCommcount());
            tv_attention_time.setText(bean.getCreatetimestr());
            // type "1" is a video post; otherwise imgs holds a comma-separated image list
            if ("1".equals(bean.getType())) {
                Glide.with(getActivity()).load(bean.getCover()).error(R.drawable.default_img).
                        placeholder(R.drawable.default_img).into(iv_videothumb);
                // Each branch sets both visibilities because holders are reused: a video row must
                // hide a grid that an earlier image post left visible, and the other way round.
                rv_square_attention.setVisibility(View.GONE);
                rl_vedio.setVisibility(View.VISIBLE);
                rl_vedio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), VideoPlayUI.class);
                        // For video posts the imgs value is passed on as the video path.
                        intent.putExtra("videopath",bean.getImgs());
                        getActivity().startActivity(intent);
                    }
                });
            } else {
                rv_square_attention.setVisibility(View.VISIBLE);
                rl_vedio.setVisibility(View.GONE);
                // Spaces are removed before splitting. For example, "a.jpg, b.jpg," becomes
                // "a.jpg,b.jpg," and splits to [a.jpg, b.jpg], since split drops trailing empty
                // strings. An empty imgs gives a one-element list holding "".
                final List<String> list = Arrays.asList(bean.getImgs().replace(" ", "").split(","));
                // Three images per row: five images fill one row of three and one row of two.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
                rv_square_attention.setLayoutManager(gridLayoutManager);
                imageAdapter = new ImageAdapter<String>();
                imageAdapter.setActivity(getActivity());
                imageAdapter.setList(list);
                rv_square_attention.setAdapter(imageAdapter);

                imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // 处理动态内容的图片点击事件
                        Intent intent = new Intent(getActivity(), ThroughImgsUI.class);

                        // The cast holds because Arrays.asList returns a serializable list. The
                        // same list backs the grid, so pos indexes exactly the images shown.
                        intent.putExtra("imgs", (Serializable) list);
                        intent.putExtra("pos",position);
                        getActivity().startActivity(intent);
                    }
                });
            }
            // The handler is attached only if a listener exists at bind time; when tapped it hands
            // the row's position to that listener.
            if(onItemReportClickListener!=null){
                iv_attention_report.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemReportClickListener.onItemReportClick(position);
                    }
                });
            }
        }

    }
    /**
     * Set this before rows bind, because prepareData checks the listener only while binding.
     */
    public void setOnItemReportClickListener(OnItemReportClickListener onItemReportClickListener) {
        this.onItemReportClickListener = onItemReportClickListener;
    }

    /**
     * Called with the position of the row whose report icon was tapped.
     */
    public interface OnItemReportClickListener {
        void onItemReportClick(int position);
    }

}
