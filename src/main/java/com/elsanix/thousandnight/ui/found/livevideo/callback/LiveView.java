/*
 * Callbacks through which the live room's logic reports to its screen: entering and leaving a
 * room, invitations, member and host changes, stream pushing and recording results, chat text and
 * likes. Apart from `showInviteView`'s boolean, the only value a view hands back is the AVRootView
 * that live video is drawn into.
 */
package com.elsanix.thousandnight.ui.found.livevideo.callback;

import com.elsanix.thousandnight.ui.found.livevideo.model.LiveInfoJson;
import com.tencent.ilivesdk.data.ILivePushRes;
import com.tencent.ilivesdk.view.AVRootView;

import java.util.ArrayList;
import java.util.List;

/**
 * The live room's view, told by LiveP what the room does.
 */
public interface LiveView extends MvpView {
    void enterRoomComplete(int id_status, boolean succ);

    void quiteRoomComplete(int id_status, boolean succ, LiveInfoJson liveinfo);

    void showInviteDialog();

    void hideInviteDialog();

    void refreshText(String text, String name);

    void refreshThumbUp();

    void refreshUI(String id);

    /**
     * Unlike the other callbacks this one answers: it tells whether the invite view was shown for
     * that id.
     */
    boolean showInviteView(String id);

    void cancelInviteView(String id);

    void cancelMemberView(String id);

    void memberJoin(String id, String name);

    void pushStreamSucc(ILivePushRes streamRes);

    void stopStreamSucc();

    void startRecordCallback(boolean isSucc);

    void stopRecordCallback(boolean isSucc, List<String> files);

    void hostLeave(String id, String name);

    void hostBack(String id, String name);

    void refreshMember(ArrayList<MemberID> memlist);

    /**
     * Takes one flag, so one method covers both the on and the off state.
     */
    void weatherClear(boolean clear);

    AVRootView getAVRootView();

    void forceQuitRoom(String strMessage);
}
