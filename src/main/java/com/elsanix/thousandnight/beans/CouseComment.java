/*
 * Wraps one ArrayList of CommentKcChildBean, which is null until set and is shared by reference
 * with whoever set it.
 */
package com.elsanix.thousandnight.beans;

import java.util.ArrayList;

public class CouseComment {
    private ArrayList<CommentKcChildBean> list;

    public ArrayList<CommentKcChildBean> getList() {
        return list;
    }

    public void setList(ArrayList<CommentKcChildBean> list) {
        this.list = list;
    }
}
