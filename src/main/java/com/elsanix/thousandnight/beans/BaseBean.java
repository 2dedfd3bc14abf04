/*
 * Keeps the reply's fields as plain values. No method decides success, so a caller checks status
 * or success itself, then errorCode and errorMsg on failure. Being Serializable, it can be put in
 * an Intent or Bundle.
 */
package com.elsanix.thousandnight.beans;

import java.io.Serializable;

/**
 * The backend's reply: status 1 (or success) with data, the JSON of the result as text; otherwise errorCode and errorMsg. JsonFormatUtils hands it on to the HttpBack.
 */
public class BaseBean implements Serializable {
    /**
     * status and success default to 0 and false when never set.
     */
    private int status;
    private boolean success;
    /**
     * Because data is a String, the result's JSON must be parsed again into its own bean.
     */
    private String data;
    /**
     * code and msg sit beside errorCode and errorMsg; this class does not choose between them.
     */
    private String code;
    private String msg;
    private String errorCode;
    private String errorMsg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
