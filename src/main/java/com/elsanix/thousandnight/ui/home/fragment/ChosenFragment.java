/*
 * Drives the 精选 page. prepareData asks BannerP for the banners of type "0" and ChosenP for the
 * home data, and the callbacks fill the banner, the top video block, the hot-video row, the
 * hot-music list and the first course. Video taps open VideoDetialUI by video id. Music taps queue
 * the hot list in the shared PlayService and open MusicPlayUI. The page must sit inside
 * HomeFragment, whose BannerHolder and showPage it reaches through getParentFragment.
 */
package com.elsanix.thousandnight.ui.home.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.elsanix.thousandnight.beans.MusicBean;
import com.elsanix.thousandnight.music.PlayService;
import com.elsanix.thousandnight.music.cache.AppCache;
import com.elsanix.thousandnight.ui.home.HomeFragment;
import com.elsanix.thousandnight.ui.home.fragment.course.ChoiceCourseUI;
import com.elsanix.thousandnight.ui.home.fragment.music.MusicPlayUI;
import com.elsanix.thousandnight.ui.findpartner.FindPartnerActivity;
import com.elsanix.thousandnight.ui.found.dance.FoundDanceUI;
import com.elsanix.thousandnight.ui.found.news.FoundNewsUI;
import com.elsanix.thousandnight.ui.found.recruit.FoundRecruitUI;
import com.elsanix.thousandnight.ui.lease_transfer.LeaseTransferActivity;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.BannerBean;
import com.elsanix.thousandnight.beans.CourseListBean;
import com.elsanix.thousandnight.beans.GoodsBean;
import com.elsanix.thousandnight.beans.LiveBean;
import com.elsanix.thousandnight.beans.MusicSheetBean;
import com.elsanix.thousandnight.beans.ShowModelBean;
import com.elsanix.thousandnight.beans.VideoListBean;
import com.elsanix.thousandnight.ui.BaseFragment;
import com.elsanix.thousandnight.ui.MyIjkVideoView;
import com.elsanix.thousandnight.ui.found.livevideo.FoundLiveVideoUI;
import com.elsanix.thousandnight.ui.home.HomeVideoUI;
import com.elsanix.thousandnight.ui.home.fragment.video.VideoDetialUI;
import com.elsanix.thousandnight.ui.home.homep.BannerP;
import com.elsanix.thousandnight.views.MyRecyclerView;
import com.elsanix.thousandnight.views.banner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选: banners, the top video, hot videos, hot music (a song or the play button plays it in the
 * player) and the chosen course. The goods and live rows are joined by their areas.
 */
public class ChosenFragment extends BaseFragment implements ChosenP.ChosenFace, BannerP.BannerFace {
    MZBannerView mzb_home;
    MyRecyclerView mrv_home_video;
    MyRecyclerView mrv_home_music;
    MyRecyclerView mrv_home_course;
    MyRecyclerView mrv_home_clothes;
    MyRecyclerView mrv_home_shoes;
    TextView tv_Leasetransfer;
    TextView tv_Jobsearch;
    TextView tv_Recruitment;
    TextView tv_findDancingpartner;
    LinearLayout ll_video;
    ImageView iv_video_cover;
    TextView tv_video_viewNum;
    TextView tv_video_title;
    ImageView iv_home_course_cover;
    TextView iv_home_course_playcount;
    TextView iv_home_course_name;
    TextView iv_home_course_count;
    TextView tv_paramName;
    ImageView iv_home_music;
    MyRecyclerView mrv_home_livebroadcast;
    LinearLayout ll_home_livebroadcast;
    HorizontalScrollView hsl;
    TextView tv_title;
    MyIjkVideoView videoview;
    ImageView live_broadcast_status;

