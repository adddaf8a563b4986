/*
 * Reason a paging load is triggered, with one constant per case.
 */
package com.gh.zqzs.common.arch.paging;

public enum LoadType {

    /**
     * 初始进入页面加载
     */
    INITIAL,

    /**
     * 加更多
     */
    LOAD_MORE,

    /**
     * 刷新数据
     */
    REFRESH
}
