/*
 * Exercises group chat from the room list to messages. Before each test the Backend starts,
 * EMClient logs out and logIn sets up user 1. browseRoomsAndEnterOne opens a room from
 * GroupChatFragment's list, and createRoomWithNameDescriptionAndPicture walks
 * CreateGroupChatActivity's checks up to a created room. The two messaging tests send through say,
 * switch user with logout and logIn, and wait in a fresh GroupChatActivity until shows finds the
 * line. chatType 3 addresses a room and 1 a single user.
 */
package com.elsanix.thousandnight.ui.dancecircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.dancecircle.chat.GroupChatActivity;
import com.elsanix.thousandnight.utils.PreferencesUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    @Before
    public void setUp() {
        Backend.start();
        // logout(true) ends any IM session left from an earlier test before user 1's details are
        // written.
        EMClient.getInstance().logout(true);
        logIn("1", "13800000001", "123456", "千夜舞者");
    }

    /**
     * Writes one user's details: setC gets "token-" plus the mobile, and the preferences get pwd,
     * nikename, uid and the mobile as account. To swap in a second user, the tests call EMClient
     * logout first and then this method.
     */
    private static void logIn(String uid, String mobile, String pwd, String nickname) {
        MyApplication.getInstance().setC("token-" + mobile);
        PreferencesUtil.getInstance().saveData("pwd", pwd);
        PreferencesUtil.getInstance().saveData("nikename", nickname);
        PreferencesUtil.getInstance().saveData("uid", uid);
        PreferencesUtil.getInstance().saveData("account", mobile);
    }

    @Test
    public void browseRoomsAndEnterOne() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GroupChatFragment fragment = new GroupChatFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Backend.idleUntilQuiet();
        // The second wait makes sure the room list has at least one entry before it is scanned.
        Backend.idleUntil(() -> !fragment.groupChatAdapter.getList().isEmpty());
        // room ends as the index of the last entry with that name.
        int room = -1;
        for (int i = 0; i < fragment.groupChatAdapter.getList().size(); i++) {
            if ("拉丁舞交流".equals(fragment.groupChatAdapter.getList().get(i).getName())) {
                room = i;
            }
        }
        // Measures and lays out the RecyclerView at 1080 by 20000 pixels so the rooms get bound
        // view holders. Without a layout pass, findViewHolderForAdapterPosition has nothing to
        // return.
        fragment.xrv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        fragment.xrv.layout(0, 0, 1080, 20000);
        fragment.xrv.findViewHolderForAdapterPosition(room).itemView.performClick();

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(GroupChatActivity.class.getName(), next.getComponent().getClassName());
        // The extras carry the room id as userId and 3 as chatType.
        assertEquals("room1", next.getStringExtra("userId"));
        assertEquals(3, next.getIntExtra("chatType", 0));
    }

    @Test
    public void createRoomWithNameDescriptionAndPicture() throws Exception {
        CreateGroupChatActivity ui = Robolectric.buildActivity(CreateGroupChatActivity.class).setup().get();
        // The first click comes with both fields empty and expects the name-or-description toast.
        // The second click has text but no picture and expects the picture toast.
        ui.tv_Confirmrelease.performClick();
        assertEquals("请填写聊天室名称或描述", ShadowToast.getTextOfLatestToast());

        ui.et_chatname.setText("华尔兹之夜");
        ui.et_chatdes.setText("周五练华尔兹");
        ui.tv_Confirmrelease.performClick();
        assertEquals("请选择聊天室图片", ShadowToast.getTextOfLatestToast());

        File picture = File.createTempFile("room", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        // The image click starts a picker. Its intent is answered with RESULT_OK and the temp
        // file's path in the select_result list.
        ui.image.performClick();
        shadowOf(ui).receiveResult(shadowOf(ui).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", picked));
        ui.tv_Confirmrelease.performClick();
        // The activity finishing marks the end of the create request. After that, the room list
        // fetched from the server must hold the new name and an uploaded path under
        // /media/upload/u.
        Backend.idleUntil(ui::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        String rooms = Backend.get(NetworkUtils.getHost() + "/api/groupchat_List");
        assertTrue(rooms.contains("华尔兹之夜"));
        assertTrue(rooms.contains("/media/upload/u"));
    }

    /**
     * Opens GroupChatActivity for a room or user id with the given chatType and a fixed GroupName.
     */
    private static GroupChatActivity chat(String to, int chatType) {
        Intent intent = new Intent(MyApplication.getInstance(), GroupChatActivity.class)
                .putExtra("userId", to).putExtra("chatType", chatType).putExtra("GroupName", "聊天");
        return Robolectric.buildActivity(GroupChatActivity.class, intent).setup().get();
    }

    /** Says the text once the chat is entered, and waits until the IM server took it. */
    private static ListView say(GroupChatActivity ui, String to, String text) {
        // The send button is waited on because the message can only go out once it is enabled.
        // sent is the list from getAllMessages, taken once after the click. Each poll reads its
        // last element, so the wait relies on that element being the message just sent.
        ListView messages = ui.findViewById(R.id.lv_messages);
        Backend.idleUntil(() -> ui.findViewById(R.id.btn_send).isEnabled());
        ((EditText) ui.findViewById(R.id.et_message)).setText(text);
        ui.findViewById(R.id.btn_send).performClick();
        List<EMMessage> sent = EMClient.getInstance().chatManager().getConversation(to).getAllMessages();
        Backend.idleUntil(() -> sent.get(sent.size() - 1).status() == EMMessage.Status.SUCCESS);
        return messages;
    }

    /**
     * Compares each adapter item with the line by equals, so it only matches items that are
     * strings of the form nickname, full-width colon, text.
     */
    private static boolean shows(ListView messages, String line) {
        for (int i = 0; i < messages.getAdapter().getCount(); i++) {
            if (line.equals(messages.getAdapter().getItem(i))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void chatRoomMessageReachesAnotherMember() {
        // User 1 speaks in room1 and logs out of IM. User 2 then logs in and opens room1, and the
        // wait ends once the line appears with user 1's nickname in front.
        say(chat("room1", 3), "room1", "大家好");
        EMClient.getInstance().logout(true);

        logIn("2", "13800000002", "654321", "广场舞队长");
        GroupChatActivity second = chat("room1", 3);
        ListView messages = second.findViewById(R.id.lv_messages);
        Backend.idleUntil(() -> shows(messages, "千夜舞者：大家好"));
    }

    @Test
    public void messageToOfflineUserArrivesWhenTheyLogIn() {
        // User 1 writes to user 2's mobile as a single chat, sees the line in their own list, then
        // logs out. User 2 logs in only afterwards, opens the chat with user 1's mobile, and must
        // still receive the line.
        ListView sent = say(chat("13800000002", 1), "13800000002", "明晚一起练舞吗");
        assertTrue(shows(sent, "千夜舞者：明晚一起练舞吗"));
        EMClient.getInstance().logout(true);

        logIn("2", "13800000002", "654321", "广场舞队长");
        GroupChatActivity second = chat("13800000001", 1);
        ListView messages = second.findViewById(R.id.lv_messages);
        Backend.idleUntil(() -> shows(messages, "千夜舞者：明晚一起练舞吗"));
    }
}
