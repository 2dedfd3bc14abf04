package com.baidu.mapapi.search.core;

/**
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi, not served): a search's answer and its error.
 */
public class SearchResult {
    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
