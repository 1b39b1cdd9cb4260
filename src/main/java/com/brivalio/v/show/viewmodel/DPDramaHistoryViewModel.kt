/*
 * Loads the stored watch history and publishes it for observers of historyLiveData. loadHistory
 * reads every saved record off the main thread, turns each into a DPDramaHistoryBean, and only
 * then posts the finished list on the main thread.
 */
package com.brivalio.v.show.viewmodel

import androidx.lifecycle.MutableLiveData

import com.google.gson.GsonBuilder
import com.garrilix.common.bean.drama.DramaBean
import com.garrilix.mvvm.room.manager.DatabaseManager

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.TaskRunner

class DPDramaHistoryViewModel : BaseViewModel() {
    val historyLiveData = MutableLiveData<List<DPDramaHistoryBean>?>()

    fun loadHistory() {
        val gson = GsonBuilder().create()
        // Read the watch history in the background, publish it on the main thread
        TaskRunner.runInBackground {
            val list = arrayListOf<DPDramaHistoryBean>()
            val entities = DatabaseManager.getInstance().historyDao().queryAll()
            for (watchHistoryEntity in entities) {
                // Each row keeps its drama as a JSON string, which Gson turns back into a
                // DramaBean. The list keeps the order in which queryAll returns the rows.
                val dramaBean = gson.fromJson(watchHistoryEntity.dramaJson, DramaBean::class.java)
                list.add(DPDramaHistoryBean(
                    watchHistoryEntity.time,
                    watchHistoryEntity.dramaId,
                    dramaBean
                ))
            }
            TaskRunner.runOnMainThread {
                historyLiveData.value = list
            }
        }
    }


    /**
     * Pairs the watch time and drama id with the parsed drama. dramaId is private, so only time
     * and dramaData can be read from outside.
     */
    data class DPDramaHistoryBean(
        val time: Long,
        private val dramaId: String,
        val dramaData: DramaBean,
    )
}
