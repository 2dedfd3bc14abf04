/*
 * Carries a version string and a URL string; neither is parsed or checked here, so comparing
 * versions is left to the code that reads them.
 */
package com.elsanix.thousandnight.beans;

public class UpdataVersionBean {
    private String version;
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
