/*
 * Holds one HTTP request in serializable form: its URL, method (GET by default), files, sorted
 * parameters, headers, response callback and retry count. buildQueryString turns a parameter map
 * into a URL-encoded query string.
 */
package com.sdk.network;

import com.sdk.callback.ResponseCallback;
import com.sdk.config.SdkConfig;
import com.sdk.util.SdkUtils;

import java.io.File;
import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class HttpRequest<T> implements Serializable {

	public static final String CLASS_NAME = HttpRequest.class.getName();

	public static final Boolean debug = SdkConfig.debug;

	public String url;

	public String method = HttpManager.RequestMethod.GET.toString();

	public ArrayList<File> files;

	/**
	 * A TreeMap iterates in key order, so the same parameters always build the same query string.
	 */
	public TreeMap<String, Object> params;

	public HashMap<String, Object> headers;

	public ResponseCallback<T> callback;

	public int retryCount = 0;

	public String getUrl() {
		return url;
	}

	public String getMethod() {
		return method;
	}

	public int getRetryCount() {
		return retryCount;
	}

	public ResponseCallback<T> getCallback() {
		return callback;
	}

	public String buildQueryString(TreeMap<String, Object> params) throws Exception {
		StringBuilder stringBuilder = null;
		if (params != null) {
			try {
				stringBuilder = new StringBuilder();
				for (Map.Entry<String, Object> pairs : params.entrySet()) {
					String key = pairs.getKey();
					Object object = pairs.getValue();
					String value = null;
					// Entries with a null value or an empty key are skipped and do not appear in
					// the output.
					if (object != null && SdkUtils.isNotEmpty(key)) {
						// Only the value is encoded, and the key is appended as is. For example,
						// {a=1, b="x y"} gives "a=1&b=x+y".
						value = URLEncoder.encode(object.toString(),
								"UTF-8");
						String charset = SdkConfig.charset;

						stringBuilder.append(key).append("=").append(value).append("&");
					}
				}
				if (stringBuilder.length() > 0) {
					// Removes the trailing "&" added after the last pair. If every entry was
					// skipped, the result is an empty string.
					stringBuilder.deleteCharAt(stringBuilder.length() - 1);//最后去掉"&"号
				}
			} catch (Exception e) {
				SdkUtils.log(CLASS_NAME, e.getMessage(), debug);
				// The failure is logged and rethrown as a plain Exception. The original exception
				// is not attached as its cause.
				throw new Exception("http请求参数出错");
			}
		}
		if (stringBuilder != null) {
			return stringBuilder.toString();
		}
		// Returns null only when params is null. An empty map returns "".
		return null;
	}
}
