/*
 * Runs the comment screen on VideoCommentP. The list view's refresh and load-more callbacks, and
 * prepareData, all call commentList with the page field, size "15" and the video id. The presenter
 * answers through setResule, addResult or setFailure. parentId is the shared state for posting: it
 * is empty for a top-level comment, set to a comment's id by a tap, and cleared again after a
 * successful post.
 */
package com.elsanix.thousandnight.ui.home.fragment.video;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.CommentVideoAdapter;
import com.elsanix.thousandnight.beans.VideoCommentBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.utils.PageFailure;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;

import java.util.List;

/**
 * All comments of a video (extra "videoId"), 15 a page with pull to refresh and load more, and
 * the input to post one; tapping a comment makes the next post a reply to it.
 */
public class ReplayUI extends BaseUI implements VideoCommentP.Face {
    @BindView(R.id.xrv_replay)
    XRecyclerView xrv_replay;
    @BindView(R.id.et_replay_content)
    ContainsEmojiEditText et_replay_content;

    CommentVideoAdapter<VideoCommentBean.ListBean> commentAdapter;
    private VideoCommentP videoCommentP;
    private String videoId;
    private String parentId = "";
    private int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.ui_replay;
    }

    @Override
    protected void setControlBasis() {
        setTitle("评论");
        videoId = getIntent().getStringExtra("videoId");
        videoCommentP = new VideoCommentP(this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_replay.setLayoutManager(linearLayoutManager);
        commentAdapter = new CommentVideoAdapter<>();
        commentAdapter.setActivity(this);
        xrv_replay.setAdapter(commentAdapter);
        commentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                VideoCommentBean.ListBean comment = commentAdapter.getList().get(pos);
                // Only the reply target changes here; the text typed so far stays, and the hint
                // shows whose comment is being answered.
                parentId = comment.getCommentId();
                et_replay_content.setHint("@" + comment.getNickName());
            }
        });
        xrv_replay.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at the first page, and later load-more calls count up from
                // here.
                page = 1;
                videoCommentP.commentList(page, "15", videoId);
            }

            @Override
            public void onLoadMore() {
                page++;
                videoCommentP.commentList(page, "15", videoId);
            }
        });
    }

    @Override
    protected void prepareData() {
        videoCommentP.commentList(page, "15", videoId);
    }

    @OnClick(R.id.tv_replay_publish)
    void publish() {
        // Sends the text as typed together with the current parentId, which stays empty unless a
        // comment was tapped.
        videoCommentP.addComment(videoId, et_replay_content.getText().toString(), parentId);
    }

    @Override
    public void setResule(List<VideoCommentBean.ListBean> list) {
        commentAdapter.setList(list);
        xrv_replay.refreshComplete();
    }

    @Override
    public void addResult(List<VideoCommentBean.ListBean> list) {
        commentAdapter.addList(list);
        xrv_replay.loadMoreComplete();
    }

    @Override
    public void setFailure() {
        // Keeps PageFailure.windBack's result, with 1 as the first page, as the page the next
        // request will use.
        page = PageFailure.windBack(xrv_replay, page, 1);
    }

    @Override
    public void commentSuccess() {
        // After a post, the input, the hint and the reply target are reset, and page 1 is fetched
        // again so the list is reloaded from the start.
        makeText("发布成功");
        et_replay_content.setText("");
        et_replay_content.setHint("写一点评论吧...");
        parentId = "";
        page = 1;
        videoCommentP.commentList(page, "15", videoId);
    }

    @Override
    protected void back() {
        finish();
    }
}
