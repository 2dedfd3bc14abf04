/*
 * Shows one album from the "courseId" extra: its cover, episode list, lecturer row, dance type,
 * comment count and favourite state. It reuses the static helpers of CourseDetialUI for episode
 * display, playback speed, login checks and payment. setControlBasis builds the two horizontal
 * lists and the presenter, then prepareData asks for the detail and the first page of comments.
 * setCourse fills the views and may start the first episode. Tapping an episode stores it in
 * chosen and asks the server whether it must be bought; setSuccessVideo then either opens payment
 * or plays it.
 */
package com.elsanix.thousandnight.ui.home.fragment.album;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.CommentKcChildBean;
import com.elsanix.thousandnight.beans.CourseDetialBean;
import com.elsanix.thousandnight.beans.CourseVideoBean;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.home.fragment.course.CourseDetialUI;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.MyIjkVideoView;
import com.elsanix.thousandnight.ui.home.fragment.course.SelectCourseUI;
import com.elsanix.thousandnight.views.banner.MZBannerView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;

/**
 * 专辑详情 (extras "courseId", "isVipShow"): the album's cover, episodes (a bought or free one
 * plays, at a chosen speed), dance type, lecturer, comment count, favourite, buying, downloading
 * and sharing.
 */
public class AlbumDetialUI extends BaseUI implements AlbumDetialP.CourseDetialFace {
    MZBannerView mzb_home;
    RecyclerView rv_course_detial_record;
    RecyclerView rv_course_detial_teacher;
    LinearLayout ll_buttom;
    TextView tv_couse_detial_name;
    TextView tv_couse_detial_introduce;
    TextView tv_couse_detial_price;
    TextView tv_couse_detial_time;
    TextView tv_course_detial_grade;
    TextView tv_course_detial_name2;
    TextView tv_course_detial_episode;
    TextView tv_course_detial_episode_watchAmount;
    TextView tv_course_detial_episode_coursePrice;
    TextView tv_course_detial_select;
    MyIjkVideoView mPLayer;
    TextView tv_ui_detial_speed;
    TextView tv_course_detial_collect;
    TextView tv_course_detial_buy;
    ImageView iv_vip;
    TextView tv_course_comment;
    TextView tv_dance_type;
    TextView tv_dance_type1;
    ImageView iv_top;

    /**
     * An index into CourseDetialUI's speed table, not a rate. The start value 2 picks the third
     * entry, 1.0f, so playback begins at 1.0X. It changes only through CourseDetialUI.speed, which
     * keeps it in range.
     */
    private int speed = 2;
    /**
     * Starts at 1 and only grows, through tocomment.
     */
    private int pageNo = 1;
    private AlbumDetialP courseDetialP;
    private CourseDetialBean course;
    /**
     * Kept only to count comments for the comment button; no list shows them here.
     */
    private final ArrayList<CommentKcChildBean> comments = new ArrayList<>();
    /**
     * The episode adapter reads this same final list. showEpisodes refills it in place, so the
     * adapter never needs a new reference.
     */
    private final ArrayList<CourseVideoBean> episodes = new ArrayList<>();
    /** The episode tapped, played once the server says it needs no buying. */
    private CourseVideoBean chosen;

    @Override
    protected int getLayout() {
        return R.layout.ui_album_detial;
    }

    @Override
    protected void setControlBasis() {
        setTitle("专辑详情");
        rightVisible(R.drawable.found_share);
        rv_course_detial_record.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_course_detial_record.setAdapter(new CourseDetialUI.TextAdapter() {
            @Override
            public int getItemCount() {
                return episodes.size();
            }

            @Override
            protected String text(int position) {
                return episodes.get(position).getVideoName();
            }

            @Override
            protected void onClick(int position) {
                // chosen is stored before the request because setSuccessVideo needs to know which
                // episode to play. A second tap before the reply replaces it.
                chosen = episodes.get(position);
                // Sends the episode's video id. The course detail sends the stored uid instead.
                courseDetialP.isVipVideo(getCourseId(), chosen.getVideoId());
            }
        });
        rv_course_detial_teacher.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_course_detial_teacher.setAdapter(new CourseDetialUI.TextAdapter() {
            @Override
            public int getItemCount() {
                // Zero rows until the detail arrives and one afterwards, so text() never reads a
                // null course.
                return course == null ? 0 : 1;
            }

            @Override
            protected String text(int position) {
                return course.getTeacherName();
            }

            @Override
            protected void onClick(int position) {
            }
        });
        courseDetialP = new AlbumDetialP(this, getActivity());
    }

    @Override
    protected void prepareData() {
        // The two requests are independent, and either reply may come first.
        courseDetialP.courseDetail();
        courseDetialP.commentList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPLayer.pause();
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy, while the view still exists.
        mPLayer.release();
        super.onDestroy();
    }

    @Override
    protected void back() {
        finish();
    }

    void toSelect() {
        toDown();
    }

