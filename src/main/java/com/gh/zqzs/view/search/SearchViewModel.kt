/*
 * Loads search results for the current keyword, 20 per page, and maps each page into
 * SearchListItemData rows for the adapter. setKeyword and setHighlightTop must be called before a
 * page loads, since loadPage and convert read them. It also keeps the search history as one
 * comma-terminated string under "search_history" in SPUtils, with the newest entry first.
 */
package com.gh.zqzs.view.search

import android.app.Application
import android.text.TextUtils
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.download.ApkController
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.util.SPUtils
import com.gh.zqzs.data.Game
import io.reactivex.Single

class SearchViewModel(application: Application, private var apiService: ApiService, private var appExecutor: AppExecutor)
    : ListViewModel<Game, SearchListItemData>(application, 20) {

    private var keyword: String = ""

    private var highlightTop = false

    /**
     * Shared with the adapter, which hands it to each row's download button.
     */
    val apkController = ApkController(application, appExecutor)


    fun setHighlightTop(highlightTop: Boolean) {
        this.highlightTop = highlightTop
    }

    /**
     * Does nothing here; results are fetched in loadPage.
     */
    override fun loadInitial() {

    }

    override fun loadPage(page: Int): Single<List<Game>> {
        return apiService.getSearchResult(keyword, page, pageSize)
    }

    override fun convert(listData: List<Game>): List<SearchListItemData> {
        val result = mutableListOf<SearchListItemData>()
        if (highlightTop) {
            // Of five results, indices 0 to 2 become normal rows, and 3 and 4 become lite rows
            // that carry the keyword.
            listData.forEachIndexed { index, item ->
                if (index < 3) {
                    result.add(SearchListItemData(normalGame = item))
                } else {
                    result.add(SearchListItemData(liteGame = item, keyword = keyword))
                }
            }
        } else {
            listData.forEach {
                result.add(SearchListItemData(normalGame = it))
            }
        }
        return result
    }

    fun setKeyword(key: String) {
        keyword = key
    }

    /**
     * 检索记录保存在本地一个字符串里，字符串存检索历史，而且在插入新的检索历史时
     * 只保留前9个或更少的检索历史并将最旧的那个删除
     */
    fun saveSearchHistory(history: String) {
        if (TextUtils.isEmpty(history)) return
        val oldHistory = StringBuilder(SPUtils.getString("search_history"))
        // An existing entry is removed before the prepend below, so repeating a search moves it to
        // the front instead of storing it twice.
        if (oldHistory.contains("$history,")) {
            var start = oldHistory.indexOf(history)
            while (start != -1) {
                // Requiring a comma (or the start) before and a comma after skips matches inside a
                // longer entry, such as "ab" in "abc," or "xab,". Only one copy is removed.
                if (oldHistory[start + history.length] == ',' && (start == 0 || oldHistory[start - 1] == ',')) {
                    oldHistory.delete(start, start + history.length + 1)
                    break
                }
                start = oldHistory.indexOf(history, start + 1)
            }
        }
        oldHistory.insert(0, "$history,")
        //新插入的检索与之前的检索存入一个字符串后，会返回一个以逗号作为切割符的字符串,数组可得到相同余下的前9个检索记录
        val histories = oldHistory.split(",")
        //从[0]到[size-2],这是不包括最后一个空
        if (histories.size > 9) {
            // split leaves a trailing empty piece, so nine entries give ten pieces, and then the
            // last entry and its comma are cut, leaving eight.
            oldHistory.delete(oldHistory.lastIndexOf(histories[histories.size - 2]), oldHistory.length)
        }
        SPUtils.putString("search_history", oldHistory.toString())
    }

    fun hasSearchHistory(): Boolean {
        // An empty stored string, as written by clearSearchHistory, counts as no history.
        return SPUtils.getString("search_history") != ""
    }

    fun clearSearchHistory() {
        SPUtils.putString("search_history", "")
    }
}
