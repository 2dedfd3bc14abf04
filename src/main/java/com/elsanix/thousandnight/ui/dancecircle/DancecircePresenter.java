/*
 * Presenter for the dance-circle screens: it runs the screen's network actions and reports results
 * through the Face callbacks held in face. Most actions show the inherited progress dialog, call
 * one NetworkUtils request with an HttpBack, and dismiss the dialog in the callbacks. File uploads
 * take a separate path: uploadImage wraps each path in a FileUpload, and uploadAll starts every
 * upload at once. It then merges the per-file callbacks into one result, a comma-joined id string
 * in list order. Failures go to face.fail, or to the inherited makeText through getMsg, which
 * turns common network errors into short messages.
 */
package com.elsanix.thousandnight.ui.dancecircle;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.elsanix.expand.m;
import com.elsanix.expand.network.builder.UploadBuilder;
import com.elsanix.expand.network.response.RawResponseHandler;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.OnlineListBean;
import com.elsanix.thousandnight.beans.dancecircle.PublishBean;
import com.elsanix.thousandnight.beans.dancecircle.SquareBean;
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
 * Must be built with a Face and an activity before any request. Every callback reads face, so face
 * must stay set while requests are in flight.
 */
public class DancecircePresenter extends PresenterBase {
    /**
     * Receives every result; list requests also read the uid and paging values from it, both when
     * they send and when they handle the reply.
     */
    public Face face;
    /**
     * Mixes result callbacks with getters the presenter calls to fill request parameters.
     */
    public interface Face {
        //上传成功
        void imageSuccess(String url);
        //提交成功
        void submitSuccess();
        //请求失败
        void fail(String str);
        //获取uid
        String uid();
        //获取type
        String getType();
        //获取pageSize
        String getPageSize();
        //获取pageNo
        int getPageNo();
        //展示
        void setResult(ArrayList<SquareBean> dates);

        void addResult(ArrayList<SquareBean> dates);
        //展示线上列表
        void setResultOnline(ArrayList<OnlineListBean> dates);
        //点赞成功
        void dianzanSuccess();
        //关注成功
        void guanzhuSuccess();
        //转发成功
        void zhuanfaSuccess();
        //删除成功
        void deleteSuccess();
    }


    /**
     * The activity goes to the base class, which the inherited dialog and toast helpers use.
     */
    public DancecircePresenter(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }
    /**
     * Maps a raw error to a display text. Any message containing "timeout" in any case becomes the
     * timeout text, and an UnknownHostException becomes the unavailable-network text. Exactly
     * "fail status=400", or anything with "unexpected end", becomes an empty string. Everything
     * else is returned unchanged.
     */
    String getMsg(String msg) {
        Log.e("============err=======", msg);
        if (msg.toLowerCase().indexOf("timeout") != -1) {
            return "网络连接超时！";
        } else if (msg.equals("fail status=400")) {
            return "";
        } else if (msg.contains("unexpected end")) {
            return "";
        } else if (msg.toLowerCase().indexOf("UnknownHostException".toLowerCase()) != -1) {
            return "网络连接不可用！";
        }
        return msg;
    }
    /**
     *多文件上传
     */
    public void uploadAll(List<FileUpload> list, String fileType,onUploadFinished cb) {
        // Counts successful uploads only, so a failure keeps the total below list.size() and the
        // success branch can no longer fire.
        AddCounter counter = new AddCounter();
        AddUrlsId urlsIdString = new AddUrlsId();
        // One slot per file, filled by index as responses arrive in any order.
        String[] ids = new String[list.size()];
        // A one-element array lets the anonymous callback flip the flag, since captured locals
        // must be effectively final.
        boolean[] failed = new boolean[1];
        for (int i = 0; i < list.size(); i++) {
            final int index = i;
            FileUpload fv = list.get(i);
            fv.upload(fileType, new onUploadFinished() {
                @Override
                public void onFinished(boolean success, String urlsId) {
                    if (success) {
                        counter.add();
                        // Ids are kept by list position, so the joined result follows list order.
                        ids[index] = urlsId;
                        // With three files, the third success makes the count 3 and triggers the
                        // join. An empty list starts no upload, so cb is never called.
                        if (counter.getCount() == list.size()) {
                            for (String id : ids) {
                                urlsIdString.add(id);
                            }
                            cb.onFinished(true, urlsIdString.getUrlsId());
                        }
                    } else if (!failed[0]) {
                        // Only the first failing file reports false, so cb is called once.
                        failed[0] = true;
                        cb.onFinished(false, "");
                    }
                }
            });
        }
    }

