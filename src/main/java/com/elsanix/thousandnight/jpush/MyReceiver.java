/*
 * Receives JPush broadcasts and turns them into app behaviour: storing the registration id,
 * posting a local notification for custom messages, and opening a screen when the user taps a push
 * notification. Routing depends on static state. At the start of every onReceive, printBundle
 * builds the log text and also parses the push's EXTRA JSON into courseid, type, musicBean and
 * liveBeans. The NOTIFICATION_OPENED branch then reads those fields to choose the target screen.
 * Because the fields are static, they carry over between broadcasts until the next non-empty EXTRA
 * replaces them.
 */
package com.elsanix.thousandnight.jpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.elsanix.thousandnight.Event.MsgCountEvent;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.LiveBean;
import com.elsanix.thousandnight.beans.MusicBean;
import com.elsanix.thousandnight.beans.MusicDataBean;
import com.elsanix.thousandnight.music.cache.AppCache;
import com.elsanix.thousandnight.ui.TabUI;
import com.elsanix.thousandnight.ui.WebUI;
import com.elsanix.thousandnight.ui.found.activity.ActivityHomeUI;
import com.elsanix.thousandnight.ui.found.dance.DanceDetialUI;
import com.elsanix.thousandnight.ui.found.livevideo.LivePlayUI;
import com.elsanix.thousandnight.ui.home.fragment.course.CourseDetialUI;
import com.elsanix.thousandnight.ui.home.fragment.music.MusicPlayUI;
import com.elsanix.thousandnight.ui.home.fragment.video.NewsVideoUI;
import com.elsanix.thousandnight.ui.home.fragment.video.VideoDetialUI;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.mine.home.OtherHomeUI;
import com.elsanix.thousandnight.ui.mine.recruit.RecruitDetailUI;
import com.elsanix.thousandnight.ui.mine.vip.VipUI;
import com.elsanix.thousandnight.ui.square.SquareDetailUI;
import com.elsanix.thousandnight.ui.square.VideoPlayUI;
import com.elsanix.thousandnight.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG";
    /**
     * Target identifier from the EXTRA field "courseid", defaulting to "0". Its meaning depends on
     * type: a course id, a video id, a URL, a user id, a dance hall id, an activity id or a URL
     * prefix.
     */
    private static String courseid="0";
    /**
     * Route code from the EXTRA field "type". It is compared as a string, so "1" and "01" are
     * different routes, and an empty value matches no branch.
     */
    private static String type="";
    /**
     * Built from the first element of the "musicdata" array when type is not "13". The type "3"
     * branch queues and plays it.
     */
    private static MusicBean musicBean;
    private JSONObject json = null;
    /**
     * Parsed from "musicdata" as a single object when type is "13". The live branch reads it.
     */
    private static LiveBean liveBeans;

    private static final int NOTIFICATION_SHOW_SHOW_AT_MOST = 3;
    /**
     * Holds the most recent registration id delivered by a REGISTRATION broadcast. It stays null
     * until one arrives.
     */
    public static String regId;

    /**
     * Dispatches on the action string. Only the NOTIFICATION_OPENED branch starts activities, and
     * every launch adds FLAG_ACTIVITY_NEW_TASK because the context here is a receiver, not an
     * activity.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        // Extras are assumed to be present, because printBundle walks their key set straight away.
        Bundle bundle = intent.getExtras();
        // This log call is not only diagnostic: printBundle fills the static routing fields here,
        // before the action is examined. Removing or reordering it would leave the
        // opened-notification branch with stale values.
        Log.e(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            // Overwrites any earlier id, so only the latest one is kept.
            regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.e(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.e(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            // Custom messages carry no system notification, so one is built locally from the
            // message's title and text.
            processCustomMessage(context, bundle);


        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.e(TAG, "[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");


        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.e(TAG, "[MyReceiver] 用户点击打开了通知");
            // The value of type was set a moment earlier by printBundle from this same intent's
            // EXTRA. An unknown type falls through every branch, and nothing is opened.
            if(type.equals("1")){
                // Types 1, 7, 13, 16 and 17 first check the stored "token". An empty token sends
                // the user to LoginUI instead of the target screen.
                if(TextUtils.isEmpty((String) PreferencesUtil.getInstance().getData("token", ""))){
                    Intent intent_login = new Intent(context, LoginUI.class);
                    intent_login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent_login);
                }else{
                    Intent intent_course = new Intent(context, CourseDetialUI.class);
                    intent_course.putExtra("courseId", courseid);
                    intent_course.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent_course);
                }

            }else if(type.equals("2")){
                Intent intent_video = new Intent(context, VideoDetialUI.class);
                intent_video.putExtra("videoid", ""+courseid);
                intent_video.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent_video);
            }else if(type.equals("10")){
                // Type "10" takes the same route as "2": a video detail screen keyed by courseid.
                Intent intent_video = new Intent(context, VideoDetialUI.class);
                intent_video.putExtra("videoid", ""+courseid);
                intent_video.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent_video);
            }else if(type.equals("3")){
                // The single bean is added to the play service queue before play is called on it.
                // It is then serialized with fastjson so MusicPlayUI receives it as a string
                // extra.
                List<MusicBean> music = new ArrayList<>();
                music.add(musicBean);
                AppCache.getPlayService().addMusic(music);
                AppCache.getPlayService().play(musicBean);
                Intent intent_music = new Intent(context, MusicPlayUI.class);
                intent_music.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent_music.putExtra("musicinfo", JSON.toJSONString(musicBean));
                context.startActivity(intent_music);
            }else if(type.equals("4")){
                Intent intent_web = new Intent();
                intent_web.setAction("android.intent.action.VIEW");
                // Here courseid is treated as a URI, and ACTION_VIEW lets the system choose which
                // app opens it.
                Uri content_url = Uri.parse(courseid);
                intent_web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent_web.setData(content_url);
                context.startActivity(intent_web);
            }else if(type.equals("5")||type.equals("8")||type.equals("9")){
                Intent intent_Square = new Intent(context, SquareDetailUI.class);
                intent_Square.putExtra("mid",  ""+courseid);
                intent_Square.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent_Square);
            }else if(type.equals("6")){
                Intent intent_campus = new Intent(context, RecruitDetailUI.class);
                intent_campus.putExtra("PositionId", ""+courseid);
                intent_campus.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent_campus);
            }else if(type.equals("7")){
                if(TextUtils.isEmpty((String) PreferencesUtil.getInstance().getData("token", ""))){
                    Intent intent_login = new Intent(context, LoginUI.class);
                    intent_login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent_login);
                }else{
                    Intent intent_other = new Intent(context, OtherHomeUI.class);
                    intent_other.putExtra("userid", ""+courseid);
                    // The user's profile opens with an empty role and the "other" flag set to "1".
                    intent_other.putExtra("role", "");
                    intent_other.putExtra("other","1");
                    intent_other.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent_other);
                }

            }else if(type.equals("11")||type.equals("12")){
                // Types 11 and 12 both open the dance hall detail screen, with courseid as
                // "danceHallId".
                Intent intent_Square = new Intent(context, DanceDetialUI.class);
                intent_Square.putExtra("danceHallId", ""+courseid);
                intent_Square.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent_Square);
            }else if(type.equals("13")){
                //直播
                if(TextUtils.isEmpty((String) PreferencesUtil.getInstance().getData("token", ""))){
                    Intent intent_login = new Intent(context, LoginUI.class);
                    intent_login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent_login);
                }else{
                    // If no live payload has been parsed yet, a logged-in user tapping a type "13"
                    // push gets no screen.
                    if(liveBeans!=null){
                        // A status of "1" opens the live room with the host's details. Any other
                        // status plays the recording instead.
                        if(liveBeans.getStatus().equals("1")){
                            Intent intent_live = new Intent(context, LivePlayUI.class);
                            //主播sdkId
                            intent_live.putExtra("sdkId", liveBeans.getSdkId());
                            //封面
                            intent_live.putExtra("coverImg", liveBeans.getCoverPath());
                            //直播间id
                            intent_live.putExtra("liveId", liveBeans.getLiveId());
                            //直播间标题
                            intent_live.putExtra("title", liveBeans.getTitle());
                            //主播Id
                            intent_live.putExtra("uid", liveBeans.getUserId());
                            //主播年龄
                            intent_live.putExtra("age", liveBeans.getAgeStr());
                            //主播性别
                            intent_live.putExtra("sex", liveBeans.getGender());
                            //主播昵称
                            intent_live.putExtra("name", liveBeans.getNickName());
                            //主播头像
                            intent_live.putExtra("thumb", liveBeans.getThumb());
                            //是否关注
                            intent_live.putExtra("focus", liveBeans.getIsFocus());
                            intent_live.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent_live);
                        }else {
                            Intent intent_replay = new Intent(context, VideoPlayUI.class);
                            // A null replay URL is passed as an empty string, so VideoPlayUI
                            // always gets a non-null path.
                            intent_replay.putExtra("videopath", liveBeans.getReplayUrl() ==null ? "" :liveBeans.getReplayUrl() );
                            intent_replay.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent_replay);
                        }

                    }


                }
            }else if(type.equals("14")){
                Intent intent_toutiao = new Intent(context, NewsVideoUI.class);
                // Opens a video collection with a fixed title and empty sort fields. Here courseid
                // serves as the parent id.
                intent_toutiao.putExtra("title","视频集合");
                intent_toutiao.putExtra("isHot","");
                intent_toutiao.putExtra("parentid",""+courseid);
                intent_toutiao.putExtra("orderField","");
                intent_toutiao.putExtra("orderDirection","");
                intent_toutiao.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent_toutiao);
            }else if(type.equals("15")){
                Intent intent_activity = new Intent(context, ActivityHomeUI.class);
                intent_activity.putExtra("acid",""+courseid);
                intent_activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent_activity);
            }else if(type.equals("16")){
                if(TextUtils.isEmpty((String) PreferencesUtil.getInstance().getData("token", ""))){
                    Intent intent_login = new Intent(context, LoginUI.class);
                    intent_login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent_login);
                }else {
                    Intent intent_qiuzhi = new Intent(context, WebUI.class);
                    intent_qiuzhi.putExtra("title","求职招聘");
                    // The URL is courseid with the stored "uid" appended. For example, courseid
                    // "abc" and uid "42" give "abc42".
                    intent_qiuzhi.putExtra("url", courseid + PreferencesUtil.getInstance().getData("uid", ""));
                    // Passed as the int 1, not a string.
                    intent_qiuzhi.putExtra("type", 1);
                    intent_qiuzhi.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent_qiuzhi);
                }
            }else if(type.equals("17")){
                if(TextUtils.isEmpty((String) PreferencesUtil.getInstance().getData("token", ""))){
                    Intent intent_login = new Intent(context, LoginUI.class);
                    intent_login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent_login);
                }else {
                    Intent intent_vip = new Intent(context, VipUI.class);
                    intent_vip.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent_vip);
                }
            }

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.e(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // A missing extra is read as false, which means disconnected.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.e(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.e(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one "key, value" line per extra for logging, reading each known key with its
        // proper type. It also has a side effect: the EXTRA key is parsed here and writes the
        // static routing fields.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA is skipped before the reset below. In that case courseid, type,
                // musicBean and liveBeans keep whatever an earlier broadcast stored.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Resetting first means a payload without "courseid" or "type" routes with "0"
                    // and "" rather than with the previous push's values.
                    courseid = "0";
                    type = "";
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    // optString returns "" for a missing key, so absent fields leave the defaults
                    // in place.
                    if(!TextUtils.isEmpty(json.optString("courseid"))){
                        courseid = json.optString("courseid");

                    }
                    if(!TextUtils.isEmpty(json.optString("type"))){
                        type = json.optString("type");
                        // Types 5 through 12 post a MsgCountEvent on the default EventBus, so
                        // subscribers can update a message count.
                        if(type.equals("5")||type.equals("6")||type.equals("7")|type.equals("8")||type.equals("9")||type.equals("10")||type.equals("11")||type.equals("12")){
                            EventBus.getDefault().post(new MsgCountEvent());
                        }
                    }


                    // getString throws JSONException when "musicdata" is absent. The catch below
                    // then skips the rest. By that point courseid and type are already stored, but
                    // the per-field log lines are not appended.
                    if(!TextUtils.isEmpty(json.getString("musicdata"))){
                        String mdata = json.getString("musicdata");
                        if(!TextUtils.isEmpty(mdata)){
                            // Type "13" expects musicdata to be a single object. Every other type
                            // expects a JSON array, and only its first element is used.
                            if(type.equals("13")){
                                liveBeans = JSON.parseObject(mdata,LiveBean.class);
                            }else {
                                // An empty or null array leaves musicBean unchanged from any
                                // earlier push.
                                List<MusicDataBean> musicList = JSON.parseArray(mdata, MusicDataBean.class);
                                if (musicList != null && !musicList.isEmpty()) {
                                musicBean = new MusicBean();
                                musicBean.setMusicId(musicList.get(0).getMusicid());
                                musicBean.setUrl(musicList.get(0).getUrl());
                                musicBean.setName(musicList.get(0).getName());
                                // No duration comes from the payload, so "0" is stored.
                                musicBean.setDuration("0");
                                }
                            }
                        }
                    }

                    Log.e("======推送",courseid+"type="+type+"yiny="+json.getString("musicdata"));
                    Iterator<String> it =  json.keys();

                    // 遍历jsonObject数据
                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        // Each EXTRA field is logged under the outer EXTRA key as "field - value".
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }

                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                } catch (com.alibaba.fastjson.JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Any other key is read as a string, so non-string extras show as null.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {
        // Builds and posts a local notification from the message's TITLE and MESSAGE. It is shown
        // with vibration and lights but no default sound.
        NotificationManager manger = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setTicker(bundle.getString("cn.jpush.android.TITLE"));
        builder.setContentTitle(bundle.getString("cn.jpush.android.TITLE"));
        builder.setContentText(bundle.getString("cn.jpush.android.MESSAGE"));
        builder.setSmallIcon(R.drawable.app_icon);

        builder.setWhen(System.currentTimeMillis());
        builder.setPriority(Notification.PRIORITY_DEFAULT);
        builder.setAutoCancel(true); //允许用户点击删除自己
        builder.setOngoing(false);
        builder.setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;//点击通知条时，自动消失
        // The id is the current time in whole seconds. Two messages posted within the same second
        // share an id, and the later one replaces the earlier. For example, 5,200 ms and 5,900 ms
        // both give id 5.
        int  id = (int) (System.currentTimeMillis()/1000);
        manger.notify(id, notification);
    }

    public static void showNotification(Context context, Bundle bundle) {

        // Posts a notification whose tap opens TabUI. PendingIntent request code 1 with
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent built the same way.
        Notification n =  new NotificationCompat.Builder(context)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon))
                .setSmallIcon(R.drawable.app_icon)
                .setTicker(bundle.getString("cn.jpush.android.TITLE"))
                .setContentTitle(bundle.getString("cn.jpush.android.TITLE"))
                .setContentText(bundle.getString("cn.jpush.android.MESSAGE")+courseid)
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setAutoCancel(true) //允许用户点击删除自己
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setContentIntent(PendingIntent.getActivity(context, 1, new Intent(context, TabUI.class), PendingIntent.FLAG_CANCEL_CURRENT))
                .build();
        NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 means each call replaces the previous notification from this method
        // instead of stacking.
        nm.notify(0, n);
    }
}
