/*
 * Turns a server BaseBean into calls on an HttpBack. format and formatVipVideo check the status
 * and success flags, then pick a callback from the data text: text starting with '{' is parsed by
 * fastjson into one T, text starting with '[' into a list of T, and anything else goes back as a
 * String. formatCode and formatMsg decide by the code field or by whether data is present. A null
 * bean produces no callback.
 */
package com.elsanix.thousandnight.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elsanix.expand.utils.Log;
import com.elsanix.thousandnight.beans.BaseBean;
import com.elsanix.thousandnight.network.HttpBack;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON数据格式化
 *
 */
public class JsonFormatUtils {

    /**
     * 从数据中获取对象
     * @param bb
     */
    public <T> void formatObject(BaseBean bb, HttpBack<T> httpBack, Class<T>clz) {
        // Expects data to hold one JSON object, and the T goes to the single-object onSuccess
        // overload.
        T t = JSONObject.parseObject(bb.getData(), clz);
        httpBack.onSuccess(t);
    }

    /**
     * 从数据中获取数组
     * @param bb
     */
    public <T> void formatArray(BaseBean bb, HttpBack<T> httpBack, Class<T>clz) {

        // The list is handed to the ArrayList overload of onSuccess.
        List<T> t = JSONArray.parseArray(bb.getData(), clz);
        httpBack.onSuccess((ArrayList<T>) t);
    }

    public <T>void formatBaseBean(String bb, HttpBack<T> httpBack, Class<T>clz) {
        httpBack.onSuccess(bb);
    }

    /**
     * 格式化
     * @param bb
     * @param httpBack
     */
    public <T> void format(BaseBean bb, HttpBack<T> httpBack, Class<T>clz) {
        if (null == bb) return;
        Log.e(bb.toString());
        Log.e(bb.getData());
        // Status 1 is tested before isSuccess, so such a bean takes this branch whatever isSuccess
        // says.
        if (bb.getStatus() == 1) {
            String str = bb.getData();
            // The marker "为空！" in data or in errorMsg returns data as a String without parsing.
            if("为空！".equals(bb.getData())){
                httpBack.onSuccess(str);
                return;
            }
            if("为空！".equals(bb.getErrorMsg())){
                httpBack.onSuccess(str);
                return;
            }

            // Example: "{...}" becomes one T and "[...]" a list, while "ok", empty or null data
            // goes back as a String.
            if (TextUtils.isEmpty(str)) {
                httpBack.onSuccess(str);
            } else {
                if (str.startsWith("{")) {
                   this.formatObject(bb, httpBack,clz);
                } else if (str.startsWith("[")) {
                   this.formatArray(bb, httpBack,clz);
                } else {
                    httpBack.onSuccess(str);
                }
            }
        }else if(bb.isSuccess()){
            // Same dispatch, but only data is checked for the marker, and null data yields the
            // String "1".
            String str = bb.getData();
            if(bb.getData() !=null){
               if(bb.getData().equals("为空！")){
                httpBack.onSuccess(str);
                return;
            }
                if (TextUtils.isEmpty(str)) {
                    httpBack.onSuccess(str);
                } else {
                    if (str.startsWith("{")) {
                        this.formatObject(bb, httpBack,clz);
                    } else if (str.startsWith("[")) {
                        this.formatArray(bb, httpBack,clz);
                    } else {
                        httpBack.onSuccess(str);
                    }
                }
            }else {
            httpBack.onSuccess("1");
        }
        } else {
            // With neither flag set, the server's code and message go to onFailure.
            Log.e(bb.getErrorCode() + bb.getErrorMsg());
            httpBack.onFailure(bb.getErrorCode(), bb.getErrorMsg());
        }
    }
    public <T> void formatVipVideo(BaseBean bb, HttpBack<T> httpBack, Class<T>clz) {
        if (null == bb) return;
        Log.e(bb.toString());
        Log.e(bb.getData());
        if (bb.getStatus() == 1) {
            String str = bb.getData();
            if("为空！".equals(bb.getData())){
                httpBack.onSuccess(str);
                return;
            }
            if("为空！".equals(bb.getErrorMsg())){
                httpBack.onSuccess(str);
                return;
            }

            if (TextUtils.isEmpty(str)) {
                httpBack.onSuccess(str);
            } else {
                if (str.startsWith("{")) {
                    this.formatObject(bb, httpBack,clz);
                } else if (str.startsWith("[")) {
                    this.formatArray(bb, httpBack,clz);
                } else {
                    httpBack.onSuccess(str);
                }
            }
        }else if(bb.isSuccess()){
            // A successful VIP reply is never parsed: non-null data gives "2" and null data gives
            // "1".
            String str = bb.getData();
            if (bb.getData() != null) {
                    httpBack.onSuccess("2");
            } else {
                httpBack.onSuccess("1");
            }
        } else {
            Log.e(bb.getErrorCode() + bb.getErrorMsg());
            httpBack.onFailure(bb.getErrorCode(), bb.getErrorMsg());
        }
    }
    public <T> void formatCode(BaseBean bb, HttpBack<T> httpBack, Class<T>clz) {
        if (null == bb) return;
        // Success means code "200", and data is passed on as a String without parsing.
        if (bb.getCode().equals("200")) {
            String str = bb.getData();
            httpBack.onSuccess(str);
        } else {
            httpBack.onFailure(bb.getErrorCode(), bb.getErrorMsg());
        }
    }

    public <T> void formatMsg(BaseBean bb, HttpBack<T> httpBack, Class<T>clz) {
        if (null == bb) return;
        // Success here means no data: msg goes to the String overload, while data that is present
        // counts as a failure.
        if(bb.getData()==null){
            httpBack.onSuccess(bb.getMsg());
        }else {
            httpBack.onFailure(bb.getErrorCode(), bb.getErrorMsg());
        }

    }

}
