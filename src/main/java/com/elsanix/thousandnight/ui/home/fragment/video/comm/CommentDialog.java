/*
 * Bottom-sheet dialog that lists a video's comments and lets the user post a new comment or a
 * reply. When the view is created it binds its views and asks VideoCommentP for page 1 of 15
 * comments for the id given through setMids or setVideoId; the results come back through setResule
 * and addResult into the shared mResult list. Tapping a comment stores its id in parentId and
 * opens an input dialog hinted with "@" and the nickname, while the add row clears parentId. Sent
 * text goes to addComment with the current parentId, and commentSuccess reloads page 1. The id
 * must be set before the view is created, because init requests the list at once.
 */
package com.elsanix.thousandnight.ui.home.fragment.video.comm;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.VideoCommentBean;
import com.elsanix.thousandnight.ui.home.fragment.video.VideoCommentP;
import com.elsanix.thousandnight.utils.BaseBottomSheetDialog;
import com.elsanix.thousandnight.utils.InputTextMsgDialog;
import com.elsanix.thousandnight.utils.SoftKeyXBoardListener;

import java.util.ArrayList;
import java.util.List;

public class CommentDialog extends BaseBottomSheetDialog implements VideoCommentP.Face, XRecyclerView.LoadingListener {
    @BindView(R.id.recyclerview)
    XRecyclerView rl_commentList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private View view;
    private CommentVideoAdapter commentAdapter;
    private VideoCommentP videoCommentP;
    private String mids;
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Static, so it is shared by every instance, and each init replaces it.
     */
    public static Handler handlerDialog;
    private SoftKeyXBoardListener mKeyBoardListener;
    /**
     * Top offset of the tapped item. The list scrolls by it when the input opens and by its
     * negative when the input is dismissed.
     */
    private int offsetY;
    /**
     * Empty for a top-level comment, otherwise the id of the comment being replied to. It is read
     * when the text is sent, not when the input opens.
     */
    private String parentId = "";
    @BindView(R.id.ll_addcoment)
    LinearLayout ll_addcoment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_comment, container);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * Changed in place and never reassigned, because this list object is the one passed to the
     * adapter.
     */
    List<VideoCommentBean.ListBean> mResult = new ArrayList<>();
    /**
     * 1-based page sent to commentList. onLoadMore raises it, and onRefresh and commentSuccess set
     * it back to 1.
     */
    private int page = 1;

    private void init() {
        handlerDialog = new Handler();
        videoCommentP = new VideoCommentP(this, getActivity());
        Log.e("谁是空", page + "---" + mids);
        // If mids has not been set yet, null is sent as the video id here.
        videoCommentP.commentList(page, "15", mids);
        rl_commentList.setLoadingListener(this);
        rl_commentList.setPullRefreshEnabled(false);
        rl_commentList.setLoadingMoreEnabled(false);
        rl_commentList.setLayoutManager(new LinearLayoutManager(getContext()));
        commentAdapter = new CommentVideoAdapter(getContext(), mResult, getActivity());
        rl_commentList.setAdapter(commentAdapter);
        commentAdapter.setOnItemClickListener((v, position) -> {
            // Appending "" turns the comment id into a string, so an id of 42 becomes "42".
            parentId = ((VideoCommentBean.ListBean) commentAdapter.getDatas().get(position)).getCommentId() + "";
            // The top of the clicked view's parent gives the scroll offset.
            View parent = (View) v.getParent();
            // isReply is false at both call sites, and the hint text travels in the headImg
            // parameter.
            initInputTextMsgDialog(parent, false, "@" + ((VideoCommentBean.ListBean) commentAdapter.getDatas().get(position)).getNickName(), position);
        });
        ll_addcoment.setOnClickListener(v -> {
            // Position -1 with no item view means no scroll. parentId is cleared so the text is
            // posted as a top-level comment.
            parentId = "";
            initInputTextMsgDialog(null, false, "留下你的精彩评论吧...", -1);
        });
        // 键盘收起时关闭输入框
        mKeyBoardListener = new SoftKeyXBoardListener(getActivity(), new SoftKeyXBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                dismissInputDialog();
            }
        });
    }

    /**
     * dismissInputDialog sets the field to null, so the null check below always passes and a fresh
     * dialog and listener are built on each open. Worked case: an item whose parent top is 300
     * scrolls the list by 300 on open and by -300 on dismiss. With no view, offsetY stays 0 and
     * neither scroll moves the list.
     */
    private void initInputTextMsgDialog(View view, boolean
            isReply, String headImg, int position) {
        dismissInputDialog();
        offsetY = 0;
        if (view != null) {
            offsetY = view.getTop();
            scrollLocation(offsetY);
        }
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(getContext(), R.style.dialog);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // parentId is read at send time, so the last item tapped decides whether the
                    // text is posted as a reply.
                    videoCommentP.addComment(mids, msg, parentId);
                }

                @Override
                public void dismiss() {
                    scrollLocation(-offsetY);
                }
            });
        }
        showInputTextMsgDialog(headImg);
    }

    /**
     * Also called when the soft keyboard hides. Dropping the reference makes the next open create
     * a new dialog.
     */
    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    /**
     * Any exception from the scroll is printed and swallowed.
     */
    public void scrollLocation(int offsetY) {
        try {
            rl_commentList.smoothScrollBy(0, offsetY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showInputTextMsgDialog
            (String headImg) {
        inputTextMsgDialog.setHint(headImg);
        inputTextMsgDialog.show();
    }

    public void setMids(String mids) {
        this.mids = mids;
    }

    @Override
    protected int getHeight() {
        // Screen height minus 600 pixels, not dp. On a 1920-pixel screen this gives 1320.
        return getResources().getDisplayMetrics().heightPixels - 600;
    }

    @Override
    public void setResule(List<VideoCommentBean.ListBean> result) {
        if (result == null) return;
        mResult.clear();
        mResult.addAll(result);
        commentAdapter.notifyDataSetChanged();
        tvTitle.setText(videoCommentP.getCommentCount() == 0 ? "暂无评论" : videoCommentP.getCommentCount() + "条评论");
    }

    @Override
    public void addResult(List<VideoCommentBean.ListBean> result) {
        // Called before the null check, so the loading state ends even when no data arrives.
        rl_commentList.loadMoreComplete();
        if (result == null) return;
        mResult.addAll(result);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void setFailure() {
        // Pull to refresh and load more are off, so no spinner runs and page stays 1; the shown
        // comments are kept.
    }

    @Override
    public void commentSuccess() {
        // Clearing parentId makes the next comment top-level. The list is then reloaded from page 1
        // and the feed is told to refresh.
        parentId = "";
        page = 1;
        videoCommentP.commentList(page, "15", mids);
        Log.e("视频", "刷新了吗1111");
        RecommendFragment.setShua();

    }

    public void setVideoId(String videoId) {
        // Writes the same field as setMids.
        this.mids = videoId;
    }

    @Override
    public void onRefresh() {
        page = 1;
        videoCommentP.commentList(page, "15", mids);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, so from page 1 this asks for page 2.
        page++;
        videoCommentP.commentList(page, "15", mids);
    }

}
