/*
 * Fills the music page from MusicHomeP: setMusicHome puts the bean's sheets and classifications
 * into two two-column grids and its banners into the banner view, and keeps the bean for the new
 * and hot shortcuts. Every grid tap, and the new and hot shortcuts, open SongSheetUI through
 * toSheet with a sheet id, a type and a title. Song recognition and my music first check login and
 * send the user to LoginUI instead; clipping and membership open without that check.
 */
package com.elsanix.thousandnight.ui.home.fragment.music;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.ui.listentosongs.ListenToSongsActivity;
import com.elsanix.thousandnight.ui.musicclip.MusicClipActivity;
import com.elsanix.thousandnight.ui.musicvip.MusicVipActivity;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.MyMusicAdapter;
import com.elsanix.thousandnight.beans.BannerBean;
import com.elsanix.thousandnight.beans.MusicHomeBean;
import com.elsanix.thousandnight.beans.MySheetBean;
import com.elsanix.thousandnight.ui.BaseFragment;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.views.MyRecyclerView;
import com.elsanix.thousandnight.views.banner.MZBannerView;
import com.elsanix.thousandnight.views.banner.holder.MZHolderCreator;
import com.elsanix.thousandnight.views.banner.holder.MZViewHolder;

/**
 * The music page of the Home tab: banner, song sheets, classifications, and the ways to song
 * recognition, my music, new and hot songs, clipping and the music membership.
 */
public class MusicFragment extends BaseFragment implements MusicHomeP.Face {
    MZBannerView mzb_home;
    MyRecyclerView mrv_music;
    MyRecyclerView mrv_music_classify;
    TextView tv_listentosongs;

    private MusicHomeP musicHomeP;
    private MyMusicAdapter<MySheetBean> sheetAdapter;
    private MyMusicAdapter<MySheetBean> classifyAdapter;
    /**
     * The last home content received; it stays null until the first answer, and toNews and toHot
     * do nothing until then.
     */
    private MusicHomeBean home;

    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_music, container, false);
    }

    @Override
    protected void setControlBasis() {
        musicHomeP = new MusicHomeP(this, getActivity());
        // Plain sheets open with an empty type, classifications with "class".
        sheetAdapter = list(mrv_music, "");
        classifyAdapter = list(mrv_music_classify, "class");
    }

    /**
     * Sets up one grid and its adapter; the type is fixed per grid and goes with every tap on it.
     */
    private MyMusicAdapter<MySheetBean> list(MyRecyclerView recyclerView, final String type) {
        final MyMusicAdapter<MySheetBean> adapter = new MyMusicAdapter<>();
        adapter.setActivity(getActivity());
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                MySheetBean sheet = adapter.getList().get(position);
                toSheet(sheet.getSheetId(), type, sheet.getName());
            }
        });
        return adapter;
    }

    private void toSheet(String sheetId, String type, String name) {
        Intent intent = new Intent(getActivity(), SongSheetUI.class);
        intent.putExtra("sheetId", sheetId);
        intent.putExtra("type", type);
        intent.putExtra("typeName", name);
        startActivity(intent);
    }

    @Override
    protected void prepareData() {
        // "0" asks for the first few sheets; toMore asks again with "1".
        musicHomeP.musicHome("0");
    }

    @Override
    public void setMusicHome(MusicHomeBean bean) {
        home = bean;
        // Each answer replaces both grids and the banner pages, so the "more" answer redraws the
        // whole page.
        sheetAdapter.setList(bean.getSheets());
        classifyAdapter.setList(bean.getParams());
        mzb_home.setPages(bean.getBanner(), new MZHolderCreator<BannerHolder>() {
            @Override
            public BannerHolder createViewHolder() {
                return new BannerHolder();
            }
        });
        // Starts the banner only after its pages are set.
        mzb_home.start();
    }

    /**
     * One banner page: a centre-cropped image that Glide loads from the banner's image URL.
     */
    static class BannerHolder implements MZViewHolder<BannerBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void onBind(Context context, int position, BannerBean data) {
            Glide.with(context).load(data.getImageUrl()).into(imageView);
        }
    }

    private boolean loggedIn() {
        // An empty application.getC() is taken as not logged in: the login screen opens and the
        // caller's action is dropped.
        if (TextUtils.isEmpty(application.getC())) {
            startActivity(new Intent(getActivity(), LoginUI.class));
            return false;
        }
        return true;
    }

    void tolistentosongs() {
        if (loggedIn()) {
            startActivity(new Intent(getActivity(), ListenToSongsActivity.class));
        }
    }

    void toMine() {
        if (loggedIn()) {
            startActivity(new Intent(getActivity(), MyMusicUI.class));
        }
    }

    /** Shows every song sheet instead of the first few. */
    void toMore() {
        // The answer comes back through setMusicHome, which then lists every sheet.
        musicHomeP.musicHome("1");
    }

    void toNews() {
        if (home != null) {
            toSheet(home.getNewsSheetId(), "", "新歌");
        }
    }

    void toHot() {
        if (home != null) {
            toSheet(home.getHotSheetId(), "", "热歌");
        }
    }

    void toMusicClipActivity() {
        startActivity(new Intent(getActivity(), MusicClipActivity.class));
    }

    void toMusicVipActivity() {
        startActivity(new Intent(getActivity(), MusicVipActivity.class));
    }
}
