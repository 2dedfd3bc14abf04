/*
 * Presenter behind the costume rental/transfer screen: it issues three network requests through
 * NetworkUtils (detail fetch, publish with pictures, delete) and reports results back through the
 * Face callback that the screen implements. Each request shows a progress dialog before the call
 * and dismisses it in every success variant and in failure. Only the typed single-object success
 * reaches Face; the string and list variants just close the dialog. At publish time the value from
 * Face.getType decides whether picture files are attached.
 */
package com.elsanix.thousandnight.ui.lease_transfer;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;

import com.elsanix.thousandnight.beans.BaseBean;
import com.elsanix.thousandnight.beans.CostumemadeListBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LeaseTransferP extends PresenterBase {

    /**
     * Receives results and supplies the current type read during publish; every callback and
     * getType dereference it, so it must be non-null.
     */
    private Face face;

    /**
     * The activity is handed to the base presenter through setActivity; the face is kept for the
     * network callbacks.
     */
    public LeaseTransferP(Face face, FragmentActivity huishou_hetongAty) {
        super();
        this.face = face;
        setActivity(huishou_hetongAty);
    }

    /**
     * 获取舞服详情
     */
    public void getDanceDetils(String costumemadeId) {
        showProgressDialog();
        // HttpBack has three success overloads. Only the bean overload forwards the detail to
        // face.setResult; the other two only close the dialog.
        NetworkUtils.getNetworkUtils().getCostumemadeDetail(costumemadeId, new HttpBack<CostumemadeListBean>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<CostumemadeListBean> list) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(CostumemadeListBean t) {
                dismissProgressDialog();
                face.setResult(t);
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                // The server's message is shown as a toast.
                makeText(error_msg);
                dismissProgressDialog();
            }
        });

    }

    //发布 转让/出租 请求
    public void getReleaseLeaseTransferInfo(String costumeTitle, String costumeContent, String costumePrice,
                                            String costumeSort, String delivery, String rentMode,
                                            ArrayList<String> costumePictures) {
        // Maps part names to files for the multipart upload.
        Map<String, File> files = new HashMap<>();
        String type = face.getType();
        //最后一项为添加按钮占位，不上传
        for (int i = 0; i < costumePictures.size() - 1; i++) {
            // Only type "0" attaches pictures; any other type publishes with an empty file map.
            if (type.equals("0")) {
                // Empty paths are skipped, but the key still uses the loop index, so key numbers
                // can have gaps.
                if (!TextUtils.isEmpty(costumePictures.get(i))) {
                    files.put("costumePictures" + i, new File(costumePictures.get(i)));
                }

            }

        }

        showProgressDialog();
        // The cast holds because the map was created as a HashMap. Only the Object success
        // overload calls face.submitSuccess.
        NetworkUtils.getNetworkUtils().getCostumemadePublish(costumeTitle, costumeContent, costumePrice, costumeSort, delivery, rentMode, (HashMap<String, File>) files, new HttpBack<Object>() {
            @Override
            public void onSuccess(String string) {
                makeText("提交成功");
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<Object> list) {
                makeText("提交成功");
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(Object t) {
                makeText("提交成功");
                dismissProgressDialog();
                face.submitSuccess();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                // The server message is shown with a "failed" suffix appended.
                makeText(error_msg + "失败");
                dismissProgressDialog();
            }
        });
    }

    private long getFileSize( File file) throws Exception {
        long size = 0;
        if (file.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(file);
            size =fis.available();

        }
        else{
            file.createNewFile();
            Log.e("获取文件大小","文件不存在!");
        }
        return  size;
    }
    /**
     * Callback contract the screen implements. getType is read once per publish call.
     */
    public interface Face {
        void setResult(CostumemadeListBean costumemadeListBean);

        void submitSuccess();

        void deleteSucces();

        String getType();//当前类型

    }

    /**
     * Deletes a costume by id. It uses the same dialog handling as the other requests, and
     * face.deleteSucces runs only on the BaseBean success overload.
     */
    public void getDanceDelete(String costumemadeId) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getCostumemadeDelete(costumemadeId, new HttpBack<BaseBean>() {
            @Override
            public void onSuccess(String string) {
                makeText("删除成功");
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<BaseBean> list) {
                makeText("删除成功");
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(BaseBean t) {
                makeText("删除成功");
                dismissProgressDialog();
                face.deleteSucces();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg + "失败");
                dismissProgressDialog();
            }
        });
    }
}
