/*
 * Lists a course's episodes as check boxes so the user can pick several and queue them for
 * download. prepareData asks CourseDetialP for the course named by the "courseId" extra, and
 * setCourse then fills episodes and the vip badge. The set of picked row positions is shared by
 * the adapter, the select-all and select-none menu and downLoad, which turns each picked position
 * into a DownloadInfo for DownloadManager and then empties the set. Rows whose episode has no
 * video URL are disabled and skipped by select-all, so the user cannot pick them.
 */
package com.elsanix.thousandnight.ui.home.fragment.course;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.CommentKcChildBean;
import com.elsanix.thousandnight.beans.CourseDetialBean;
import com.elsanix.thousandnight.beans.CourseVideoBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.utils.CommonUtils;
import com.elsanix.thousandnight.utils.download.DownloadInfo;
import com.elsanix.thousandnight.utils.download.DownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * 选集下载: the episodes of a course (extra "courseId") to pick and download. Episodes of a
 * course not bought come without their file and can't be downloaded (iv_vip shows it).
 */
public class SelectCourseUI extends BaseUI implements CourseDetialP.CourseDetialFace {
    @BindView(R.id.rv_select_course)
    RecyclerView rv_select_course;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.ll_select_course_menu)
    LinearLayout ll_select_course_menu;
    @BindView(R.id._select_course_menu_all)
    TextView _select_course_menu_all;
    @BindView(R.id.noselect_course_menu_all)
    TextView noselect_course_menu_all;

    private CourseDetialBean course;
    private final ArrayList<CourseVideoBean> episodes = new ArrayList<>();
    /**
     * Holds positions in episodes, not ids; downLoad reads episodes.get(i) for each one, so the
     * set only has meaning against the current list.
     */
    private final Set<Integer> selected = new HashSet<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new CheckBox(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Each row is a bare CheckBox made in onCreateViewHolder, so the item view is the box
            // itself.
            CheckBox box = (CheckBox) holder.itemView;
            // Clears any checked-change listener before setChecked, so restoring a recycled box's
            // state fires nothing; the pick state is kept by the click listener below.
            box.setOnCheckedChangeListener(null);
            box.setText(episodes.get(position).getVideoName());
            box.setChecked(selected.contains(position));
            // An episode without a video URL, as in a course not bought, cannot be tapped.
            box.setEnabled(!TextUtils.isEmpty(episodes.get(position).getVideoUrl()));
            box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the pick: remove returns false when the position was not picked, so
                    // it is added instead; the box's own checked state flips with the same tap,
                    // keeping the two in step.
                    if (!selected.remove(position)) {
                        selected.add(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return episodes.size();
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.ui_select_course;
    }

    @Override
    protected void setControlBasis() {
        setTitle("选集下载");
        // The right-hand "编辑" button opens the select-all / select-none menu through right().
        rightVisible("编辑");
        rv_select_course.setLayoutManager(new LinearLayoutManager(this));
        rv_select_course.setAdapter(adapter);
    }

    @Override
    protected void prepareData() {
        // The presenter reads getCourseId and answers through setCourse.
        new CourseDetialP(this, getActivity()).courseDetail();
    }

    @Override
    protected void back() {
        finish();
    }

    /** Shows or hides the select-all / select-none menu. */
    @OnClick(R.id.ll_right)
    void right() {
        ll_select_course_menu.setVisibility(ll_select_course_menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id._select_course_menu_all)
    void selectAll() {
        // Picks every episode that has a URL; positions already picked stay picked, as the set
        // ignores duplicates.
        for (int i = 0; i < episodes.size(); i++) {
            if (!TextUtils.isEmpty(episodes.get(i).getVideoUrl())) {
                selected.add(i);
            }
        }
        // Redraws so the boxes show the new picks.
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.noselect_course_menu_all)
    void noselectAll() {
        selected.clear();
        adapter.notifyDataSetChanged();
    }

    /** Downloads the picked episodes into the app's files; 课程缓存 lists them under the course name. */
    @OnClick(R.id.tv_down)
    void downLoad() {
        if (selected.isEmpty()) {
            // With nothing picked the message names the cause: a bought course (isBuy "1") only
            // needs a pick; otherwise, and also before the course has loaded, the course must be
            // bought first.
            makeText("1".equals(course == null ? null : course.getIsBuy()) ? "请选择要下载的剧集" : "请先购买课程");
            return;
        }
        // Episode files go under a "course" folder in the app's internal files.
        File folder = new File(getFilesDir(), "course");
        try {
            for (int i : selected) {
                CourseVideoBean episode = episodes.get(i);
                DownloadInfo info = new DownloadInfo();
                // The id is built by CommonUtils.md5 from the course id and the video id together.
                info.setId(CommonUtils.md5(course.getCourseId() + episode.getVideoId()));
                info.setType(1);
                info.setContent(course.getCourseName());
                info.setImgUrl(course.getCourseCover());
                // Zcount carries the number of episodes in the whole course, not the number
                // picked.
                info.setZcount(episodes.size());
                info.setVid(episode.getVideoId());
                info.setTitle(episode.getVideoName());
                info.setVideoUrl(episode.getVideoUrl());
                // File name example: course id 12, video id 7 and an extension "mp4" from
                // CommonUtils.getExtensionName give course12-7.mp4 inside the course folder.
                info.setFileSavePath(new File(folder, "course" + course.getCourseId() + "-" + episode.getVideoId() + "."
                        + CommonUtils.getExtensionName(episode.getVideoUrl())).getPath());
                info.setAutoResume(true);
                DownloadManager.getInstance().startDownload(info);
            }
            makeText("已添加到下载");
        } catch (Exception e) {
            makeText("下载失败");
        }
        // The picks are cleared after success and failure alike.
        selected.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getCourseId() {
        return getIntent().getStringExtra("courseId");
    }

    /**
     * Called by the presenter with the loaded course; it replaces the episode list but leaves the
     * picked positions as they are.
     */
    @Override
    public void setCourse(CourseDetialBean courseDetialBean) {
        course = courseDetialBean;
        // The vip badge shows for any course whose isBuy is not "1".
        iv_vip.setVisibility("1".equals(course.getIsBuy()) ? View.GONE : View.VISIBLE);
        episodes.clear();
        // A null video list leaves the screen with no episodes.
        if (course.getVideoList() != null) {
            episodes.addAll(course.getVideoList());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The comment, collect and video callbacks of the shared presenter interface have nothing to
     * do on this screen.
     */
    @Override
    public void setResule(ArrayList<CommentKcChildBean> list) {
    }

    @Override
    public void addResult(ArrayList<CommentKcChildBean> list) {
    }

    @Override
    public String getPageSize() {
        // Fixed paging values handed to the presenter; this screen ignores the comment results.
        return "10";
    }

    @Override
    public void setFailure() {
    }

    @Override
    public int getPageNo() {
        return 1;
    }

    @Override
    public String getCollect() {
        // Reports "0" until the course has arrived.
        return course == null ? "0" : course.getCollect();
    }

    @Override
    public void setCollect() {
    }

    @Override
    public void setSuccessVideo(String result) {
    }
}
