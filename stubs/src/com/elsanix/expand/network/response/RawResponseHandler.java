package com.elsanix.expand.network.response;

/**
 * Stand-in for the maker's helper library (com.elsanix.expand, not served): receives a request's
 * raw reply on the main thread: the body of a 2xx reply, else the status (0 when none came) and
 * an error message.
 */
public abstract class RawResponseHandler {
    public abstract void onSuccess(int statusCode, String response);

    public abstract void onFailure(int statusCode, String error_msg);
}
