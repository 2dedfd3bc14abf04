/*
 * Activity that lists live previews in a two-column grid and, after the user confirms a tap, asks
 * the server to create that live and then enters it as host. prepareData builds the presenter
 * before calling initAdapter, because initAdapter wires a click handler that uses the presenter
 * and requests the first load at its end. Results come back through the LiveAnnouncementFace
 * methods. getLivePreview fills the adapter. createSuccess logs in through the Tencent iLive SDK,
 * records the room in the shared CurLiveInfo and MySelfInfo state, and then starts LivePlayUI.
 */
package com.elsanix.thousandnight.ui.found.livevideo;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.elsanix.expand.utils.Log;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.LiveAnnouncementAdapter;
import com.elsanix.thousandnight.beans.LiveCreatBean;
import com.elsanix.thousandnight.beans.LivePreviewBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.found.livevideo.model.CurLiveInfo;
import com.elsanix.thousandnight.ui.found.livevideo.model.MySelfInfo;
import com.elsanix.thousandnight.utils.CommonUtils;
import com.elsanix.thousandnight.views.CustomDialog;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;

public class LiveAnnouncementUI extends BaseUI implements LiveAnnouncementP.LiveAnnouncementFace{

    @BindView(R.id.xrv_live_announcement)
    RecyclerView xrv_live_announcement;
    /**
     * Holds the preview list shown in the grid; the click handler reads items back from it by the
     * tapped position each time a field is needed.
     */
    private LiveAnnouncementAdapter<LivePreviewBean.LiveBean> demoBaseLiveAnnouncementAdapter;
    private LiveAnnouncementP liveAnnouncementP;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_live_announcement;
    }

    @Override
    protected void setControlBasis() {

    }

    @Override
    protected void prepareData() {
        setTitle("直播预告列表");

        // This activity is passed twice, as the callback face and as the activity the presenter
        // uses for its dialogs. It must exist before initAdapter runs, since that method calls it.
        liveAnnouncementP = new LiveAnnouncementP(this,this);

        initAdapter();

    }

    private void initAdapter() {
        // Two spans per row with vertical scrolling give a two-column grid of preview cards.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        xrv_live_announcement.setLayoutManager(gridLayoutManager);
        demoBaseLiveAnnouncementAdapter = new LiveAnnouncementAdapter<>();
        demoBaseLiveAnnouncementAdapter.setActivity(this);
        xrv_live_announcement.setAdapter(demoBaseLiveAnnouncementAdapter);
        demoBaseLiveAnnouncementAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener(){

            @Override
            public void onItemClick(View view, final int i) {
                // The confirmation dialog shows the tapped item's title. The positive button
                // dismisses the dialog and may start creation; the negative button only dismisses
                // it.
                CustomDialog.Builder builder = new CustomDialog.Builder(LiveAnnouncementUI.this);
                builder.setMessage(demoBaseLiveAnnouncementAdapter.getList().get(i).getTitle());
                builder.setPositiveButton("进入", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The create request goes out only when CommonUtils.isNotFastClick returns
                        // true; otherwise the confirm press does nothing beyond closing the
                        // dialog.
                        if (CommonUtils.isNotFastClick()) {
                            // Every argument except type and coverTemp is copied from the tapped
                            // preview item at index i; those two are sent as empty strings.
                            liveAnnouncementP.caretLive(demoBaseLiveAnnouncementAdapter.getList().get(i).getLiveId(),
                                    demoBaseLiveAnnouncementAdapter.getList().get(i).getParentLiveId(),
                                    "",
                                    demoBaseLiveAnnouncementAdapter.getList().get(i).getLiveSeries(),
                                    demoBaseLiveAnnouncementAdapter.getList().get(i).getTitle(),
                                    demoBaseLiveAnnouncementAdapter.getList().get(i).getLiveTotalNumber(),
                                    demoBaseLiveAnnouncementAdapter.getList().get(i).getLiveNumber(),
                                    demoBaseLiveAnnouncementAdapter.getList().get(i).getTotalMoney(),
                                    demoBaseLiveAnnouncementAdapter.getList().get(i).getSingleMoney(),
                                    "");
                        }
                    }
                });
                builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });

        // First load of the list; the reply arrives asynchronously in getLivePreview below.
        liveAnnouncementP.getLivePreview("1");

    }

    @Override
    public void getLivePreview(LivePreviewBean datas) {
        // A null reply leaves the current list as it was. Otherwise the adapter's whole list is
        // replaced with the reply's live entries and redrawn.
        if(datas != null){
            demoBaseLiveAnnouncementAdapter.setList(datas.getLive());
            demoBaseLiveAnnouncementAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void createSuccess(final LiveCreatBean result) {
        if(result != null){
            // Login uses the identity and signature stored on the application's user bean. Room
            // state is set and the play screen opened only after that login succeeds.
            ILiveLoginManager.getInstance().iLiveLogin(application.getUserBean().getTencentIdentity(), application.getUserBean().getTencentSign(), new ILiveCallBack() {
                @Override
                public void onSuccess(Object data) {
                    CurLiveInfo.setHostID(result.getUserId());
                    // sdkId arrives as a string and is parsed into the integer room number; a
                    // non-numeric value makes Integer.parseInt throw NumberFormatException here.
                    CurLiveInfo.setRoomNum(Integer.parseInt(result.getSdkId()));
                    // These singleton flags mark the user as entering by creating the room, with
                    // id status 1, and are set before the play activity starts.
                    MySelfInfo.getInstance().setJoinRoomWay(true);
                    MySelfInfo.getInstance().setIdStatus(1);
                    // The extras repeat the created live's sdk id, cover, live id, title and user
                    // id for LivePlayUI.
                    Intent intent = new Intent(getActivity(), LivePlayUI.class);
                    intent.putExtra("sdkId", result.getSdkId());
                    intent.putExtra("coverImg", result.getCoverPath());
                    intent.putExtra("liveId", result.getLiveId());
                    intent.putExtra("title", result.getTitle());
                    intent.putExtra("uid", result.getUserId());
                    startActivity(intent);
                    // Closing this screen removes the preview list from the back stack once the
                    // live screen is opened.
                    finish();

                }
                @Override
                public void onError(String module, int errCode, String errMsg) {
                    // On login failure the user stays on this screen and sees the numeric code
                    // followed by the message.
                    Log.e(">>>>>>>>"+errMsg+errCode);
                    makeText(errCode+":"+errMsg);
                }
            });

        }
    }
}
