/*
 * Shows an album's pictures one per page in a ViewPager, starting at the index passed in the
 * intent. For the picture under the pager it asks AlbumP for details; AlbumP answers through the
 * Face methods picDetail and setShare. picDetail fills the count labels, requests a share id and
 * configures the share popup. setShare stores the id that the share listener reports back after a
 * successful share. A ZoomEvent on the EventBus closes the screen; registration happens in
 * setControlBasis and is undone in onDestroy. The album-list callbacks of Face do nothing here.
 */
package com.elsanix.thousandnight.ui.found.album;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsanix.thousandnight.Event.ZoomEvent;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.ImgsAlbumAdapter;
import com.elsanix.thousandnight.beans.AlbumBean;
import com.elsanix.thousandnight.beans.ShareBean;
import com.elsanix.thousandnight.beans.album.AlbumDetailBean;
import com.elsanix.thousandnight.beans.album.PicBean;
import com.elsanix.thousandnight.beans.album.PicDetailBean;
import com.elsanix.thousandnight.pop.SharePopUtils;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.utils.download.DownLoadImage;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlbumDetailUI extends BaseUI implements AlbumP.Face {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_down)
    TextView tv_down;
    @BindView(R.id.tv_album_picno)
    TextView tv_album_picno;
    @BindView(R.id.tv_album_share)
    TextView tv_album_share;
    @BindView(R.id.tv_album_look)
    TextView tv_album_look;
    /**
     * Created in setControlBasis; every request this screen makes goes through it.
     */
    AlbumP albumP;
    List<PicBean> picBeans;
    /**
     * Stays null until the first details response, which is why down checks it.
     */
    PicDetailBean picDetailBean;
    private ImgsAlbumAdapter imgAdapter;
    private SharePopUtils sharePopUtils;
    private int pos;
    /**
     * Starts empty, so a share that succeeds before setShare has run reports "" back to the
     * server.
     */
    private String shareId = "";
    private String name = "";


    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_found_album_detail;
    }

    @Override
    protected void setControlBasis() {
        EventBus.getDefault().register(this);
        albumP = new AlbumP(this, getActivity());
    }

    @Override
    protected void prepareData() {
        // The same list feeds the adapter and is indexed by the page listener, so page positions
        // and list indices agree.
        picBeans = (List<PicBean>) getIntent().getSerializableExtra("picbean");
        name = getIntent().getStringExtra("name");
        // Falls back to the first picture, index 0, when no "pos" extra is present.
        pos = getIntent().getIntExtra("pos", 0);
        sharePopUtils = new SharePopUtils(viewPager, getActivity(), R.layout.pop_share);
        imgAdapter = new ImgsAlbumAdapter(this, picBeans);
        viewPager.setAdapter(imgAdapter);
        viewPager.setCurrentItem(pos);
        // onPageScrolled fires many times during one swipe and each call requests details again.
        // Its position is the first page currently displayed, so while swiping forward it still
        // names the page being left.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                albumP.picDetail(picBeans.get(position).getPicId());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void setResult(ArrayList<AlbumBean> result) {

    }

    @Override
    public void setAlbumDetail(AlbumDetailBean result) {

    }

    @Override
    public void addResult(ArrayList<AlbumBean> result) {

    }

    @Override
    public void picDetail(final PicDetailBean result) {
        // Remembered so the download button acts on the most recently loaded picture.
        picDetailBean = result;
        tv_album_picno.setText(result.getPicNo());
        tv_album_look.setText(result.getViewCount());
        tv_album_share.setText(result.getShareNo());
        tv_down.setText(result.getDownCount());
        // The share link is the host string plus the album share path plus the picture id, so id
        // "7" ends in "?aid=7".
        String url = getResources().getString(R.string.service_host_address) + getString(R.string.sharealbum) + "?aid=" + result.getPicId();
        // The share id arrives later and asynchronously, through setShare.
        albumP.getpicShare(result.getPicId());
        // The popup is reconfigured on every details response, so it always shares the latest
        // picture, with umShareListener receiving the outcome.
        sharePopUtils.setShare(getActivity(), "1", url, "千夜舞蹈", name, "", umShareListener);
    }

    @Override
    public void setShare(ShareBean share) {
        shareId = share.getShareId();
    }

    @OnClick(R.id.tv_down)
    void down() {
        // With no details loaded there is neither an id nor paths to use, so the tap is ignored.
        if (picDetailBean == null) {
            return;
        }
        // Reports the download to the server and starts the local download at once; neither waits
        // for the other.
        albumP.picDownLoad(picDetailBean.getPicId());
        DownLoadImage downLoadImage = new DownLoadImage(getActivity());
        downLoadImage.onDownLoad(picDetailBean.getPaths());
    }

    @OnClick(R.id.tv_album_share)
    void toshare() {
        sharePopUtils.showAtLocation();
    }

    /**
     * Any ZoomEvent, delivered on the main thread, closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ZoomEvent event) {
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the share SDK complete flows that come back to this activity through
        // activity results.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without unregistering, EventBus would keep delivering to, and referencing, a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }


    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            com.umeng.socialize.utils.Log.d("platks", "platform" + platform);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            com.umeng.socialize.utils.Log.d("platcg", "platform" + platform);
            // Only a successful share is reported, using the shareId most recently stored by
            // setShare.
            albumP.getpicShareCallBack(shareId);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            //组件内部错误的调试日志，可以直接打印获取到的Throwable变量
            if (t != null) { //分享失败
                com.umeng.socialize.utils.Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

}