    /**
     * Created in setControlBasis, before prepareData calls either presenter.
     */
    private ChosenP chosenP;
    private BannerP bannerP;
    /**
     * The adapters live as long as the fragment; the set callbacks replace their list fields
     * whole.
     */
    private final VideoAdapter videoAdapter = new VideoAdapter();
    private final MusicAdapter musicAdapter = new MusicAdapter();

    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_chosen, container, false);
    }

    @Override
    protected void setControlBasis() {
        chosenP = new ChosenP(this, getActivity());
        bannerP = new BannerP(this, getActivity());
        // The dance link is wired here by id rather than kept in a field.
        view.findViewById(R.id.tv_home_dance).setOnClickListener(v -> startActivity(new Intent(getActivity(), FoundDanceUI.class)));
        // Hot videos scroll sideways; hot music is a vertical list.
        mrv_home_video.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mrv_home_video.setAdapter(videoAdapter);
        mrv_home_music.setLayoutManager(new LinearLayoutManager(getActivity()));
        mrv_home_music.setAdapter(musicAdapter);
    }

    @Override
    protected void prepareData() {
        bannerP.getBanner();
        // The refresh links below repeat this same request.
        chosenP.gethomevideo();
    }

    void toLeaseTransfer() {
        startActivity(new Intent(getActivity(), LeaseTransferActivity.class));
    }

    void toFoundRecruitUI() {
        startActivity(new Intent(getActivity(), FoundRecruitUI.class));
    }

    void toFoundRecruitUItwo() {
        // Opens the same screen as toFoundRecruitUI.
        startActivity(new Intent(getActivity(), FoundRecruitUI.class));
    }

    void toFindDanceingpartner() {
        startActivity(new Intent(getActivity(), FindPartnerActivity.class));
    }

    void play() {
        // Plays the first hot song; when the list is empty, nothing happens.
        if (!musicAdapter.list.isEmpty()) {
            playHot(0);
        }
    }

    /** Queues the hot songs, plays the one at position and opens the player on it. */
    private void playHot(int position) {
        MusicSheetBean music = musicAdapter.list.get(position);
        PlayService service = AppCache.getPlayService();
        // Queues a new list holding every hot song, with the MusicSheetBean entries passed as
        // MusicBean, before playing the chosen one.
        service.addMusic(new ArrayList<MusicBean>(musicAdapter.list));
        service.play(music);
        // The player screen receives the chosen song as JSON under "musicinfo".
        startActivity(new Intent(getActivity(), MusicPlayUI.class).putExtra("musicinfo", JSON.toJSONString(music)));
    }

    void toFoundLiveVideoUi() {
        startActivity(new Intent(getActivity(), FoundLiveVideoUI.class));
    }

    void toFoundLive() {
    }

    void toMore() {
        startActivity(new Intent(getActivity(), HomeVideoUI.class));
    }

    void toNews() {
        startActivity(new Intent(getActivity(), FoundNewsUI.class));
    }

    void toMusic() {
        ((HomeFragment) getParentFragment()).showPage(R.string.home_music);
    }

    void toChoice() {
        startActivity(new Intent(getActivity(), ChoiceCourseUI.class).putExtra("title", getString(R.string.home_choice_course)).putExtra("type", 1));
    }

    void refreshVideo() {
        // Both refresh actions reload through the single gethomevideo request.
        chosenP.gethomevideo();
    }

    void refreshCourse() {
        chosenP.gethomevideo();
    }

    private void toVideo(VideoListBean video) {
        startActivity(new Intent(getActivity(), VideoDetialUI.class).putExtra("videoid", video.getVideoId()));
    }

    @Override
    public void setBanner(ArrayList<BannerBean> banners) {
        // Each banner page gets a HomeFragment.BannerHolder built on this fragment; start is
        // called once the pages are set.
        mzb_home.setPages(banners, () -> new HomeFragment.BannerHolder(this));
        mzb_home.start();
    }

    @Override
    public String getBannerType() {
        return "0";
    }

    @Override
    public void setHotVideo(ArrayList<VideoListBean> result) {
        // The adapter takes the result list by reference and the whole row is redrawn.
        videoAdapter.list = result;
        videoAdapter.notifyDataSetChanged();
    }

    @Override
    public void setHotMusic(ArrayList<MusicSheetBean> result) {
        musicAdapter.list = result;
        musicAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCourse(ArrayList<CourseListBean> result) {
        // Only the first course is shown; an empty result leaves the block as it was.
        if (result.isEmpty()) {
            return;
        }
        CourseListBean course = result.get(0);
        Glide.with(this).load(course.getAlbumCover()).into(iv_home_course_cover);
        iv_home_course_name.setText(course.getAlbumName());
        iv_home_course_count.setText(getString(R.string.home_course_episode, course.getAlbumEpisode()));
        // iv_home_course_playcount shows the album price.
        iv_home_course_playcount.setText(course.getAlbumPrice());
        tv_paramName.setText(course.getDanceTypeName());
    }

    @Override
    public void setClothes(ArrayList<GoodsBean> result) {
    }

    @Override
    public void setShoes(ArrayList<GoodsBean> result) {
    }

    @Override
    public void setLive(List<LiveBean> result) {
    }

    @Override
    public void setTopVideo(VideoListBean videoBean) {
        // A null top video hides the block; otherwise the block is shown again and a tap opens
        // that video.
        if (videoBean == null) {
            ll_video.setVisibility(View.GONE);
            return;
        }
        ll_video.setVisibility(View.VISIBLE);
        ll_video.setOnClickListener(v -> toVideo(videoBean));
        Glide.with(this).load(videoBean.getCover()).into(iv_video_cover);
        tv_video_viewNum.setText(videoBean.getViewNum());
        tv_video_title.setText(videoBean.getName());
    }

    @Override
    public void getShowModel(List<ShowModelBean.ShowModel> modelBeans) {
    }

    private class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        ArrayList<VideoListBean> list = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_video, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            VideoListBean bean = list.get(position);
            // Glide is tied to the fragment's lifecycle; default_img shows until the cover loads.
            Glide.with(ChosenFragment.this).load(bean.getCover()).placeholder(R.drawable.default_img)
                    .into((ImageView) holder.itemView.findViewById(R.id.iv_home_video_cover));
            ((TextView) holder.itemView.findViewById(R.id.tv_home_video_name)).setText(bean.getName());
            // bean is captured at bind time, so a row opens the video it was last bound to.
            holder.itemView.setOnClickListener(v -> toVideo(bean));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /** A hot song's row: its name and singer; a tap plays it. */
    private class MusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        ArrayList<MusicSheetBean> list = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(list.get(position).getName());
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(list.get(position).getSinger());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, so the row plays the song it
                    // currently shows even if rows have moved since binding.
                    playHot(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
