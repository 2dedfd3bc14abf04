/*
 * Feeds a home video list with a header row and video card rows, all drawn from one row layout in
 * which either the header block or the card block is made visible. Callers pass in a banner list
 * and a featured top video through setters, and the header reads both each time it is bound. The
 * header builds a rotating banner from the list and wires five menu buttons and the featured block
 * to callback interfaces. Banner pages come from ViewPagerHolder, which loads each image and
 * reports taps with the banner's jump type; every callback is a plain field that stays null until
 * its setter is called.
 */
package com.elsanix.thousandnight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.BannerBean;
import com.elsanix.thousandnight.beans.VideoListBean;
import com.elsanix.thousandnight.utils.RoundTransform;
import com.elsanix.thousandnight.views.banner.MZBannerView;
import com.elsanix.thousandnight.views.banner.holder.MZHolderCreator;
import com.elsanix.thousandnight.views.banner.holder.MZViewHolder;

import java.util.ArrayList;

public class HomeVideoChildAdapter<T extends  VideoListBean> extends BaseRecyclerAdapter<T>{
    
    /**
     * Banner entries for the header; when this is null or empty the banner is left untouched as
     * the header binds.
     */
    private ArrayList<BannerBean> result;
    
    public void setResult(ArrayList<BannerBean> result) {
        this.result = result;
        // The head row (position 0) binds the banner again, whichever answer came first.
        notifyItemChanged(0);
    }
    
    /**
     * Featured video shown in the header's special block and handed to the onClick callback; it
     * may stay null.
     */
    public VideoListBean videoListBean;
    
    /**
     * Unlike setResult this refreshes no row, so the featured video appears only once the header
     * is bound again, for example after a later setResult call.
     */
    public void setTopVideoBean(VideoListBean videoListBean) {
        this.videoListBean = videoListBean;
    }
    
