/*
 * Shows one course from the "courseId" extra: its cover, episodes, lecturer, paged comments and
 * favourite state. The static helpers defined here (play, loggedIn, toBuy, speed, showEpisodes,
 * TextAdapter and CoverHolder) are shared with the album detail screen. prepareData asks for the
 * detail and the first comment page. setCourse fills the views and may auto-play the first
 * episode. Tapping an episode stores it in chosen, and setSuccessVideo later either opens payment
 * or plays it. The playback speed is an index into SPEEDS, changed only through speed(), which
 * keeps it within the table.
 */
package com.elsanix.thousandnight.ui.home.fragment.course;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.CommentKcChildBean;
import com.elsanix.thousandnight.beans.CourseDetialBean;
import com.elsanix.thousandnight.beans.CourseVideoBean;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.MyIjkVideoView;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.utils.PageFailure;
import com.elsanix.thousandnight.utils.PreferencesUtil;
import com.elsanix.thousandnight.views.banner.MZBannerView;
import com.elsanix.thousandnight.views.banner.holder.MZHolderCreator;
import com.elsanix.thousandnight.views.banner.holder.MZViewHolder;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 课程详情 (extra "courseId"): the course's cover, episodes (a bought or free one plays, at a
 * chosen speed), its lecturer, comments, favourite, buying, downloading and sharing.
 */
public class CourseDetialUI extends BaseUI implements CourseDetialP.CourseDetialFace {
    MZBannerView mzb_home;
    RecyclerView rv_course_detial_record;
    XRecyclerView rv_course_comment;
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
    ImageView iv_teacher_cover;
    TextView tv_teacher_name;
    TextView tv_teacher_video_count;
    TextView tv_teacher_content;
    TextView tv_teacher_video_rate;
    MyIjkVideoView mPLayer;
    TextView tv_ui_detial_speed;
    TextView tv_course_detial_collect;
    TextView tv_course_detial_buy;
    ImageView iv_vip;
    TextView tv_course_comment;
    TextView tv_comment_num;

    /**
     * Six rates. Index 2 (1.0f) is the start value of both detail screens.
     */
    private static final float[] SPEEDS = {0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f};
    /**
     * An index into SPEEDS, not a rate.
     */
    private int speed = 2;
    /**
     * The comment page the presenter will ask for next. It is read through getPageNo.
     */
    private int pageNo = 1;
    private CourseDetialP courseDetialP;
    private CourseDetialBean course;
    private final ArrayList<CommentKcChildBean> comments = new ArrayList<>();
    /**
     * A final list shared with the episode adapter. showEpisodes refills it in place.
     */
    private final ArrayList<CourseVideoBean> episodes = new ArrayList<>();
    /** The episode tapped, played once the server says it needs no buying. */
    private CourseVideoBean chosen;

    @Override
    protected int getLayout() {
        return R.layout.ui_course_detial;
    }