    /**
     * 数量计数器
     */
    class AddCounter {
         /**
          * Plain int with no synchronization; correctness relies on the upload callbacks not
          * running concurrently.
          */
         private int count;

        AddCounter() {
            this.count = 0;
        }

        void add() {
            count = count + 1;
        }

        public int getCount()
        {
            return this.count;
        }
    }

    /**
     * 文件ID字符串拼接器
     */
    class AddUrlsId {
        /**
         * Holds ids separated by commas, with no leading comma.
         */
        private StringBuffer stringBuffer;

        AddUrlsId() {
            this.stringBuffer = new StringBuffer();
        }

        /**
         * The first id is appended bare and later ids get a comma first, so "7" then "9" gives
         * "7,9".
         */
        void add(String urlsId) {
            if (!"".equals(stringBuffer.toString())) {
                stringBuffer.append(",");
                stringBuffer.append(urlsId);
            } else {
                stringBuffer.append(urlsId);
            }
        }

        public String getUrlsId() {
            return this.stringBuffer.toString();
        }
    }
    /**
     * 文件回调
     */
    interface onUploadFinished{
            /**
             * success false always comes with an empty string; on success urlsId holds one file
             * id, or an id pair for a video.
             */
            abstract void onFinished(boolean success, String urlsId);
    }
    /**
     * 单文件上传
     */
    class FileUpload{
            /**
             * Form parameters sent with the file; built once in the constructor and reused by
             * upload.
             */
            Map<String, String> map;
            File file;

            /**
             * type 1 marks an image and requests the image-size processing; any other type sends
             * file_id 0 instead.
             */
            FileUpload(String groupId, File file, int type) {
                this.map = new HashMap<>();
                this.file = file;
                map.put("name", "file_data");
                    if (type == 1) {
                        map.put("executes", "image-size");
                    } else {
                        map.put("file_id", "0");
                    }
            }

