/*
 * The album arrives as JSON in "albuminfo" and is parsed into AlbumBean in setControlBasis, which
 * must run before prepareData because prepareData requests the detail by the album's id. AlbumP
 * answers through setAlbumDetail, which fills the four counters and hands the pictures to a
 * three-column grid adapter; the other Face callbacks do nothing here. Tapping a picture passes
 * the whole list and the tapped position to AlbumDetailUI, and down walks the same list.
 */
package com.elsanix.thousandnight.ui.found.album;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.AlbumBean;
import com.elsanix.thousandnight.beans.ShareBean;
import com.elsanix.thousandnight.beans.album.AlbumDetailBean;
import com.elsanix.thousandnight.beans.album.PicBean;
import com.elsanix.thousandnight.beans.album.PicDetailBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.utils.download.DownLoadImage;

import java.util.ArrayList;

/**
 * One picture album ("albuminfo": the JSON of its AlbumBean): its pictures in a grid with the
 * album's counts; a picture opens the picture viewer (AlbumDetailUI) at that picture, and
 * download saves every picture of the album.
 */
public class AlbumChildUI extends BaseUI implements AlbumP.Face {
    RecyclerView xrv_found_album;
    TextView tv_album_picno;
    TextView tv_album_share;
    TextView tv_album_down;
    TextView tv_album_look;
    private AlbumP albumP;
    private AlbumBean albumBean;
    private AlbumPicAdapter<PicBean> adapter;

    @Override
    protected int getLayout() {
        return R.layout.ui_found_album_child;
    }

    @Override
    protected void setControlBasis() {
        // Everything later in this screen, the title and the detail request, reads from this
        // parsed bean.
        albumBean = JSON.parseObject(getIntent().getStringExtra("albuminfo"), AlbumBean.class);
        setTitle(albumBean.getTitle());
        albumP = new AlbumP(this, getActivity());
        adapter = new AlbumPicAdapter<>();
        adapter.setActivity(getActivity());
        xrv_found_album.setLayoutManager(new GridLayoutManager(this, 3));
        xrv_found_album.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), AlbumDetailUI.class);
                // Copying into a new ArrayList selects the Serializable overload of putExtra and
                // gives the viewer a snapshot unaffected by later setList calls.
                intent.putExtra("picbean", new ArrayList<>(adapter.getList()));
                intent.putExtra("name", albumBean.getTitle());
                // The tapped index in that same list, so the viewer opens on the tapped picture.
                intent.putExtra("pos", position);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void prepareData() {
        albumP.getAlbumDetail(albumBean.getAlbumId());
    }

    /**
     * For each picture currently in the grid, reports the download through AlbumP by picture id
     * and starts a local download of its path; before the detail has loaded the list is empty and
     * nothing happens.
     */
    void down() {
        DownLoadImage downLoadImage = new DownLoadImage(getActivity());
        for (PicBean pic : adapter.getList()) {
            albumP.picDownLoad(pic.getPicId());
            downLoadImage.onDownLoad(pic.getPaths());
        }
    }

    @Override
    public void setAlbumDetail(AlbumDetailBean result) {
        tv_album_picno.setText(result.getPicNo());
        tv_album_look.setText(result.getViewCount());
        tv_album_share.setText(result.getShareNo());
        tv_album_down.setText(result.getDownCount());
        // Replaces the grid contents with the album's pictures.
        adapter.setList(result.getPics());
    }

    @Override
    public void setResult(ArrayList<AlbumBean> result) {
    }

    @Override
    public void addResult(ArrayList<AlbumBean> result) {
    }

    @Override
    public void picDetail(PicDetailBean result) {
    }

    @Override
    public void setShare(ShareBean result) {
    }

    @Override
    protected void back() {
        finish();
    }
}