    void collectAndCancle() {
        // Does nothing before the detail has loaded. If the user is logged out, loggedIn opens the
        // login screen and the like is skipped.
        if (course != null && CourseDetialUI.loggedIn(this)) {
            courseDetialP.addOrCancleLike();
        }
    }

    void toBuy() {
        // Passing true adds the "zhuanji" extra, which marks the payment as being for an album.
        CourseDetialUI.toBuy(this, course, true);
    }

    /** Loads the next page of comments; their count shows on the comment button. */
    void tocomment() {
        // The page is raised before the request because the presenter reads it back through
        // getPageNo.
        pageNo++;
        courseDetialP.commentList();
    }

    void toIntroduce() {
        // Each tap switches the introduction between visible and gone.
        tv_couse_detial_introduce.setVisibility(tv_couse_detial_introduce.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void toDown() {
        if (CourseDetialUI.loggedIn(this)) {
            startActivity(new Intent(getActivity(), SelectCourseUI.class).putExtra("courseId", getCourseId()));
        }
    }

    void subSpeed() {
        // CourseDetialUI.speed clamps the index. At index 0, a tap here tries -1, gets 0 back, and
        // the rate stays 0.5X.
        speed = CourseDetialUI.speed(tv_ui_detial_speed, mPLayer, speed - 1);
    }

    void plusSpeed() {
        speed = CourseDetialUI.speed(tv_ui_detial_speed, mPLayer, speed + 1);
    }

    void toshare() {
        if (course != null) {
            // The course id follows "type=album" directly, so course id 7 gives a link ending in
            // type=album7.
            UMWeb web = new UMWeb(NetworkUtils.getHost() + "/htmlfive/single.do?type=album" + course.getCourseId());
            web.setTitle(course.getCourseName());
            new ShareAction(getActivity()).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).share();
        }
    }

    @Override
    public String getCourseId() {
        // Null if the extra was not passed.
        return getIntent().getStringExtra("courseId");
    }

    @Override
    public void setCourse(CourseDetialBean courseDetialBean) {
        // course is assigned first, so the taps and adapters that read it see the new detail.
        course = courseDetialBean;
        tv_couse_detial_name.setText(course.getCourseName());
        tv_course_detial_name2.setText(course.getCourseName());
        tv_couse_detial_introduce.setText(course.getIntroduce());
        tv_couse_detial_price.setText("¥ " + course.getCoursePrice());
        tv_course_detial_episode_coursePrice.setText("¥ " + course.getCoursePrice());
        tv_couse_detial_time.setText("共" + course.getCourseEpisode() + "集");
        tv_course_detial_episode.setText("共" + course.getCourseEpisode() + "集");
        tv_course_detial_grade.setText(course.getGrade());
        tv_course_detial_episode_watchAmount.setText(course.getWatchAmount() + "次观看");
        tv_dance_type.setText(course.getDanceTypeName());
        tv_dance_type1.setText(course.getGrade());
        Glide.with(this).load(course.getCourseCover()).into(iv_top);
        // Raises the teacher list's item count from 0 to 1.
        rv_course_detial_teacher.getAdapter().notifyDataSetChanged();
        // Only isBuy "1" hides the VIP badge and the buy button. Any other value, including null,
        // shows them.
        boolean bought = "1".equals(course.getIsBuy());
        iv_vip.setVisibility(bought ? View.GONE : View.VISIBLE);
        tv_course_detial_buy.setVisibility(bought ? View.GONE : View.VISIBLE);
        tv_course_detial_collect.setText("1".equals(course.getCollect()) ? "已收藏" : "收藏");
        // Refills the episodes, sets the cover, and plays the first episode when the album is
        // bought.
        CourseDetialUI.showEpisodes(this, course, episodes, rv_course_detial_record, mzb_home, mPLayer, speed);
    }

    @Override
    public void setResule(ArrayList<CommentKcChildBean> list) {
        // Replaces the comments rather than appending to them; the count is then updated through
        // addResult.
        comments.clear();
        addResult(list);
    }

    @Override
    public void addResult(ArrayList<CommentKcChildBean> list) {
        comments.addAll(list);
        // The count is of comments loaded so far across pages. For example, two full pages show
        // 评论(20).
        tv_course_comment.setText("评论(" + comments.size() + ")");
    }

    @Override
    public String getPageSize() {
        return "10";
    }

    @Override
    public int getPageNo() {
        return pageNo;
    }

    @Override
    public String getCollect() {
        return course.getCollect();
    }

    @Override
    public void setCollect() {
        // Flips the local flag: "1" becomes "0", and anything else, including null, becomes "1".
        // The label then follows the new value.
        course.setCollect("1".equals(course.getCollect()) ? "0" : "1");
        tv_course_detial_collect.setText("1".equals(course.getCollect()) ? "已收藏" : "收藏");
    }

    @Override
    public void setSuccessVideo(String flag) {
        // "1" means the episode must be bought first, so payment opens. Any other reply plays
        // chosen, and play still refuses an episode with no URL.
        if ("1".equals(flag)) {
            toBuy();
        } else {
            CourseDetialUI.play(this, mPLayer, chosen, speed);
        }
    }
}
