/*
 * Overlay view drawn over a video. It inflates view_controllers into itself, binds its children
 * with ButterKnife, and forwards taps on the head, comment, share, like and collection views to
 * one OnVideoControllerListener. setVideoData stores the video's ids and like flag, fills the
 * caption, colours the like icon, shows the collection row only for paramId "-1", and starts a
 * comment-list request and a like request. Their results are stored in count and cangCount and
 * passed through a Handler message that writes them into the comment and like labels.
 * formatBigNum, with isNumeric, turns a digit string into a short label ending in k, w or 亿.
 */
package com.elsanix.thousandnight.ui.home.fragment.video.comm;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.VideoCommentBean;
import com.elsanix.thousandnight.beans.VideoListBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.utils.AutoLinkHerfManager;
import com.elsanix.thousandnight.utils.AutoLinkTextView;
import com.elsanix.thousandnight.utils.GlideRoundTransform;
import com.yixia.camera.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ControllerView extends RelativeLayout implements View.OnClickListener {
    @BindView(R.id.tv_content)
    AutoLinkTextView autoLinkTextView;
    /**
     * While this is null, onClick ignores every tap.
     */
    private OnVideoControllerListener listener;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.lottie_anim)
    LottieAnimationView animationView;
    @BindView(R.id.rl_like)
    RelativeLayout rlLike;
    @BindView(R.id.iv_comment)
    IconFontTextView ivComment;
    @BindView(R.id.iv_share)
    IconFontTextView ivShare;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.rl_record)
    RelativeLayout rlRecord;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_head_anim)
    CircleImageView ivHeadAnim;
    @BindView(R.id.iv_like)
    IconFontTextView ivLike;
    @BindView(R.id.tv_likecount)
    TextView tvLikecount;
    @BindView(R.id.tv_commentcount)
    TextView tvCommentcount;
    @BindView(R.id.tv_sharecount)
    TextView tvSharecount;
    @BindView(R.id.iv_focus)
    ImageView ivFocus;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.total_time)
    TextView total_time;
    @BindView(R.id.curr_time)
    TextView curr_time;
    @BindView(R.id.ll_collection)
    LinearLayout ll_collection;
    @BindView(R.id.tv_collection_title)
    TextView tv_collection_title;

    public TextView getTv_collection_title() {
        return tv_collection_title;

    }

    public void setTv_collection_title(TextView tv_collection_title) {
        this.tv_collection_title = tv_collection_title;
    }

    public ControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Kept so the share tap can read its id and name. setVideoData must therefore run before share
     * is tapped.
     */
    private VideoListBean videoData;
    private String videoId;
    private String parentId;
    private String isLike;

    private void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_controllers, this);
        ButterKnife.bind(this, rootView);
        ivHead.setOnClickListener(this);
        ivComment.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        rlLike.setOnClickListener(this);
        ivFocus.setOnClickListener(this);
        ll_collection.setOnClickListener(this);
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    /**
     * Size of the last comment list received. cangCount is the like request's raw string and is
     * shown without formatting.
     */
    private int count = 0;
    private String cangCount = "0";
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that builds the
     * view. what 1 updates the comment label, what 2 updates the like label, and any other value
     * is ignored.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                tvCommentcount.setText(count + "");
            } else if (msg.what == 2) {
                tvLikecount.setText(cangCount + "");
            }
        }
    };

    /**
     * The label shows the size of the returned list, not a total from the server. setVideoData
     * asks for size "1000000", so one page is meant to hold every comment. A failure leaves the
     * label unchanged.
     */
    public void commentList(int page, String size, String videoid) {
        NetworkUtils.getNetworkUtils().videoCommentList("" + page, size, videoid, new HttpBack<VideoCommentBean>() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onSuccess(ArrayList<VideoCommentBean> result) {

            }

            @Override
            public void onSuccess(VideoCommentBean result) {
                List<VideoCommentBean.ListBean> List = result.getList();
                count = List.size();
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
            }

            @Override
            public void onFailure(String error_code, String error_msg) {

            }
        });
    }

    /**
     * The result arrives through onSuccess(String), and that string becomes the like label
     * unchanged.
     */
    public void likeList(String videoids) {
        NetworkUtils.getNetworkUtils().videoLikeList(videoids, new HttpBack<Object>() {
            @Override
            public void onSuccess(String data) {
                cangCount = data;
                Message msg = new Message();
                msg.what = 2;
                handler.sendMessage(msg);
            }

            @Override
            public void onSuccess(ArrayList<Object> result) {

            }

            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onFailure(String error_code, String error_msg) {

            }
        });
    }

    /**
     * videoData and its paramId must be non-null, because both are dereferenced here.
     */
    public void setVideoData(VideoListBean videoData) {
        this.videoData = videoData;
        videoId = videoData.getVideoId();
        parentId = videoData.getParentId();
        isLike = videoData.getIsLike();
        tvNickname.setText("@千夜APP");
        AutoLinkHerfManager.setContent(videoData.getName(), autoLinkTextView);
        // When the bean's id is null or empty, both requests use the static
        // RecommendFragment.videoid, but the videoId field still holds the bean's value.
        if (videoData.getVideoId() != null && !"".equals(videoData.getVideoId())) {
            commentList(1, "1000000", videoData.getVideoId());
            likeList(videoData.getVideoId());

        } else {
            commentList(1, "1000000", RecommendFragment.videoid);
            likeList(RecommendFragment.videoid);
        }
        Log.d("ControllerView", "setVideoData:  LikeNum" + videoData.getVideo_count());
        // Red only for "1". Any other value, including null, gives white.
        if ("1".equals(videoData.getIsLike())) {
            ivLike.setTextColor(getResources().getColor(R.color.color_FF0041));
        } else {
            ivLike.setTextColor(getResources().getColor(R.color.white));
        }
        Glide.with(getContext()).load(R.drawable.app_icon).transform(new GlideRoundTransform(getContext())).error(R.drawable.default_icon).placeholder(R.drawable.default_icon).into(ivFocus);
        // "-1" shows the collection row, and any other paramId hides it.
        if (videoData.getParamId().equals("-1")) {
            ll_collection.setVisibility(VISIBLE);
        } else {
            ll_collection.setVisibility(GONE);
        }
    }

    public String getVideoId() {
        return videoId == null ? "" : videoId;
    }

    public String getParentId() {
        return parentId == null ? "" : parentId;
    }

    public void setListener(OnVideoControllerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) return;
        switch (v.getId()) {
            case R.id.iv_head://点击头像
                listener.onHeadClick();
                break;
            case R.id.iv_comment://去评论
                listener.onCommentClick();
                break;
            case R.id.iv_share://点击分享
                // videoData is read here, so this throws if setVideoData has not run.
                listener.onShareClick(videoData.getVideoId(), videoData.getName());
                break;
            case R.id.rl_like://点击赞
                listener.onLikeClick();
                break;
            case R.id.ll_collection:
                listener.onCollectionClick();
                break;
            default:
                break;
        }
    }

    /**
     * 判断字符串是否为数字
     */
    public boolean isNumeric(String str) {
        for (int i = str.length(); --i >= 0; ) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Empty or non-digit input gives "0". Worked cases: "999" gives "999", "1000" gives "1k",
     * "1234" gives "1.2k", "1050" gives "1k", "12000" gives "1.2w", and "150000000" gives "1.5亿".
     * Dividing a whole number by a power of ten always terminates, so divide needs no rounding
     * mode.
     */
    public String formatBigNum(String num) {
        if (StringUtils.isEmpty(num)) {
            return "0";
        }
        try {
            StringBuffer sb = new StringBuffer();
            if (!isNumeric(num)) {
                return "0";
            }
            BigDecimal thousand = new BigDecimal("1000");
            BigDecimal tenthousand = new BigDecimal("10000");
            BigDecimal billion = new BigDecimal("100000000");
            BigDecimal numBig = new BigDecimal(num);// 原数目
            String newnum = "";
            String substr = "";
            // BigDecimal.compareTo returns -1, 0 or 1, so these tests mean less than, equal and
            // greater than.
            if (numBig.compareTo(thousand) == -1) {
                sb.append(numBig.toString());
            } else if (numBig.compareTo(thousand) == 0
                    || numBig.compareTo(thousand) == 1 && numBig.compareTo(tenthousand) == -1) {
                newnum = numBig.divide(thousand).toString();
                substr = "k";
            } else if (numBig.compareTo(tenthousand) == 0 && numBig.compareTo(tenthousand) == 1 || numBig.compareTo(billion) == -1) {
                newnum = numBig.divide(tenthousand).toString();
                substr = "w";
            } else if (numBig.compareTo(billion) == 0 || numBig.compareTo(billion) == 1) {
                newnum = numBig.divide(billion).toString();
                substr = "亿";
            }
            if (!"".equals(newnum)) {
                int intindex = newnum.indexOf(".");
                int intcount = 0;
                if (intindex == -1) {
                    sb.append(newnum).append(substr);
                } else {
                    // Keeps one decimal digit. For "1.234", intcount is 2 and the digit is "2", so
                    // "1.2" is kept. For "1.05" the digit is "0", so only "1" is kept.
                    intcount = intindex + 1;
                    String substrnum = newnum.substring(intcount, intcount + 1);
                    if (!substrnum.equals("0")) {
                        sb.append(newnum.substring(0, intcount + 1)).append(substr);
                    } else {
                        sb.append(newnum.substring(0, (intcount - 1))).append(substr);
                    }
                }
            }
            // Empty only if no branch matched, and "0" is returned then.
            if (sb.length() == 0) {
                return "0";
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when an exception was caught, and the input is returned unchanged.
        return num;
    }
}