    /**
     * viewType is ignored: header and card rows share item_home_video_child and differ only in
     * which block is visible.
     */
    @Override
    protected BaseViewHolder<T> loadView(Context context, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_video_child,null);
        return new HomeVideoChildAdapter.ViewHolder(view);
    }
    
    /**
     * Holds the views of one row; prepareData draws a video card from bean and initHead draws the
     * header from the adapter's fields.
     */
    class ViewHolder extends BaseViewHolder<T>{
        
        @BindView(R.id.ll_head)
        LinearLayout ll_head;
        @BindView(R.id.tv_home_video_menu1)
        TextView tv_home_video_menu1;
        @BindView(R.id.tv_home_video_menu2)
        TextView tv_home_video_menu2;
        @BindView(R.id.tv_home_video_menu3)
        TextView tv_home_video_menu3;
        @BindView(R.id.tv_home_video_menu4)
        TextView tv_home_video_menu4;
        @BindView(R.id.tv_home_video_menu5)
        TextView tv_home_video_menu5;
    
        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.iv_video_cover)
        ImageView     iv_video_cover;
        @BindView(R.id.tv_video_title)
        TextView  tv_video_title;
        @BindView(R.id.tv_video_viewNum)
        TextView  tv_video_viewNum;
        
        @BindView(R.id.ll_videoSp)
        LinearLayout ll_videoSp;
        @BindView(R.id.iv_video_coverSp)
        ImageView     iv_video_coverSp;
        @BindView(R.id.tv_video_viewNumSp)
        TextView  tv_video_viewNumSp;
        @BindView(R.id.tv_video_titleSp)
        TextView  tv_video_titleSp;
        
        @BindView(R.id.mzb_home)
        MZBannerView mzb_home;
        
        public ViewHolder(View itemView) {
            super(itemView);
        }
    
        @Override
        protected void reflectionView(View view) {
            // Fills every @BindView field through ButterKnife's matching ViewBinding; until this
            // runs the fields are null.
            ButterKnife.bind(this, view);
        }
    
        @Override
        protected void prepareData() {
            // A holder can be reused between header and card positions, so both visibilities are
            // set on every bind instead of relying on the layout defaults.
            ll_head.setVisibility(View.GONE);
            ll_item.setVisibility(View.VISIBLE);
            // Corner radius is 10dp, converted to pixels for the current screen by dip2px.
            RoundTransform transformation = new RoundTransform(getActivity(), RoundTransform.dip2px(getActivity(),10));//参数为圆角像素值;
            transformation.setExceptCorner(false,false,false,false);
            // skipMemoryCache(true) keeps the decoded cover out of Glide's memory cache, so each
            // bind reloads it; default_img shows while loading and on failure.
            Glide.with(getActivity()).load(bean.getCover())
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.default_img)
                    .error(R.drawable.default_img)
                    .transform(transformation)
                    .into(iv_video_cover);
            tv_video_title.setText(bean.getName());
            // The count is turned into a label by appending 人, e.g. a viewNum of 120 shows as
            // 120人.
            tv_video_viewNum.setText(bean.getViewNum()+"人");

        }
    
        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {
            // Header path: the reverse of prepareData, showing the header block and hiding the
            // card block.
            ll_head.setVisibility(View.VISIBLE);
            ll_item.setVisibility(View.GONE);
            // Without a featured video the special block is not updated and keeps whatever it
            // showed before.
            if(videoListBean!=null){
                RoundTransform transformations = new RoundTransform(getActivity(), RoundTransform.dip2px(getActivity(),10));//参数为圆角像素值;
                transformations.setExceptCorner(false,false,false,false);
                Glide.with(getActivity()).load(videoListBean.getCover())
                        .skipMemoryCache(true)
                        .placeholder(R.drawable.default_img)
                        .error(R.drawable.default_img)
                        .transform(transformations)
                        .into(iv_video_coverSp);
                tv_video_titleSp.setText(videoListBean.getName());
                tv_video_viewNumSp.setText(videoListBean.getViewNum()+"人");
            }
            // The banner is set up only when there is at least one entry; setPages followed by
            // start begins the rotation, and a rebind after setResult repeats both with the new
            // list.
            if(result!=null && result.size()>0) {
                mzb_home.setPages(result, new MZHolderCreator() {
                    @Override
                    public MZViewHolder createViewHolder() {
                        return new ViewPagerHolder();
                    }
                });
                mzb_home.start();
            }
            
            // Each menu reports a fixed index from 1 to 5. The callback field is read at tap time,
            // so a listener set after binding still works, and a null callback makes the tap do
            // nothing.
            tv_home_video_menu1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(headMenuClick!=null){
                        headMenuClick.menuClick(1);
                    }
                }
            });
            tv_home_video_menu2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(headMenuClick!=null){
                        headMenuClick.menuClick(2);
                    }
                }
            });
            tv_home_video_menu3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(headMenuClick!=null){
                        headMenuClick.menuClick(3);
                    }
                }
            });
            
            tv_home_video_menu4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(headMenuClick!=null){
                        headMenuClick.menuClick(4);
                    }
                }
            });
            tv_home_video_menu5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(headMenuClick!=null){
                        headMenuClick.menuClick(5);
                    }
                }
            });
    
            // Tapping the header reports the featured video, which is null if setTopVideoBean was
            // never called.
            ll_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onClick!=null){
                        onClick.onclick(videoListBean);
                    }
                }
                
            });
            
        }
    
        /**
         * Footer rows get no content of their own here.
         */
        @Override
        protected void initFoot(BaseFootBean baseFootBean) {
            
        }
    }
    
    /**
     * Receives menu taps from the header; null until setHeadMenuClick is called.
     */
    private HeadMenuClick headMenuClick;
    
    public interface HeadMenuClick{
        void menuClick(int menu);
    }
    
    public void setHeadMenuClick(HeadMenuClick headMenuClick) {
        this.headMenuClick = headMenuClick;
    }
    
    /**
     * Banner 利用三方的图片轮播组件  当点击区域时 把bannerBean 抛出回调
     */
    public final class ViewPagerHolder implements MZViewHolder<BannerBean> {
        /**
         * Set in createView and used by onBind for the same page, so createView must run first.
         */
        private ImageView iv_home_banner;
        
        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.include_home_banner, null);
            iv_home_banner = (ImageView) view.findViewById(R.id.iv_home_banner);
            return view;
        }
        
        @Override
        public void onBind(Context context, int position, BannerBean data) {
            // 数据绑定
            try {
                // The image load is skipped while the host activity is finishing, but the click
                // listener below is still attached.
                if (!getActivity().isFinishing()) {
                    Glide.with(context)
                            .load(data.getImageUrl())
                            .error(R.drawable.default_banner)
                            .placeholder(R.drawable.default_banner)
                            .into(iv_home_banner);
                }
                
                iv_home_banner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The jump type is turned into text and matched, e.g. a jumpType of 4
                        // gives "4" and calls onClicks(data,4). Only 1 and 3 through 11 are passed
                        // on, so 2 or any other value makes the tap do nothing.
                        String jumpType = data.getJumpType() + "";
                        if ("1".equals(jumpType)) {
                            onClickS.onClicks(data,1);
                        } else if ("4".equals(jumpType)) {
                            onClickS.onClicks(data,4);
                        } else if ("3".equals(jumpType)) {
                            onClickS.onClicks(data,3);
                        } else if ("5".equals(jumpType)) {
                            onClickS.onClicks(data,5);
                        } else if ("6".equals(jumpType)) {
                            onClickS.onClicks(data,6);
                        } else if ("7".equals(jumpType)) {
                            onClickS.onClicks(data,7);
                        } else if ("8".equals(jumpType)) {
                            onClickS.onClicks(data,8);
                        } else if ("9".equals(jumpType)) {
                            onClickS.onClicks(data,9);
                        } else if ("10".equals(jumpType)) {
                            onClickS.onClicks(data,10);
                        } else if ("11".equals(jumpType)) {
                            onClickS.onClicks(data,11);
                        }
                    }
                });
                
            } catch (Exception e) {
                // Any exception while binding a page is printed and does not propagate out of
                // onBind.
                e.printStackTrace();
            }
            
        }
        
    }
    
    /**
     * Receives a tapped banner together with its jump type as an int.
     */
    public interface onClickS{
        void onClicks(BannerBean data,int jumpType);
    }
    
    /**
     * Read by the banner click listener at tap time, not when the page is bound.
     */
    onClickS onClickS;
    
    public HomeVideoChildAdapter.onClickS getOnClickS() {
        return onClickS;
    }
    
    public void setOnClickS(HomeVideoChildAdapter.onClickS onClickS) {
        this.onClickS = onClickS;
    }
    
    /**
     * Receives the featured video when the header block is tapped.
     */
    public interface onClick{
        void onclick(VideoListBean videoListBean);
    }
    
    HomeVideoChildAdapter.onClick onClick;
    
    public HomeVideoChildAdapter.onClick getOnClick() {
        return onClick;
    }
    
    public void setOnClick(HomeVideoChildAdapter.onClick onClick) {
        this.onClick = onClick;
    }
}
