/*
 * Presenter for the group chat screens: it sends requests through NetworkUtils and reports results
 * to a GroupDanceFace view, which also supplies the uid, page number and page size. Image upload
 * wraps each picture path in a FileUpload that shares one generated groupId and starts them all
 * through uploadAll. The returned file ids are gathered into one comma separated string by the
 * AddCounter and AddUrlsId helpers. The progress dialog is shown before most requests and
 * dismissed in their callbacks.
 */
package com.elsanix.thousandnight.ui.dancecircle;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.elsanix.expand.m;
import com.elsanix.expand.network.builder.UploadBuilder;
import com.elsanix.expand.network.response.RawResponseHandler;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.dancecircle.GroupChatListBean;
import com.elsanix.thousandnight.beans.dancecircle.PublishBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;
import com.elsanix.thousandnight.utils.SnowflakeIdWorker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 社区的逻辑操作
 *
 */
public class GroupChatDacceP extends PresenterBase    {

    private GroupDanceFace face;


    public GroupChatDacceP(GroupDanceFace face, FragmentActivity activity){
        this.face=face;
        setActivity(activity);
    }

    //获取群聊列表
    public void  positionList(){
        showProgressDialog();
        // The page number is turned into a String, while the page size already is one. Only the
        // ArrayList overload and onFailure dismiss the dialog and notify the face; the other two
        // success overloads do nothing.
        NetworkUtils.getNetworkUtils().groupchat_List(String.valueOf(face.getPageNo()), face.getPageSize(), face.uid(), new HttpBack<GroupChatListBean>() {
            @Override
            public void onSuccess(String result) {

            }
            @Override
            public void onSuccess(ArrayList<GroupChatListBean> result) {
                dismissProgressDialog();
                face.setResult(result);
            }
            @Override
            public void onSuccess(GroupChatListBean result) {

            }
            @Override
            public void onFailure(String code, String msg) {
                // After showing the message, face.fail lets the view end its refresh state.
                dismissProgressDialog();
                makeText(msg);
                face.fail(msg);
            }
        });
    }

    public  void  setHuanInfo(String username,String nickname,String avatarurl){
        // No progress dialog is shown here. Success is ignored, and only a failure message is
        // shown.
        NetworkUtils.getNetworkUtils().setHuanInfo(username,nickname,avatarurl,face.uid(), new HttpBack<GroupChatListBean>() {
            @Override
            public void onSuccess(String result) {

            }
            @Override
            public void onSuccess(ArrayList<GroupChatListBean> result) {

            }
            @Override
            public void onSuccess(GroupChatListBean result) {

            }
            @Override
            public void onFailure(String code, String msg) {

                makeText(msg);
            }
        });
    }

    /**
     * Used for a single upload and for a whole batch; urlsId is one file id, a comma joined list
     * of ids, or an empty string on failure.
     */
    interface onUploadFinished {
        void onFinished(boolean isSuccess, String urlsId);
    }

    class FileUpload {
        File file;
        Map<String, String> map = new HashMap<String, String>();
        /**
         * Form fields sent with the file: the shared groupId and the fixed name and executes
         * values.
         */
        FileUpload(String groupId, File file, String type) {
            this.file = file;
            map.put("groupId", groupId);
            map.put("name", "file_data");
            map.put("executes", "image-size");
        }

        /**
         * Posts the file as multipart field file_data to the uploadx URL. A successful parsed
         * response yields true with its file id. An unsuccessful response, or a transport failure,
         * yields false with an empty id, and a transport failure also shows a message filtered
         * through getMsg.
         */
        void upload (final onUploadFinished cb) {
            String url = NetworkUtils.getNetworkUtils().getQyupUrl(R.string.uploadx);
            UploadBuilder up = m.getInstance().getNetUtils().upload().url(url);
            up.params(map).addFile("file_data", file).enqueue(new RawResponseHandler() {
                @Override
                public void onSuccess(int statusCode, String response) {
                    PublishBean myResult = JSONObject.parseObject(response, PublishBean.class);
                    Log.e("TAG", "返回的数据" + response + "---" + myResult.isSuccess());
                    if (myResult.isSuccess()) {
                        cb.onFinished(true, myResult.getData().getFileInfo().getId());
                    } else {
                        cb.onFinished(false, "");
                    }
                }

                @Override
                public void onFailure(int statusCode, String error_msg) {
                    cb.onFinished(false, "");
                    Log.e("TAG", "如果失败了" + error_msg);
                    makeText(getMsg(error_msg));
                }
            });
        }
    }

