/*
 * Loads each part of the featured page into its own LiveData. The last-watched list comes from the
 * local history database, and the flag set through updateLastWatchState turns that load into an
 * empty answer.
 */
package com.brivalio.v.show.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.drama.DramaBean
import com.garrilix.common.bean.drama.DramaFenleiBean
import com.garrilix.common.bean.drama.DramaGoodRecommandBean
import com.garrilix.common.bean.drama.DramaHomeBean
import com.garrilix.common.bean.drama.DramaIndexBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.mvvm.room.manager.DatabaseManager
import com.google.gson.Gson
import com.brivalio.v.utils.VideoShowUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.RequestLauncher
import unnamed.TaskRunner
import unnamed.UpdatePolicy

/** The featured page: user state, categories, recommendations and the last watched drama. */
class DPDramaViewModel3 : BaseViewModel() {
    val indexLiveData = MutableLiveData<DramaIndexBean>()
    val homeLiveData = MutableLiveData<DramaHomeBean?>()
    val fenleiLiveData = MutableLiveData<DramaFenleiBean?>()
    val goodRecommendLiveData = MutableLiveData<DramaGoodRecommandBean>()
    val lastWatchLiveData = MutableLiveData<List<DramaBean?>?>()

    /** False once the user closed the last-watched card; it stays closed while this page lives. */
    private var lastWatchShown = true

    fun isLoggedIn(): Boolean = UpdatePolicy.isLoggedIn()

    fun isZjyjlVisible(): Boolean = isLoggedIn()

    /**
     * A null bean, any switch value but 1, or membership hides it.
     */
    fun isMkggVisible(bean: DramaIndexBean?): Boolean =
        bean?.mkgg_switch == 1 && !VideoShowUtil.isMemberExcludeSingle()

    fun loadIndex() {
        // Only success posts, so a failed load leaves the last value.
        RequestLauncher.getRequest(this).getDramaIndex(RequestManagerFailKT({ indexLiveData.value = it }))
    }

    /**
     * Sends the same request as loadIndex.
     */
    fun refreshUserInfo() = loadIndex()

    fun loadFenleiList() {
        RequestLauncher.getRequest(this).getDramaFenlei(RequestManagerFailKT({ fenleiLiveData.value = it }))
    }

    fun loadGoodRecommend() {
        // On failure an empty bean is posted, so observers still get a value.
        RequestLauncher.getRequest(this).getGoodRecommend(RequestManagerFailKT({ goodRecommendLiveData.value = it },
            { goodRecommendLiveData.value = DramaGoodRecommandBean() }))
    }

    /** The watch history, newest first, from the local database. */
    fun loadLastWatch() {
        if (!lastWatchShown) {
            // Posts an empty list rather than nothing, so the observer still gets a value once the
            // card is closed.
            lastWatchLiveData.value = emptyList()
            return
        }
        TaskRunner.runInBackground {
            val gson = Gson()
            // Each row holds the drama JSON written by the detail view model's reportPage.
            val list = DatabaseManager.getInstance().historyDao().queryAll()
                .map { gson.fromJson(it.dramaJson, DramaBean::class.java) }
            // LiveData.setValue must run on the main thread.
            TaskRunner.runOnMainThread { lastWatchLiveData.value = list }
        }
    }

    fun updateLastWatchState(shown: Boolean) {
        // False makes the next loadLastWatch post an empty list; true lets the history through
        // again.
        lastWatchShown = shown
    }
}