    @Override
    protected void setControlBasis() {
        setTitle("课程详情");
        rightVisible(R.drawable.found_share);
        rv_course_detial_record.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_course_detial_record.setAdapter(new TextAdapter() {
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
                chosen = episodes.get(position);
                // Sends the course id and the stored uid, which defaults to "" when none is saved.
                courseDetialP.isVipVideo(getCourseId(), (String) PreferencesUtil.getInstance().getData("uid", ""));
            }
        });
        rv_course_comment.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is off, so the empty onRefresh is never reached. Only load-more pages
        // through the comments.
        rv_course_comment.setPullRefreshEnabled(false);
        rv_course_comment.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Raised before the request because the presenter reads it through getPageNo.
                // setFailure later sets it to what PageFailure.windBack returns.
                pageNo++;
                courseDetialP.commentList();
            }
        });
        rv_course_comment.setAdapter(new TextAdapter() {
            @Override
            public int getItemCount() {
                return comments.size();
            }

            @Override
            protected String text(int position) {
                // Each row reads as "nick：content", using the full-width colon.
                return comments.get(position).getNickName() + "：" + comments.get(position).getContent();
            }

            @Override
            protected void onClick(int position) {
            }
        });
        courseDetialP = new CourseDetialP(this, getActivity());
    }

    @Override
    protected void prepareData() {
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
        mPLayer.release();
        super.onDestroy();
    }

    @Override
    protected void back() {
        finish();
    }

    /** Plays an episode at SPEEDS[speed], unless it has no address (not bought); the album detail uses it too. */
    public static void play(BaseUI ui, MyIjkVideoView player, CourseVideoBean episode, int speed) {
        // An episode without a URL only gets a toast, so whatever is playing keeps playing.
        if (TextUtils.isEmpty(episode.getVideoUrl())) {
            ui.makeText("请先购买课程");
            return;
        }
        // Releasing first stops the previous stream before the new URL is set.
        player.release();
        player.setUrl(episode.getVideoUrl());
        player.setTitle(episode.getVideoName());
        player.start();
        // speed must be between 0 and 5. Indexes that came from speed() always are.
        player.setSpeed(SPEEDS[speed]);
    }

    /** Whether a user is logged in; if not, opens the login (the album detail uses it too). */
    public static boolean loggedIn(BaseUI ui) {
        // An empty getC means logged out. The login screen opens, and false tells the caller to
        // skip its action.
        if (TextUtils.isEmpty(MyApplication.getInstance().getC())) {
            ui.startActivity(new Intent(ui.getActivity(), LoginUI.class));
            return false;
        }
        return true;
    }

    void toSelect() {
        toDown();
    }

    /** The lecturer's profile. */
    void tomian() {
        if (course != null) {
            // teacherId must be a decimal integer string, because Integer.parseInt throws on
            // anything else, including null.
            startActivity(new Intent(getActivity(), LecturerDetilsActivity.class).putExtra("userId", Integer.parseInt(course.getTeacherId())));
        }
    }

    void collectAndCancle() {
        if (course != null && loggedIn(this)) {
            courseDetialP.addOrCancleLike();
        }
    }

    void toBuy() {
        toBuy(this, course, false);
    }

    /** Opens the payment of a course, or of a picture album (the album detail uses it too). */
    public static void toBuy(BaseUI ui, CourseDetialBean course, boolean album) {
        // Does nothing before the detail has loaded. If the user is logged out, the login screen
        // opens instead.
        if (course == null || !loggedIn(ui)) {
            return;
        }
        Intent intent = new Intent(ui.getActivity(), ConfirmPayUI.class);
        intent.putExtra("name", course.getCourseName());
        intent.putExtra("price", course.getCoursePrice());
        intent.putExtra("fid", course.getCourseId());
        // Both screens send otype "1". Only the album adds "zhuanji", and unlike toCourse no
        // payTypeVip is sent.
        intent.putExtra("otype", "1");
        if (album) {
            intent.putExtra("zhuanji", "1");
        }
        ui.startActivity(intent);
    }

    void tocomment() {
        // Each tap shows or hides the comment list.
        rv_course_comment.setVisibility(rv_course_comment.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void toIntroduce() {
        startActivity(new Intent(getActivity(), CourseIntroduceUI.class).putExtra("courseId", getCourseId()));
    }

    void toDown() {
        if (loggedIn(this)) {
            startActivity(new Intent(getActivity(), SelectCourseUI.class).putExtra("courseId", getCourseId()));
        }
    }

    void subSpeed() {
        speed = speed(tv_ui_detial_speed, mPLayer, speed - 1);
    }

    void plusSpeed() {
        speed = speed(tv_ui_detial_speed, mPLayer, speed + 1);
    }

    /** Sets SPEEDS[speed] (kept within SPEEDS) on the player and its label and returns it (the album detail uses it too). */
    public static int speed(TextView label, MyIjkVideoView player, int speed) {
        // Clamped to 0..5. For example, at index 5 a tap on plus gives 6, min(5, 6) = 5, and the
        // label stays "2.0X". Index 1 shows "0.75X".
        speed = Math.max(0, Math.min(SPEEDS.length - 1, speed));
        label.setText(SPEEDS[speed] + "X");
        player.setSpeed(SPEEDS[speed]);
        return speed;
    }

    void toshare() {
        if (course != null) {
            // The course id follows "type=course" directly, so course id 7 gives a link ending in
            // type=course7.
            UMWeb web = new UMWeb(NetworkUtils.getHost() + "/htmlfive/single.do?type=course" + course.getCourseId());
            web.setTitle(course.getCourseName());
            new ShareAction(getActivity()).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).share();
        }
    }

    @Override
    public String getCourseId() {
        return getIntent().getStringExtra("courseId");
    }

    @Override
    public void setCourse(CourseDetialBean courseDetialBean) {
        // course is assigned first, so the later taps that read it see the new detail.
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
        tv_teacher_name.setText(course.getTeacherName());
        tv_teacher_content.setText(course.getTeacherPoint());
        tv_teacher_video_count.setText(course.getTeacherCourseCount() + "个课程");
        tv_teacher_video_rate.setText(course.getWatchAmount());
        Glide.with(this).load(course.getTeacherThumb()).into(iv_teacher_cover);
        // Only isBuy "1" hides the VIP badge and the buy button. Any other value, including null,
        // shows them.
        boolean bought = "1".equals(course.getIsBuy());
        iv_vip.setVisibility(bought ? View.GONE : View.VISIBLE);
        tv_course_detial_buy.setVisibility(bought ? View.GONE : View.VISIBLE);
        tv_course_detial_collect.setText("1".equals(course.getCollect()) ? "已收藏" : "收藏");
        showEpisodes(this, course, episodes, rv_course_detial_record, mzb_home, mPLayer, speed);
    }

    /** Lists the course's episodes, shows its cover and plays the first if it is bought (the album detail uses it too). */
    public static void showEpisodes(BaseUI ui, CourseDetialBean course, ArrayList<CourseVideoBean> episodes, RecyclerView list,
                                    MZBannerView banner, MyIjkVideoView player, int speed) {
        // The list is refilled in place so the adapter keeps the same reference. A null video list
        // leaves it empty.
        episodes.clear();
        if (course.getVideoList() != null) {
            episodes.addAll(course.getVideoList());
        }
        list.getAdapter().notifyDataSetChanged();
        // The banner gets exactly one page, the course cover.
        banner.setPages(Collections.singletonList(course.getCourseCover()), new MZHolderCreator<CoverHolder>() {
            @Override
            public CoverHolder createViewHolder() {
                return new CoverHolder();
            }
        });
        // Auto-play happens only for a bought course with at least one episode. play still refuses
        // a first episode that has no URL.
        if (!episodes.isEmpty() && "1".equals(course.getIsBuy())) {
            play(ui, player, episodes.get(0), speed);
        }
    }

    @Override
    public void setResule(ArrayList<CommentKcChildBean> list) {
        // Replaces rather than appends, then stops the refresh spinner.
        comments.clear();
        addResult(list);
        rv_course_comment.refreshComplete();
    }

    @Override
    public void addResult(ArrayList<CommentKcChildBean> list) {
        comments.addAll(list);
        // The count is of comments loaded so far. For example, three full pages show (30).
        tv_comment_num.setText("(" + comments.size() + ")");
        rv_course_comment.getAdapter().notifyDataSetChanged();
        rv_course_comment.loadMoreComplete();
    }

    @Override
    public void setFailure() {
        // pageNo is replaced by what PageFailure.windBack returns for the comment list, the
        // current page and a lowest page of 1.
        pageNo = PageFailure.windBack(rv_course_comment, pageNo, 1);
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
        // Reads course, which is null until the detail arrives. collectAndCancle checks for that
        // before the like request starts.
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
    public void setSuccessVideo(String result) {
        // "1" means the course must be bought first, so payment opens. Any other reply plays the
        // tapped episode.
        if ("1".equals(result)) {
            toBuy();
        } else {
            play(this, mPLayer, chosen, speed);
        }
    }

    /**
     * Draws the banner cover. createView makes the holder's single ImageView, and onBind loads the
     * cover URL into it.
     */
    public static class CoverHolder implements MZViewHolder<String> {
        private ImageView image;

        @Override
        public View createView(Context context) {
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return image;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            Glide.with(context).load(data).into(image);
        }
    }

    /** A list of one-line texts (the album detail uses it too). */
    public abstract static class TextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        protected abstract String text(int position);

        protected abstract void onClick(int position);

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            // setPadding takes pixels, so the padding does not scale with screen density.
            text.setPadding(24, 16, 24, 16);
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(text(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not at bind time, so rows that moved
                    // after a data change still report their current index.
                    TextAdapter.this.onClick(holder.getAdapterPosition());
                }
            });
        }
    }
}
