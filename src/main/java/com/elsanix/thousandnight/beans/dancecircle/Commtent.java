/*
 * Holds four strings, userId, id, name and content, each set and read through its own accessors
 * with no checks.
 */
package com.elsanix.thousandnight.beans.dancecircle;

public class Commtent {
    private String userId;
    private String id;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * name and content are declared between accessors but are fields like the two above; all four
     * start as null.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