            //上传图片小视频的回调
            void upload(String fileType, onUploadFinished cb) {
                // Both branches post to the same upload url with the file under "file_data"; only
                // the extra params and the id format differ.
                String url = NetworkUtils.getNetworkUtils().getQyupUrl(R.string.uploadx);
                UploadBuilder up = m.getInstance().getNetUtils().upload().url(url);
                // fileType "1" takes the image path; uploadImage passes the same value here as it
                // gives the constructor, so the map and branch agree.
                if ("1".equals(fileType)) {
                    up.params(map).addFile("file_data", file).enqueue(new RawResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, String response) {
                            // The success flag in the parsed body decides the result, not the HTTP
                            // status alone.
                            PublishBean publishBean = JSONObject.parseObject(response, PublishBean.class);
                            Log.e("TAG", "返回的数据" + response + "---" + publishBean.isSuccess());
                            if (publishBean.isSuccess()) {
                                cb.onFinished(true, publishBean.getData().getFileInfo().getId());
                            } else {
                                cb.onFinished(false, "");
                            }
                        }


                        @Override
                        public void onFailure(int statusCode, String error_msg) {
                            cb.onFinished(false, "");
                            Log.e("TAG", "如果失败了" + error_msg);
                            // The upload failure is also shown to the user, besides being reported
                            // to cb.
                            makeText(getMsg(error_msg));
                        }
                    });
                } else {
                    // Videos also ask for the videoSize processing, whose result id is returned
                    // along with the file id.
                    up.params(map).addParam("executes", "videoSize").addFile("file_data", file).enqueue(new RawResponseHandler() {

                        @Override
                        public void onSuccess(int statusCode, String response) {
                            PublishBean publishBean = JSONObject.parseObject(response, PublishBean.class);
                            Log.e("TAG", "返回的数据" + response + "---" + publishBean.isSuccess());
                            if (publishBean.isSuccess()) {
                                // A video yields two ids in one string, e.g. file id 12 and
                                // videoSize id 34 give "12.mp4,34". uploadAll then joins these
                                // with other files' ids using further commas.
                                cb.onFinished(true, publishBean.getData().getFileInfo().getId() + ".mp4," + publishBean.getData().getExecutedFiles().getVideoSize().getId());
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


    }


    /**
     * 上传图片和小视频
     * @param picture
     * @param fileType
     */
    public void uploadImage(ArrayList<String> picture,int fileType) {
              // A fresh id is made for this batch and passed to each FileUpload.
              String embId = SnowflakeIdWorker.getInstance().nextId() + "";
        List<FileUpload> list = new ArrayList<>();
        face.getType();
        for (int i = 0; i < picture.size(); i++) {
            // Each path becomes one FileUpload with the same type.
            list.add(new FileUpload(embId, new File(picture.get(i)), fileType));
        }
        showProgressDialog();
        // fileType is passed as a string because FileUpload.upload compares it with "1".
        uploadAll(list,fileType+"", new onUploadFinished() {
            @Override
            public void onFinished(boolean success, String urlsId) {
                // The dialog is dismissed on every callback, including a failure from
                // uploadAll.
                dismissProgressDialog();
                if (success) {
                  face.imageSuccess(urlsId);
                } else {
                    // A failed batch is reported through imageSuccess with an empty string, not
                    // through fail.
                    face.imageSuccess("");
                }
                Log.e("TAG", "有没有111" + success);
            }
        });
    }

    /**圈子
     * 发布舞圈
     * @param context 内容
     * @param picture 图片
     */
    public  void  getReleaseDancecirce(String context,String picture,String type){
        // The same pattern repeats in the methods below. Any of the three success overloads
        // dismisses the dialog, and failure passes the code and message joined with no separator,
        // e.g. "500" and "err" give "500err".
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getReleaseDancecircle(context, picture,type, new HttpBack<Object>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
                face.submitSuccess();
            }

            // A list-shaped success only closes the dialog and does not report submitSuccess.
            @Override
            public void onSuccess(ArrayList<Object> listDate) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(Object t) {
                face.submitSuccess();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                face.fail(error_code.concat(error_msg));
                dismissProgressDialog();
            }
        });
    }

    /**
     * 获取圈子列表
     */
    public void quanzi_List(){
        showProgressDialog();
        Log.e("TAG", "数量"+ face.getPageSize() +"---"+ face.getPageNo());
        // The page number is sent as a string; page size and uid are read from face at call time.
        NetworkUtils.getNetworkUtils().quanzi_List(String.valueOf(face.getPageNo()), face.getPageSize(), face.uid(), new HttpBack<SquareBean>() {
            @Override
            public void onSuccess(String string) {


            }

            @Override
            public void onSuccess(ArrayList<SquareBean> listDate) {
                dismissProgressDialog();
                // getPageNo is read again when the reply arrives: page 0 replaces the shown list
                // through setResult, and any other page goes to addResult.
                if (face.getPageNo() == 0){
                    face.setResult(listDate);
                }else{
                    face.addResult(listDate);
                }
            }

            @Override
            public void onSuccess(SquareBean t) {

            }

            // List errors are shown as a toast with the raw message, not passed to face.fail.
            @Override
            public void onFailure(String error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }
        });
    }
    public void onlinezi_List(){
        showProgressDialog();
        // Fetches the whole online list for the current uid with no paging; the result always goes
        // to setResultOnline.
        NetworkUtils.getNetworkUtils().online_List(face.uid(), new HttpBack<OnlineListBean>() {
            @Override
            public void onSuccess(String string) {

            }

            @Override
            public void onSuccess(ArrayList<OnlineListBean> listDate) {
                dismissProgressDialog();
                face.setResultOnline(listDate);

            }

            @Override
            public void onSuccess(OnlineListBean t) {

            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }
        });
    }

    /**
     *换状态
     */
    public void huanOnline(String type){
        // Shows no dialog and ignores every callback, so the caller gets no result or error.
        NetworkUtils.getNetworkUtils().huanOnline(face.uid(), type, new HttpBack<Object>() {
            @Override
            public void onSuccess(String string) {

            }

            @Override
            public void onSuccess(ArrayList<Object> listDate) {

            }

            @Override
            public void onSuccess(Object t) {

            }

            @Override
            public void onFailure(String error_code, String error_msg) {

            }
        });
    }
    /*
     * 评论
     * */
    public void pingLunSave(String content,String quanziId,String bpUserId){
        showProgressDialog();
        // Reports through submitSuccess, the same callback used for publishing.
        NetworkUtils.getNetworkUtils().pinglun_save(content, quanziId, bpUserId, new HttpBack<Object>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
                face.submitSuccess();
            }

            @Override
            public void onSuccess(ArrayList<Object> listDate) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(Object t) {
                face.submitSuccess();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                face.fail(error_code.concat(error_msg));
                dismissProgressDialog();
            }
        });
    }

