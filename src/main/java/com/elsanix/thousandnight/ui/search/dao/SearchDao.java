package com.elsanix.thousandnight.ui.search.dao;

import java.util.List;

/**
 * Search history keyed by keyword. insertSearch does not check for an existing keyword, so pair it
 * with isExists and updateSearch.
 */
public interface SearchDao {

    /**
     * 插入历史记录
     *
     * @param keyword
     * @param time
     */
    void insertSearch(String keyword, String time);

    /**
     * 按关键字更新时间
     *
     * @param keyword
     * @param time
     */
    void updateSearch(String keyword, String time);

    /**
     * 删除历史记录
     *
     * @param keyword
     */
    void deleteSearch(String keyword);

    /**
     * 删除所有历史记录
     */
    void deleteAll();

    /**
     * 获取历史记录
     *
     * @return
     */
    List<String> getSearchs();

    /**
     * 判断关键字是否存在
     *
     * @param keyword
     * @return
     */
    boolean isExists(String keyword);
}
