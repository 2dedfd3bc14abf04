/*
 * Holds four strings, type, filePath, id and title, with no checks on any of them.
 */
package com.elsanix.thousandnight.beans.down;

public class PayInfoBean {
    private String type;
    /**
     * Stored as given; nothing here checks that the path exists or is well formed.
     */
    private String filePath;
    private String id;
    private String title;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
