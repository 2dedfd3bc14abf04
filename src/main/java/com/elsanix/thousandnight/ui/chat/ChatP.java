/*
 * Presenter for chat screens: each public method shows a progress dialog, sends one request
 * through NetworkUtils and reports back through the Face callbacks. The three list requests
 * replace the view's list on the first page and append on later pages, and call setFailure on
 * error so the view can end its loading state. Sending a letter or a comment forwards the string
 * reply; their failures only show the message. Every callback dismisses the progress dialog.
 */
package com.elsanix.thousandnight.ui.chat;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.elsanix.thousandnight.beans.Chat.InteractionChatBean;
import com.elsanix.thousandnight.beans.Chat.MessageBean;
import com.elsanix.thousandnight.beans.Chat.MessageCountBean;
import com.elsanix.thousandnight.beans.Chat.PrivateLetterBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

/**
 *私信列表p
 */
public class ChatP extends PresenterBase {

    /**
     * The view that receives every result; set once in the constructor.
     */
    Face face;

    public ChatP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * 获取私信列表
     */
    public void getletterlist(final int page, String size) {
        showProgressDialog();
        // page is sent as text, e.g. 2 becomes "2"; size is passed unchanged.
        NetworkUtils.getNetworkUtils().getletterlist(page+"", size, new HttpBack<PrivateLetterBean>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<PrivateLetterBean> list) {
                dismissProgressDialog();
                // Only exactly 1 replaces the list here; page 0 or a negative page appends, while
                // the other list methods replace for any page <= 1.
                if (page == 1) {
                    face.setGetLetterlist(list);
                } else {
                    face.addGetLetterlist(list);
                }
            }

            @Override
            public void onSuccess(PrivateLetterBean t) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error, String msg) {
                // The failure message is shown and the view keeps its current list; setFailure
                // lets it stop its refresh or load-more spinner.
                makeText(msg);
                dismissProgressDialog();
                face.setFailure();
            }
        });
    }

    /**
     * 获取消息内容
     */
    public void getletterdetail(String toid,final int page, String size) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getletterdetail(toid,page+"", size, new HttpBack<MessageBean>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<MessageBean> list) {
                dismissProgressDialog();
                // Any page up to 1, including 0, replaces the message list; page 3, for example,
                // appends.
                if (page <= 1) {
                    face.setGetletterdetail(list);
                } else {
                    face.addGetletterdetail(list);
                }
            }

            @Override
            public void onSuccess(MessageBean t) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error, String msg) {
                makeText(msg);
                dismissProgressDialog();
                face.setFailure();
            }
        });
    }

    /**
     * 发送信息
     */
    public void sendletter(String pid,String content,String type) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().sendletter(pid,content,type, new HttpBack<Object>() {
            @Override
            public void onSuccess(String string) {
                // A successful send arrives as a plain string and is forwarded as-is to
                // setSendLetter.
                dismissProgressDialog();
                face.setSendLetter(string);
            }

            @Override
            public void onSuccess(ArrayList<Object> list) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(Object t) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error, String msg) {
                // No setFailure here, so the view gets no callback when sending fails.
                makeText(msg);
                dismissProgressDialog();
            }
        });
    }

    /**
     * 获取互动消息
     */
    public void getmessagelist(final int page, String size) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getmessagelist(page+"", size, new HttpBack<InteractionChatBean>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<InteractionChatBean> list) {
                dismissProgressDialog();
                // Same paging rule as getletterdetail: page <= 1 replaces, higher pages append.
                if (page <= 1) {
                    face.setGetmessageList(list);
                } else {
                    face.addGetmessageList(list);
                }
            }

            @Override
            public void onSuccess(InteractionChatBean t) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error, String msg) {
                makeText(msg);
                dismissProgressDialog();
                face.setFailure();
            }
        });
    }

    /**
     * 回复评论
     */
    public void addComment(String mid, String parentid, String content) {
        showProgressDialog();
        // The reply string goes to sendmessage, the same callback adddanceComment uses.
        NetworkUtils.getNetworkUtils().commentMoment(mid, parentid, content, new HttpBack<Object>() {
            @Override
            public void onSuccess(String string){
                dismissProgressDialog();
                face.sendmessage(string);
            }

            @Override
            public void onSuccess(ArrayList<Object> list) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(Object t) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error, String msg) {
                makeText(msg);
                dismissProgressDialog();
            }
        });
    }

    //评论舞厅
    public void adddanceComment(String dancehallid, String content, String parentId) {
        // TextUtils.isEmpty is true for null and "", so neither the dialog nor a request happens;
        // whitespace-only content such as " " still passes.
        if (TextUtils.isEmpty(content)) {
            makeTexts("评论内容不能为空");
            return;
        }

        showProgressDialog();
        // Arguments go as dancehallid, content, parentId, whereas addComment passes the parent id
        // before content.
        NetworkUtils.getNetworkUtils().addFindDancerComment(dancehallid, content, parentId, new HttpBack<Object>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
                face.sendmessage(string);
            }

            @Override
            public void onSuccess(ArrayList<Object> list) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(Object t) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error, String msg) {
                makeText(msg);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Callbacks the view implements; set methods replace a list, add methods append the next page.
     */
    public interface Face {
        void setGetLetterlist(ArrayList<PrivateLetterBean> mbs);

        void addGetLetterlist(ArrayList<PrivateLetterBean> mbs);

        void setGetletterdetail(ArrayList<MessageBean> mbs);

        void addGetletterdetail(ArrayList<MessageBean> mbs);

        void setGetmessageList(ArrayList<InteractionChatBean> mbs);

        void addGetmessageList(ArrayList<InteractionChatBean> mbs);

        //获取未读消息数量
        void setGetMessageCount(MessageCountBean messageCountBean);

        /**
         * Receives the string reply from sendletter.
         */
        void setSendLetter(String str);

        /**
         * Receives the string reply from both comment methods.
         */
        void sendmessage(String str);

        /**
         * Called by the three list requests on failure.
         */
        void setFailure();
    }
}
