/*
 * Feeds album entries into the shared recycler adapter, one row layout per item, with a header row
 * drawn empty. The holder binds its views when its row view is attached, then fills them from the
 * current bean in prepareData. The cover is loaded through Glide with rounded corners, and text
 * fields show name, dance type and episode count. A click callback and a header bean can be set
 * from outside, but the row code shown here reads neither.
 */
package com.elsanix.thousandnight.ui.home.fragment.album;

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
import com.elsanix.thousandnight.beans.CourseListBean;
import com.elsanix.thousandnight.utils.RoundTransform;

public class AlbumChildAdapter<T extends CourseListBean> extends BaseRecyclerAdapter<T> {
    CourseListBean courseListBean;

    /**
     * Holds the callback passed to setOnClick; it stays null until a caller sets one.
     */
    onClick onClick;

    public AlbumChildAdapter.onClick getOnClick() {
        return onClick;
    }

    public void setOnClick(AlbumChildAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // A null parent is passed to inflate, so the row root gets no layout params from a parent
        // at inflate time.
        return new AlbumChildAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_album_child, null));
    }

    class ViewHolder extends BaseViewHolder<T> {

        @BindView(R.id.iv_course_coverSt)
        ImageView iv_course_coverSt;
        @BindView(R.id.tv_course_nameSt)
        TextView tv_course_nameSt;
        @BindView(R.id.tv_course_priceSt)
        TextView tv_course_priceSt;
        @BindView(R.id.tv_course_episodeSt)
        TextView tv_course_episodeSt;
        @BindView(R.id.tv_course_buySt)
        TextView tv_course_buySt;
        @BindView(R.id.ll_Two)
        LinearLayout ll_Two;
        @BindView(R.id.iv_course_cover)
        ImageView iv_course_cover;
        @BindView(R.id.tv_course_name)
        TextView tv_course_name;
        @BindView(R.id.tv_course_price)
        TextView tv_course_price;
        @BindView(R.id.tv_course_episode)
        TextView tv_course_episode;
        @BindView(R.id.tv_course_buy)
        TextView tv_course_buy;

        @BindView(R.id.ll_One)
        LinearLayout ll_One;

        /**
         * A header row hides both content blocks, so it shows as an empty row.
         */
        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {
            ll_One.setVisibility(View.GONE);
            ll_Two.setVisibility(View.GONE);
        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {

        }

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Data rows always hide the ll_One block and show the ll_Two block, so only the second set
         * of views is filled below.
         */
        @Override
        protected void prepareData() {
            ll_One.setVisibility(View.GONE);
            ll_Two.setVisibility(View.VISIBLE);
            // The 10 dp corner radius is turned into pixels for the current screen before the
            // transform is built. All four flags passed to setExceptCorner are false.
            RoundTransform roundTransform = new RoundTransform(getActivity(),
                    RoundTransform.dip2px(getActivity(), 10));
            roundTransform.setExceptCorner(false, false, false, false);
            // skipMemoryCache makes Glide skip its memory cache for this cover. default_img is
            // shown while loading and if the load fails.
            Glide.with(getActivity())
                    .asBitmap()
                    .load(bean.getAlbumCover()).skipMemoryCache(true).placeholder(R.drawable.default_img)
                    .error(R.drawable.default_img)
                    .transform(roundTransform)
                    .into(iv_course_cover);
            tv_course_price.setVisibility(View.VISIBLE);


            tv_course_name.setText(bean.getAlbumName());
            // The price view shows the dance type name, not a price.
            tv_course_price.setText(bean.getDanceTypeName());
            // Builds the episode count label, for example 12 episodes gives "共12集", and puts it in
            // the buy view.
            tv_course_buy.setText("共" + bean.getAlbumEpisode() + "集");




        }
    }

    public void setBaseHeadBean(T courseListBean) {
        this.courseListBean = courseListBean;
    }

    public interface onClick {
        void ll_One(CourseListBean courseListBean);
    }

}
