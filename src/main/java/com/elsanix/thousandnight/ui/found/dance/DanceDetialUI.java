/*
 * Shows a dance post named by the "danceHallId" extra, with its poster, the partner wanted and its
 * comments. prepareData asks DanceDetialP for the post and the comments; setDetail stores the post
 * in hall and fills the header, and setComments updates the count and list and ends the
 * pull-to-refresh. Pull-to-refresh and a successful comment both run prepareData again, so both
 * requests are repeated each time. Sharing and the private letter do nothing until hall has been
 * set by a detail response.
 */
package com.elsanix.thousandnight.ui.found.dance;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.CommentBean;
import com.elsanix.thousandnight.beans.DanceHallBean;
import com.elsanix.thousandnight.pop.SharePopUtils;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.chat.ChatUI;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;
import com.elsanix.thousandnight.views.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 舞厅/舞伴详情 (extra "danceHallId"): the post, its poster and the partner wanted, the comments and
 * a comment box; sharing the post, a private letter to the poster.
 */
public class DanceDetialUI extends BaseUI implements DanceDetialP.Face {
    ImageView iv_dance_detail_icon;
    TextView tv_dance_detail_nickanme;
    LinearLayout ll_dance_detail_sex;
    ImageView iv_dance_detail_sex;
    TextView tv_dance_detail_age;
    TextView tv_dance_detail_attention;
    TextView tv_dance_detail_title;
    TextView tv_dance_detail_addr;
    TextView tv_dance_detail_distance;
    TextView tv_dance_detail_time;
    TextView tv_dance_detail_partner;
    TextView tv_dance_detail_partnernum;
    TextView tv_dance_detail_type;
    TextView tv_dance_detail_grade;
    TextView tv_dance_detail_desc;
    TextView tv_dance_detail_look;
    TextView tv_dance_detail_message;
    TextView tv_dance_detail_zan;
    TextView tv_dance_detail_publishtime;
    TextView tv_comment_num;
    MyRecyclerView rv_course_comment;
    ContainsEmojiEditText et_replay_content;
    SmartRefreshLayout refreshlayout;

    /**
     * Indexed by the post's numeric partner type: "0" all, "1" male, "2" female, "3" any; a null
     * type counts as 0.
     */
    private static final int[] PARTNER_TYPES = {R.string.partner_type_all, R.string.partner_type_male,
            R.string.partner_type_female, R.string.partner_type_any};
    private DanceDetialP detialP;
    private String danceHallId;
    /**
     * Null until setDetail runs; toshare and totalk check it first.
     */
    private DanceHallBean hall;
    /**
     * Created once; setComments swaps its list and redraws it.
     */
    private final CommentAdapter commentAdapter = new CommentAdapter();

    @Override
    protected int getLayout() {
        return R.layout.ui_dance_detial;
    }

    @Override
    protected void setControlBasis() {
        setTitle(getString(R.string.dance_detail_title));
        rightVisible(R.drawable.found_share);
        danceHallId = getIntent().getStringExtra("danceHallId");
        detialP = new DanceDetialP(this, getActivity());
        rv_course_comment.setLayoutManager(new LinearLayoutManager(this));
        rv_course_comment.setAdapter(commentAdapter);
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pulling to refresh reloads both the post and the comments.
                prepareData();
            }
        });
    }

    @Override
    protected void prepareData() {
        detialP.positionDetail(danceHallId);
        detialP.commentList(danceHallId);
    }

    void toshare() {
        if (hall != null) {
            // The comment list serves as the anchor view for the share popup.
            SharePopUtils share = new SharePopUtils(rv_course_comment, getActivity(), R.layout.pop_share);
            // The link is the service host plus the share path plus "?id=" and the post id, shared
            // with the post's title and content.
            share.setShare(getActivity(), "1", getString(R.string.service_host_address) + getString(R.string.sharedance) + "?id="
                    + danceHallId, hall.getTitle(), hall.getContent(), "", null);
            share.showAtLocation();
        }
    }

    /** A private letter to the poster. */
    void totalk() {
        if (hall != null) {
            // Opens ChatUI with an empty "id", the poster's user id as "uid" and type 2.
            startActivity(new Intent(getActivity(), ChatUI.class).putExtra("id", "").putExtra("uid", hall.getUserId()).putExtra("type", 2));
        }
    }

    void publish() {
        // Trimmed text; an empty comment shows a toast and sends nothing.
        String content = et_replay_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            makeText(getString(R.string.dance_comment_empty));
            return;
        }
        // The input box is cleared only later, in commentSuccess.
        detialP.addComment(danceHallId, content);
    }

    @Override
    public void setDetail(DanceHallBean bean) {
        hall = bean;
        Glide.with(this).load(bean.getThumb()).placeholder(R.drawable.default_img).into(iv_dance_detail_icon);
        tv_dance_detail_nickanme.setText(bean.getNickName());
        tv_dance_detail_age.setText(bean.getAge());
        tv_dance_detail_title.setText(bean.getTitle());
        // Province and address joined by one space.
        tv_dance_detail_addr.setText(bean.getProvinceName() + " " + bean.getAddress());
        tv_dance_detail_distance.setText(bean.getDistance());
        tv_dance_detail_time.setText(bean.getDanceTime());
        // A type of "2" selects partner_type_female from PARTNER_TYPES.
        int type = bean.getDancePartenerType() == null ? 0 : Integer.parseInt(bean.getDancePartenerType());
        tv_dance_detail_partner.setText(PARTNER_TYPES[type]);
        tv_dance_detail_partnernum.setText(bean.getPeopleNum());
        tv_dance_detail_type.setText(bean.getDanceFirstName());
        tv_dance_detail_grade.setText(bean.getGrade());
        tv_dance_detail_desc.setText(bean.getContent());
        tv_dance_detail_look.setText(bean.getViewNum());
        tv_dance_detail_message.setText(bean.getCommentNum());
        tv_dance_detail_zan.setText(bean.getZanNum());
        tv_dance_detail_publishtime.setText(bean.getCreateTime());
    }

    @Override
    public void setComments(ArrayList<CommentBean> comments) {
        refreshlayout.finishRefresh();
        // The count shown is the size of the list just received, passed to a format string.
        tv_comment_num.setText(getString(R.string.dance_comment_num, comments.size()));
        // The list reference is replaced and the whole adapter redrawn.
        commentAdapter.list = comments;
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void commentSuccess() {
        // The box is cleared and both the post and the comments reloaded, so the new comment and
        // any changed counts appear.
        et_replay_content.setText("");
        prepareData();
    }

    @Override
    protected void back() {
        finish();
    }

    /**
     * Minimal adapter showing each comment's nickname and content from item_dance_comment.
     */
    private class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        ArrayList<CommentBean> list = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_dance_comment, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The two TextViews are looked up on every bind rather than kept in the holder.
            CommentBean comment = list.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_dance_comment_name)).setText(comment.getNickName());
            ((TextView) holder.itemView.findViewById(R.id.tv_dance_comment_content)).setText(comment.getContent());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
