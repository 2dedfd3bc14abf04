/*
 * Holds one access_token string; the underscore name carries into its accessors, getAccess_token
 * and setAccess_token.
 */
package com.elsanix.thousandnight.beans.wmbeans;

public class OpenAccressTokenBean {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
