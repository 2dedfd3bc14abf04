/*
 * Loads everything on the chosen home page with a single network request and gives it to a
 * ChosenFace one part at a time. The constructor stores the face and activity, and gethomevideo
 * starts the request. On success, the eight parts of the HomeVideo reply go to the face in a fixed
 * order. On failure, the error text is shown if there is any, and the progress dialog is
 * dismissed. HomeVideo holds the reply, with each list starting out empty.
 */
package com.elsanix.thousandnight.ui.home.fragment;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.elsanix.thousandnight.beans.CourseListBean;
import com.elsanix.thousandnight.beans.GoodsBean;
import com.elsanix.thousandnight.beans.LiveBean;
import com.elsanix.thousandnight.beans.MusicSheetBean;
import com.elsanix.thousandnight.beans.ShowModelBean;
import com.elsanix.thousandnight.beans.VideoListBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选的P层: one request for the whole chosen page, handed to the face part by part.
 */
public class ChosenP extends PresenterBase {
    /**
     * The view side that receives each part of the reply; it is set once in the constructor and
     * never replaced.
     */
    private ChosenFace face;

    public ChosenP(ChosenFace face, FragmentActivity activity) {
        this.face = face;
        // Registers the activity with PresenterBase, whose makeText and dismissProgressDialog the
        // failure callback calls.
        setActivity(activity);
    }

    public void gethomevideo() {
        NetworkUtils.getNetworkUtils().gethomevideo(new HttpBack<HomeVideo>() {
            // The parts go to the face in this order: hot videos, hot music, courses, clothes,
            // shoes, live, top video, then show models. topVideo has no default, so the face may
            // receive null there.
            @Override
            public void onSuccess(HomeVideo result) {
                face.setHotVideo(result.getHotVideo());
                face.setHotMusic(result.getHotMusic());
                face.setCourse(result.getCourse());
                face.setClothes(result.getClothes());
                face.setShoes(result.getShoes());
                face.setLive(result.getLive());
                face.setTopVideo(result.getTopVideo());
                face.getShowModel(result.getShowModel());
            }

            // The list and string forms of the callback are left empty, so only the single-object
            // form changes the page.
            @Override
            public void onSuccess(ArrayList<HomeVideo> result) {
            }

            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                // An empty or null message skips the toast, but the dialog is dismissed in either
                // case.
                if (!TextUtils.isEmpty(error_msg)) {
                    makeText(error_msg);
                }
                dismissProgressDialog();
            }
        });
    }

    /**
     * One method per HomeVideo part. getShowModel is called like a setter, with the show-model
     * list.
     */
    public interface ChosenFace {
        void setHotVideo(ArrayList<VideoListBean> result);

        void setHotMusic(ArrayList<MusicSheetBean> result);

        void setCourse(ArrayList<CourseListBean> result);

        void setClothes(ArrayList<GoodsBean> result);

        void setShoes(ArrayList<GoodsBean> result);

        void setLive(List<LiveBean> result);

        void setTopVideo(VideoListBean videoBean);

        void getShowModel(List<ShowModelBean.ShowModel> modelBeans);
    }

    /**
     * The chosen page's data.
     */
    public static class HomeVideo {
        /**
         * The lists start empty, so a getter returns an empty list rather than null unless a
         * setter has stored null.
         */
        private ArrayList<VideoListBean> hotVideo = new ArrayList<>();
        private ArrayList<MusicSheetBean> hotMusic = new ArrayList<>();
        private ArrayList<CourseListBean> course = new ArrayList<>();
        private ArrayList<GoodsBean> clothes = new ArrayList<>();
        private ArrayList<GoodsBean> shoes = new ArrayList<>();
        private List<LiveBean> live = new ArrayList<>();
        /**
         * Unlike the lists, the top video has no default and stays null until it is set.
         */
        private VideoListBean topVideo;
        private List<ShowModelBean.ShowModel> showModel = new ArrayList<>();

        public ArrayList<VideoListBean> getHotVideo() {
            return hotVideo;
        }

        public void setHotVideo(ArrayList<VideoListBean> hotVideo) {
            this.hotVideo = hotVideo;
        }

        public ArrayList<MusicSheetBean> getHotMusic() {
            return hotMusic;
        }

        public void setHotMusic(ArrayList<MusicSheetBean> hotMusic) {
            this.hotMusic = hotMusic;
        }

        public ArrayList<CourseListBean> getCourse() {
            return course;
        }

        public void setCourse(ArrayList<CourseListBean> course) {
            this.course = course;
        }

        public ArrayList<GoodsBean> getClothes() {
            return clothes;
        }

        public void setClothes(ArrayList<GoodsBean> clothes) {
            this.clothes = clothes;
        }

        public ArrayList<GoodsBean> getShoes() {
            return shoes;
        }

        public void setShoes(ArrayList<GoodsBean> shoes) {
            this.shoes = shoes;
        }

        public List<LiveBean> getLive() {
            return live;
        }

        public void setLive(List<LiveBean> live) {
            this.live = live;
        }

        public VideoListBean getTopVideo() {
            return topVideo;
        }

        public void setTopVideo(VideoListBean topVideo) {
            this.topVideo = topVideo;
        }

        public List<ShowModelBean.ShowModel> getShowModel() {
            return showModel;
        }

        public void setShowModel(List<ShowModelBean.ShowModel> showModel) {
            this.showModel = showModel;
        }
    }
}
