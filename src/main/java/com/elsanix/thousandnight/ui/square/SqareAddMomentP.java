/*
 * Sends a new moment post: getmomentAdd gathers the media files into a map keyed by form field
 * name and passes them, with the text, permission, location, visibility and type values read from
 * Face, to NetworkUtils.momentAdd. The progress dialog stays up until a failure or the String
 * success arrives, and Face.Success is called only for that String success.
 */
package com.elsanix.thousandnight.ui.square;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 圈子创建
 */
public class SqareAddMomentP extends PresenterBase {
    private Face face;
    private SqareAddMomentP presenter;

    public SqareAddMomentP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * 圈子创建
     */
    public void getmomentAdd(ArrayList<String> path,File imgTemp) {
        showProgressDialog();
        // getType must not be null, as equals is called on it.
        String type = face.getType();
        Map<String, File> files = new HashMap<>();
        for (int i = 0; i < path.size(); i++) {
            if (!TextUtils.isEmpty(path.get(i))) {
                // With type "1" every non-empty path uses the key "mediaTemp", so each overwrites
                // the previous one and only the last is sent.
                if (type.equals("1")) {
                    files.put("mediaTemp", new File(path.get(i)));// 视频
                } else {
                    // Other types key by list index, so skipped empty paths leave gaps:
                    // ["a","","b"] gives mediaTemp0 and mediaTemp2.
                    files.put("mediaTemp" + i, new File(path.get(i)));// 图片
                }
            }
        }
        if (type.equals("1")) {
            // imgTemp is added only for type "1" and is not sent otherwise.
            files.put("imgTemp", imgTemp);
        }
        // The raw HashMap cast matches the runtime type, since files was built as a HashMap.
        NetworkUtils.getNetworkUtils().momentAdd(face.getcontent(), face.getauthorty(), face.getlat(), face.getlng(), (HashMap) files, face.getseeUser(), face.getType(), new HttpBack<Object>() {
            @Override
            public void onFailure(String error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg.toString());

            }

            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
                face.Success();
            }

            @Override
            public void onSuccess(ArrayList<Object> result) {
            }

            @Override
            public void onSuccess(Object result) {
            }

        });
    }

    public interface Face {
        /**
         * 返回内容
         */
        String getcontent();

        /**
         * 权限
         */
        String getauthorty();

        /**
         * 纬度
         */
        String getlat();

        /**
         * 经度
         */
        String getlng();

        String getseeUser();

        void Success();

        String getType();
    }
}
