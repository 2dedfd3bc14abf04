/*
 * Builds the seven search categories as id and display-name pairs, ids "1" to "7", in the same
 * order as the tabs and pages of SreachResultsUI.
 */
package com.elsanix.thousandnight.ui.search;

import com.elsanix.thousandnight.beans.SreachTypeBean;

import java.util.ArrayList;

public class SreachDataUtil {
    /**
     * 搜索类型数据
     *
     * @return 类型id与类型名称的列表
     */
    public static ArrayList<SreachTypeBean> createData() {
        // A new list on each call, so callers may change it freely.
        ArrayList<SreachTypeBean> typeBeans = new ArrayList<>();
        typeBeans.add(new SreachTypeBean("1", "课程"));
        typeBeans.add(new SreachTypeBean("2", "音乐"));
        typeBeans.add(new SreachTypeBean("3", "视频"));
        typeBeans.add(new SreachTypeBean("4", "用户"));
        typeBeans.add(new SreachTypeBean("5", "动态"));
        typeBeans.add(new SreachTypeBean("6", "千夜信息"));
        typeBeans.add(new SreachTypeBean("7", "相册"));
        return typeBeans;
    }
}