    /**
     * 点赞
     * @param quanziId
     */
    public void quanzi_zan_save(String quanziId){
        showProgressDialog();
        // A string or object success reports dianzanSuccess; a list success only closes the
        // dialog.
        NetworkUtils.getNetworkUtils().quanzi_zan_save(quanziId, new HttpBack<Object>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
                face.dianzanSuccess();
            }

            @Override
            public void onSuccess(ArrayList<Object> listDate) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(Object t) {
                face.dianzanSuccess();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                face.fail(error_code.concat(error_msg));
                dismissProgressDialog();
            }
        });
    }

    /**
     * 关注
     * @param bgzUserId 想要关注的人的id
     */
    public void guanzhu(String bgzUserId){
        showProgressDialog();
        // Same flow as quanzi_zan_save, reporting guanzhuSuccess.
        NetworkUtils.getNetworkUtils().guanzhu(bgzUserId, new HttpBack<Object>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
                face.guanzhuSuccess();
            }

            @Override
            public void onSuccess(ArrayList<Object> listDate) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(Object t) {
                face.guanzhuSuccess();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                face.fail(error_code.concat(error_msg));
                dismissProgressDialog();
            }
        });
    }

    /**
     * 转发
     * @param quanziId
     */
    public void zhuangfa(String quanziId){
        showProgressDialog();
        // Only the object-shaped success reports zhuanfaSuccess; the string and list successes
        // just close the dialog.
        NetworkUtils.getNetworkUtils().zhuangfa(quanziId, new HttpBack<Object>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<Object> listDate) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(Object t) {
                face.zhuanfaSuccess();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                face.fail(error_code.concat(error_msg));
                dismissProgressDialog();
            }
        });
    }

    /**
     * 删除自己圈子动态
     * @param quanziId
     */
    public void deletecircle(String quanziId){
        showProgressDialog();
        // Reports through deleteSuccess, which deleteping also uses, so the Face cannot tell the
        // two deletions apart by callback.
        NetworkUtils.getNetworkUtils().deletecircle(quanziId, new HttpBack<Object>() {
            @Override
            public void onSuccess(String string) {
                face.deleteSuccess();
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<Object> listDate) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(Object t) {
                face.deleteSuccess();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                face.fail(error_code.concat(error_msg));
                dismissProgressDialog();
            }
        });
    }
    /**
     *删除自己评论
     * @param pingluanId
     */
    public void deleteping(String pingluanId){
        showProgressDialog();
        // Same flow as deletecircle, for a comment id instead of a post id.
        NetworkUtils.getNetworkUtils().deleteping(pingluanId, new HttpBack<Object>() {
            @Override
            public void onSuccess(String string) {
                face.deleteSuccess();
                dismissProgressDialog();

            }

            @Override
            public void onSuccess(ArrayList<Object> listDate) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(Object t) {
                face.deleteSuccess();
                dismissProgressDialog();

            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                face.fail(error_code.concat(error_msg));
                dismissProgressDialog();

            }
        });
    }
}