    /**
     * A new instance is made in each uploadAll call, so batches never share a count.
     */
    class AddCounter {
        private int count = 0;

        void addCount() {
            ++count;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * A comma goes in only once the buffer is non empty, so adding 12, then 34, then 56 gives
     * 12,34,56.
     */
    class AddUrlsId {
        private StringBuffer stringBuffer = new StringBuffer();

        void addUrlsId(String string) {
            if (!"".equals(stringBuffer.toString())) {
                stringBuffer.append(",");
                stringBuffer.append(string);
            } else {
                stringBuffer.append(string);
            }
        }

        public String getUrlsId() {
            return stringBuffer.toString();
        }
    }

    /**
     * The face always gets imageSuccess: the joined ids on success, or an empty string on failure.
     * The dialog is dismissed on every callback.
     */
    public void uploadImage (ArrayList<String> picture, int fileType) {
        String assetsId = "" + SnowflakeIdWorker.getInstance().nextId();//生成唯一的id
        List<FileUpload> files = new ArrayList<>();
        String type = "1";
        for (int i = 0; i < picture.size(); i++) {
            files.add(new FileUpload(assetsId, new File(picture.get(i)), type));
        }
        showProgressDialog();
        uploadAll(files, new onUploadFinished() {
            @Override
            public void onFinished(boolean isSuccess, String urlsId) {
                dismissProgressDialog();
                if (isSuccess) {
                    face.imageSuccess(urlsId);
                }else {
                    face.imageSuccess("");
                }
                Log.e("TAG", "有没有111" + isSuccess);
            }
        });
    }

    /**
     * Starts every upload at once and counts the successes; when the count equals files.size(),
     * the joined ids are delivered with true. Ids follow the order in which the callbacks arrive,
     * not the list order. Each failure calls cb with false at once, so cb can run more than once.
     * An empty list starts nothing and never calls cb.
     */
    public void uploadAll (List<FileUpload> files, final onUploadFinished cb) {
        final AddCounter counter = new AddCounter();
        final AddUrlsId urlsIdString = new AddUrlsId();
        for (final FileUpload it : files) {
            it.upload(new onUploadFinished() {
                @Override
                public void onFinished(boolean isSuccess, String urlsId) {
                    if (isSuccess) {
                        counter.addCount();
                        urlsIdString.addUrlsId(urlsId);
                        // With three files the count goes 1, 2, 3, and only the third success
                        // passes this check.
                        if (counter.getCount() == files.size()) {
                            cb.onFinished(true, urlsIdString.getUrlsId());
                        }
                    } else {
                        cb.onFinished(false, "");
                    }
                }
            });
        }
    }

    /**
     * Text containing timeout, in any case, gives the connection timeout message. Exactly fail
     * status=400, or text containing unexpected end, gives an empty string. Text containing
     * UnknownHostException, in any case, gives the network unavailable message. Anything else is
     * returned unchanged.
     */
    String getMsg(String error_msg) {
        Log.e("============err=======", error_msg);
        if (error_msg.toLowerCase().indexOf("timeout") != -1) {
            return "网络连接超时！";
        } else if (error_msg.equals("fail status=400")) {
            return "";
        } else if (error_msg.contains("unexpected end")) {
            return "";
        } else if (error_msg.toLowerCase().indexOf("UnknownHostException".toLowerCase()) != -1) {
            return "网络连接不可用！";
        } else {
            return error_msg;
        }
    }

    //创建群聊
    public void groupchat_create(String name,String introduce,String owner,String icon){
        showProgressDialog();
        // The String and Object success overloads both dismiss the dialog and call
        // createGroupSuccess; the ArrayList overload only dismisses it. A failure shows the
        // message but does not notify the face.
        NetworkUtils.getNetworkUtils().groupchat_create(name, introduce,owner,icon, new HttpBack<Object>() {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
                face.createGroupSuccess();
            }
            @Override
            public void onSuccess(ArrayList<Object> result) {
                dismissProgressDialog();
            }
            @Override
            public void onSuccess(Object result) {
                dismissProgressDialog();
                face.createGroupSuccess();
            }
            @Override
            public void onFailure(String code, String msg) {
                dismissProgressDialog();
                makeText(msg);
            }
        });
    }


    public interface GroupDanceFace{
        void createGroupSuccess();
        void imageSuccess(String images);
        String uid();
        void fail(String code);
        int getPageNo();
        String getPageSize();
        void setResult(ArrayList<GroupChatListBean> result);
    }

}
