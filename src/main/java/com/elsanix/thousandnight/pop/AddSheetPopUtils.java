/*
 * Popup that lists the user's song sheets and adds the current song ids to whichever sheet is
 * tapped. The owner sets the ids with setMids, then calls getMySheetList so SheetInfoP fetches the
 * sheets and hands them back through setMySheetList. A tap on a row calls SheetInfoP.addMusic, and
 * its success callback setAddMusic closes the popup, posts a refresh event and shows a toast. The
 * add button closes the popup and passes the click to the inherited listener.
 */
package com.elsanix.thousandnight.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.MyMusicAdapter;
import com.elsanix.thousandnight.beans.MySheetBean;
import com.elsanix.thousandnight.ui.home.fragment.music.SheetInfoP;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加歌单
 */
public class AddSheetPopUtils extends CommentPopUtils implements View.OnClickListener, SheetInfoP.Face {


    SheetInfoP sheetInfoP;
    Context context;
    FragmentActivity activity;

    /**
     * The presenter gets the activity parameter directly because the activity field is only
     * assigned on the next lines.
     */
    public AddSheetPopUtils(View views, Context context, FragmentActivity activity, int mwidth) {
        super(views, context, mwidth);
        sheetInfoP = new SheetInfoP(this, activity);
        this.activity = activity;
        this.context = context;
    }

    private MyMusicAdapter<MySheetBean> myMusicAdapter;

    /**
     * Song ids to add, sent as-is to addMusic; an empty string is sent unchanged if setMids was
     * never called.
     */
    String mids = "";

    public void setMids(String mids) {
        this.mids = mids;
    }

    public String getMids() {
        return mids;
    }

    public void getMySheetList() {
        sheetInfoP.mySheetList();
    }

    @Override
    public void initLayout(View v, Context context) {
        RecyclerView rv_add_sheet = (RecyclerView) v.findViewById(R.id.rv_add_sheet);
        TextView tv_add_sheet_add = (TextView) v.findViewById(R.id.tv_add_sheet_add);
        // The inflation context is cast to FragmentActivity and replaces the stored activity and
        // context, so this popup must be built from a FragmentActivity or the cast throws.
        this.activity = (FragmentActivity) context;
        this.context = context;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv_add_sheet.setLayoutManager(linearLayoutManager);
        myMusicAdapter = new MyMusicAdapter<>();
        myMusicAdapter.setActivity((FragmentActivity) context);
        rv_add_sheet.setAdapter(myMusicAdapter);
        myMusicAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                // pos indexes the adapter's current list, so the sheet id comes from whatever list
                // setMySheetList last installed.
                sheetInfoP.addMusic(myMusicAdapter.getList().get(pos).getSheetId(), mids);
            }
        });
        // Creates the presenter here when the field is still unset at layout time.
        if (sheetInfoP == null)
            sheetInfoP = new SheetInfoP(this, activity);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        tv_add_sheet_add.setOnClickListener(this);

        RelativeLayout rll_add = (RelativeLayout) v.findViewById(R.id.rll_add);
        rll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        TextView tv_musicname = (TextView) v.findViewById(R.id.tv_musicname);
        tv_musicname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        // The popup closes before the listener runs, and closes even when no listener is set.
        dismiss();
        if (onClickListener != null)
            onClickListener.onClick(v);
    }

    @Override
    public void addMusicSheet(String id) {
        dismiss();
    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            int whatWhat = msg.what;
        }
    };

    @Override
    public void setMySheetList(ArrayList<MySheetBean> result) {
        // Replaces the adapter's whole list with the fetched sheets.
        myMusicAdapter.setList(result);
    }

    @Override
    public void setAddMusic(String id) {
        // The popup closes first; the event and toast are then posted to the handler, so they run
        // on the looper of the thread that built this object.
        dismiss();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Posts a plain String event, so only EventBus subscribers to String events
                // receive it.
                EventBus.getDefault().post("refreshoperate");
                Toast.makeText(activity, "添加成功！", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
