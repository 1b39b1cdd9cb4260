/*
 * Backs the Mine page. requestMineData wraps the user-info answer in a RedPocketState marked
 * SUCCESS or ERROR, and unsubscribe reports true or false. The cache size is the total, in whole
 * megabytes, of every file under the app's internal and external cache directories. It is measured
 * on Dispatchers.IO and posted from viewModelScope. clearCache empties both directories and then
 * measures again, so the shown size follows the deletion.
 */
package com.brivalio.v.show.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.azhon.appupdate.helper.UpdateAppHelper
import com.garrilix.common.bean.MineBean
import com.garrilix.common.network.RedPocketState
import com.garrilix.common.network.Status
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.RequestRepository
import java.io.File

/** The Mine page: the user's data, the cache size and clearing it, and cancelling auto-renew. */
class MineViewModel : BaseViewModel() {
    private val repository = RequestRepository()
    /**
     * These are declared as LiveData but built as MutableLiveData; the methods below cast them
     * back to post values.
     */
    val mineData: LiveData<RedPocketState?> = MutableLiveData()
    val closeSubscribeResult: LiveData<Boolean> = MutableLiveData()
    val cacheSize: LiveData<Int?> = MutableLiveData()
    val clearCacheResult: LiveData<Boolean?> = MutableLiveData()

    fun requestMineData() {
        repository.loadUserInfo(RequestManagerFailKT<MineBean>({
            (mineData as MutableLiveData).value = RedPocketState(Status.SUCCESS, it)
        }) {
            (mineData as MutableLiveData).value = RedPocketState(Status.ERROR, null, it.errorMsg)
        })
    }

    fun unsubscribe() {
        repository.unsubscribe(RequestManagerFailKT<Any>({
            (closeSubscribeResult as MutableLiveData).value = true
        }) { (closeSubscribeResult as MutableLiveData).value = false })
    }

    /** Refreshes the row notices: the cache size, and whether a new version is out. */
    fun requestNotice(activity: Activity) {
        UpdateAppHelper.getInstance().checkUpdate(activity, "0")
        viewModelScope.launch {
            (cacheSize as MutableLiveData).value = withContext(Dispatchers.IO) { megabytes(cacheDirs(activity)) }
        }
    }

    fun clearCache(activity: Activity) {
        viewModelScope.launch {
            val dirs = cacheDirs(activity)
            // Each directory's children are deleted but the directories themselves are kept. Both
            // all calls stop at the first failed delete and report false, leaving later entries in
            // place. A null listFiles result counts as cleared through orEmpty.
            val cleared = withContext(Dispatchers.IO) { dirs.all { dir -> dir.listFiles().orEmpty().all { it.deleteRecursively() } } }
            (clearCacheResult as MutableLiveData).value = cleared
            (cacheSize as MutableLiveData).value = withContext(Dispatchers.IO) { megabytes(dirs) }
        }
    }

    /**
     * externalCacheDir can be null, for example when external storage is unavailable;
     * listOfNotNull drops it so only the internal cache is counted.
     */
    private fun cacheDirs(activity: Activity) = listOfNotNull(activity.cacheDir, activity.externalCacheDir)

    private fun megabytes(dirs: List<File>) =
        (dirs.sumOf { dir -> dir.walkBottomUp().filter { it.isFile }.sumOf { it.length() } } / (1024 * 1024)).toInt()
}
