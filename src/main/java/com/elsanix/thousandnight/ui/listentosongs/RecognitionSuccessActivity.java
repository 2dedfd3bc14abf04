package com.elsanix.thousandnight.ui.listentosongs;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.MusicBean;
import com.elsanix.thousandnight.beans.SreachResultBean;
import com.elsanix.thousandnight.music.cache.AppCache;
import com.elsanix.thousandnight.pop.AddSheetPopUtils;
import com.elsanix.thousandnight.pop.MusicMorePopUtils;
import com.elsanix.thousandnight.pop.SharePopUtils;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.home.fragment.music.AddSheetUI;
import com.elsanix.thousandnight.ui.home.fragment.music.MusicPlayUI;
import com.elsanix.thousandnight.ui.home.fragment.music.SongSheetUI;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.utils.CommonUtils;
import com.elsanix.thousandnight.utils.download.DownloadManager;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.List;

import org.xutils.ex.DbException;

public class RecognitionSuccessActivity extends BaseUI implements View.OnClickListener, AddMusicSearchP.Face{
    @BindView(R.id.iv_more_head)
    ImageView iv_more_head;//歌曲的更多内容
    @BindView(R.id.tv_add_head)
    TextView tv_add_head;//添加至歌单
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_palyandpause_head)
    CheckBox play;
    private RecognitionAdapter adapter;
    @BindView(R.id.tv_songname_head)
    TextView tv_songname_head;
    private List<SreachResultBean> listS;
    private List<SreachResultBean> list;
    private List<MusicBean> listm;
    private SreachResultBean resultBean;
    private MusicBean musicBean;
    private AddSheetPopUtils addSheetPopUtils;
    private MusicMorePopUtils musicMorePopUtils;//音乐更多的弹框
    private SharePopUtils sharePopUtils;
    private TextView textmusicname;//音乐名称
    private TextView textDel;//删除音乐
    private  List checkedList = new ArrayList<>();//选中的歌单列表
    private AddMusicSearchP musicSearchP;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_recognition_success;
    }

    @Override
    protected void setControlBasis() {
        musicSearchP = new AddMusicSearchP(this,getActivity());
        listm = new ArrayList<>();
        musicBean = new MusicBean();
        setTitle("识别成功");
        list = (List<SreachResultBean>) getIntent().getSerializableExtra("list");
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1){
                sb.append(list.get(i).getMusicid());
            }else {
                sb.append(list.get(i).getMusicid()+",");
            }

        }
        musicSearchP.addMusicRecord(sb.toString());
        android.util.Log.d("HYX","getMusicId: sb"+sb.toString());
        initAdapter(list);
        play.setOnClickListener(view -> {
            musicBean.setMusicId(Long.parseLong(resultBean.getMusicid()));
            musicBean.setName(resultBean.getTitle());
            musicBean.setUrl(resultBean.getUrl());
            musicBean.setDuration("0");
            listm.add(musicBean);
            try {
                AppCache.getPlayService().addMusic(listm);
                AppCache.getPlayService().play(musicBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(getActivity(), MusicPlayUI.class);
            intent.putExtra("musicinfo", JSON.toJSONString(musicBean));
            startActivity(intent);
            finish();
        });

        //添加至歌单
        tv_add_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(application.getC())) {
                    Intent intent = new Intent(RecognitionSuccessActivity.this, LoginUI.class);
                    startActivity(intent);
                    return;
                }
                if (resultBean == null) return;
                addSheetPopUtils.setMids(resultBean.getMusicid() + "");
                addSheetPopUtils.getMySheetList();
                addSheetPopUtils.showAtLocation();
            }
        });
    }

    @Override
    protected void prepareData() {
        //添加到歌单
        addSheetPopUtils = new AddSheetPopUtils(rv, getActivity(), getActivity(), R.layout.pop_add_sheet);
        //点击所要触发的事件
        addSheetPopUtils.setOnClickListener(this);

        //新建音乐更多的弹框
        musicMorePopUtils = new MusicMorePopUtils(rv,getActivity(),R.layout.pop_more_music);
        textmusicname = (TextView)musicMorePopUtils.getTextmusicname();//音乐名称
        textDel = (TextView)musicMorePopUtils.getTextDel();//删除音乐控件
        TextView tv_add_sheet=musicMorePopUtils.getTv_add_sheet();//添加到歌单
        TextView tv_play_next=musicMorePopUtils.getTv_play_next();
        tv_add_sheet.setVisibility(View.GONE);
        textDel.setVisibility(View.GONE);
        tv_play_next.setVisibility(View.GONE);
        musicMorePopUtils.setOnClickListener(this);

        sharePopUtils=new SharePopUtils(rv,getActivity(),R.layout.pop_share);
        iv_more_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textmusicname.setText("歌曲名称: "+resultBean.getTitle());
                musicMorePopUtils.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()){
                            case R.id.tv_play_next:

                                break;
                            case R.id.tv_share:
                                if (TextUtils.isEmpty(application.getC())) {
                                    Intent intent = new Intent(RecognitionSuccessActivity.this, LoginUI.class);
                                    startActivity(intent);
                                    return;
                                }
                                String url=getResources().getString(R.string.service_host_address)+getString(R.string.sharemusic) +"?mid="+resultBean.getMusicid();
                                sharePopUtils.setShare(
                                        RecognitionSuccessActivity.this,"2",url ,
                                        "千夜舞蹈"
                                        ,   resultBean.getTitle(),""
                                        ,umShareListener);
                                sharePopUtils.showAtLocation();
                                break;
                            case R.id.tv_download:

                                if (TextUtils.isEmpty(application.getC())) {
                                    Intent intent = new Intent(RecognitionSuccessActivity.this, LoginUI.class);
                                    startActivity(intent);
                                    return;
                                }
                                SongSheetUI.verifyStoragePermissions(RecognitionSuccessActivity.this);
                                String SD_PATH = "/sdcard/dskqxt/music/";
                                String IN_PATH = "/dskqxt/music/";
                                String spath;
                                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                    spath = SD_PATH;
                                } else {
                                    spath = getApplicationContext().getFilesDir().getAbsolutePath() + IN_PATH;
                                }
                                spath = spath + toFileName("【千夜APP】" + resultBean.getTitle() + "." + CommonUtils.getExtensionName(resultBean.getUrl()));
                                try {
                                    DownloadManager.getInstance().startMusicDownload(resultBean.getMusicid(), resultBean.getUrl(), resultBean.getTitle(), JSON.toJSONString(resultBean), CommonUtils.md5(resultBean.getMusicid() + resultBean.getUrl()), spath, 2, true, true, String.valueOf(resultBean.getMusicid()), null);
                                    makeText("已添加到下载");
                                } catch (DbException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case R.id.tv_add_sheet:

                                break;
                            default:break;
                        }
                    }
                });
                musicMorePopUtils.showAtLocation();
            }
        });


    }

    private static String toFileName(String name) {
        return name.replaceAll("[/\\\\\\u0000]", "_");
    }

    private void initAdapter(List<SreachResultBean> list) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RecognitionSuccessActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        adapter = new RecognitionAdapter();
        adapter.setActivity(getActivity());
        rv.setAdapter(adapter);
        resultBean = list.get(0);
        tv_songname_head.setText(resultBean.getTitle());
        list.remove(0);
        adapter.setList(list);
        adapter.setOnClick(new RecognitionAdapter.onClick() {
            @Override
            public void onclick(int position, CheckBox iv_palyandpause) {
            }

            @Override
            public void onItemMoreClick(int postion, CheckBox iv_palyandpause) {
                textmusicname.setText("歌曲名称: "+list.get(postion).getTitle());
                musicMorePopUtils.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()){
                            case R.id.tv_play_next:

                                break;
                            case R.id.tv_share:
                                if (TextUtils.isEmpty(application.getC())) {
                                    Intent intent = new Intent(RecognitionSuccessActivity.this, LoginUI.class);
                                    startActivity(intent);
                                    return;
                                }
                                String url=getResources().getString(R.string.service_host_address)+getString(R.string.sharemusic) +"?mid="+ list.get(postion).getMusicid();
                                sharePopUtils.setShare(
                                        RecognitionSuccessActivity.this,"2",url ,
                                        "千夜舞蹈"
                                        ,   list.get(postion).getTitle(),""
                                        ,umShareListener);
                                sharePopUtils.showAtLocation();
                                break;
                            case R.id.tv_download:

                                if (TextUtils.isEmpty(application.getC())) {
                                    Intent intent = new Intent(RecognitionSuccessActivity.this, LoginUI.class);
                                    startActivity(intent);
                                    return;
                                }
                                SongSheetUI.verifyStoragePermissions(RecognitionSuccessActivity.this);
                                String SD_PATH = "/sdcard/dskqxt/music/";
                                String IN_PATH = "/dskqxt/music/";
                                String spath;
                                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                    spath = SD_PATH;
                                } else {
                                    spath = getApplicationContext().getFilesDir().getAbsolutePath() + IN_PATH;
                                }
                                spath = spath + toFileName("【千夜APP】" + list.get(postion).getTitle() + "." + CommonUtils.getExtensionName(list.get(postion).getUrl()));
                                try {
                                    DownloadManager.getInstance().startMusicDownload(list.get(postion).getMusicid(), list.get(postion).getUrl(), list.get(postion).getTitle(), JSON.toJSONString(list.get(postion)), CommonUtils.md5(list.get(postion).getMusicid() + list.get(postion).getUrl()), spath, 2, true, true, String.valueOf(list.get(postion).getMusicid()), null);
                                    makeText("已添加到下载");
                                } catch (DbException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case R.id.tv_add_sheet:

                                break;
                            default:break;
                        }
                    }


                });
                musicMorePopUtils.showAtLocation();
            }

            @Override
            public void onItemAddClick(int postion) {
                if (TextUtils.isEmpty(application.getC())) {
                    Intent intent = new Intent(RecognitionSuccessActivity.this, LoginUI.class);
                    startActivity(intent);
                    return;
                }
                addSheetPopUtils.setMids(list.get(postion).getMusicid() + "");
                addSheetPopUtils.getMySheetList();
                addSheetPopUtils.showAtLocation();

            }

            @Override
            public void onCheckedState(int position, boolean state,String title,String url) {
                musicBean.setMusicId(Long.parseLong(list.get(position).getMusicid()));
                musicBean.setName(title);
                musicBean.setUrl(url);
                musicBean.setDuration("0");
                listm.add(musicBean);
                try {
                    AppCache.getPlayService().addMusic(listm);
                    AppCache.getPlayService().play(musicBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(getActivity(), MusicPlayUI.class);
                intent.putExtra("musicinfo", JSON.toJSONString(musicBean));
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {

        //添加至歌单
        if (TextUtils.isEmpty(application.getC())) {
            Intent intent = new Intent(getActivity(), LoginUI.class);
            startActivity(intent);
            return;
        }
        Intent intent = new Intent(getActivity(), AddSheetUI.class);
        intent.putExtra("ids", resultBean.getMusicid());
        startActivity(intent);
    }

    @Override
    public void addMusic(String msg) {
        makeText(msg);
    }
    private boolean isPause;
    private StringBuffer sb;
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

            com.umeng.socialize.utils.Log.d("platks","platform"+platform);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            com.umeng.socialize.utils.Log.d("platcg","platform"+platform);

            TextUtils.isEmpty(application.getC());
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if(t!=null){
                com.umeng.socialize.utils.Log.d("throw","throw:"+t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

}
