/*
 * Keeps a short most-recent-first list of search tags in memory, saves it to preferences as JSON,
 * and pushes every change to searchTagsLiveData. loadSearchHistory restores the saved JSON into
 * searchTags. addSearchTag and clearSearchHistory change the same list and write it back under the
 * same key.
 */
package com.brivalio.v.show.viewmodel

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

import java.util.LinkedList

import unnamed.SplashPrefs

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class DPDramaSearchViewModel : BaseViewModel() {
    val searchTags = LinkedList<String>()
    val searchTagsLiveData = MutableLiveData<LinkedList<String>?>()


    fun clearSearchHistory() {
        SplashPrefs.putValue("KEY_SEARCH_HISTORY_TAGS", null)
        searchTags.clear()
        searchTagsLiveData.value = searchTags
    }

    // Moves a known tag to the front; otherwise keeps at most three recent tags
    fun addSearchTag(text: String) {
        if (searchTags.contains(text)) {
            searchTags.remove(text)
            searchTags.addFirst(text)
        } else {
            // Example: with [a, b, c], adding d drops c and gives [d, a, b]. Adding b to that
            // gives [b, d, a].
            if (searchTags.size >= 3) {
                searchTags.removeLast()
            }
            searchTags.addFirst(text)
        }
        // The whole list is saved after each change, under the same key that loadSearchHistory
        // reads back.
        SplashPrefs.putString("KEY_SEARCH_HISTORY_TAGS", GsonUtils.toJson(searchTags))
        searchTagsLiveData.value = searchTags
    }

    fun onSearch(searchText: String) {
        addSearchTag(searchText)
    }

    fun loadSearchHistory(): LinkedList<String> {
        val listBean =
            GsonUtils.fromJson<List<String>>(
                SplashPrefs.getString("KEY_SEARCH_HISTORY_TAGS"),
                object :
                    TypeToken<List<String>?>() {}.type
            )

        // When nothing has been saved, the parsed value is null and the list stays as it was,
        // though observers are still notified.
        if (listBean != null) {
            searchTags.addAll(listBean)
        }
        searchTagsLiveData.value = searchTags
        return searchTags
    }
}
