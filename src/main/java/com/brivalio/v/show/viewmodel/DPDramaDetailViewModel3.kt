/*
 * Holds one drama's user state in dramaUserAction, together with the requests around it. loadDrama
 * sets the drama id and fills the state, loadMore completes its drama info, and the unlock calls
 * change it. An episode counter in VideoShowUtil, raised by onPageChanged and reset by
 * onRewardAdWatched, decides when isPageNeedUnlock returns true. reportPage records the episode in
 * view, which unlockDrama starts from.
 */
package com.brivalio.v.show.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brivalio.v.utils.VideoShowUtil
import com.garrilix.common.bean.drama.DramaBean
import com.garrilix.common.bean.drama.DramaUserActionBean
import com.garrilix.common.network.mvvm.NetworkRepository
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.mvvm.room.entity.WatchHistoryEntity
import com.garrilix.mvvm.room.manager.DatabaseManager
import com.google.gson.Gson
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.RequestLauncher
import unnamed.ShortPlayConfigHolder
import unnamed.TaskRunner
import unnamed.ToastUtil
import unnamed.UpdatePolicy

/**
 * 短剧播放页：用户在这部剧上的状态（已解锁集、剩余解锁次数、价格），解锁，观看记录
 */
class DPDramaDetailViewModel3 : BaseViewModel() {
    private val repository = NetworkRepository()
    /**
     * unlockDrama and refreshAfterUnlock change the held object in place (ji_shu,
     * shengyu_lock_num) without setting value, so observers are not notified of those changes.
     */
    val dramaUserAction = MutableLiveData<DramaUserActionBean?>()
    val errorEvent = MutableLiveData<String?>()

    /** The episode on screen (0-based), as last reported by reportPage. */
    private var currentIndex = 0
    /**
     * Set only by loadDrama and read by requestAdUnlock, so loadDrama must run first.
     */
    private var dramaId = ""

    private fun actionType() = VideoShowUtil.getMemberDialogActionType().toString()

    /** The episode to start from when none was given: the one last watched, else 0. */
    fun loadDetail(id: String, onJishu: (Int) -> Unit) {
        // On failure the caller still gets 0, so it always receives a start episode.
        RequestLauncher.forViewModel(this).fetchDramaInfo(id, "0", RequestManagerFailKT({ onJishu(it.current) }, { onJishu(0) }))
    }

    fun loadDrama(id: String) {
        dramaId = id
        repository.fetchUserAction(id, actionType(), RequestManagerFailKT({ dramaUserAction.value = it }, { errorEvent.value = it.errorMsg }))
    }

    /** Fills in the drama's title, cover and episode count when the user action came without them. */
    fun loadMore(id: String) {
        // Skips the request when the info is already there. If no state has arrived yet, the
        // answer is lost, since copy on null gives null.
        if (dramaUserAction.value?.compilation_info != null) return
        RequestLauncher.forViewModel(this).fetchDramaInfo(id, "0", RequestManagerFailKT({ info ->
            dramaUserAction.value = dramaUserAction.value?.copy(
                compilation_info = DramaUserActionBean.CompilationInfo(
                    info.id, info.title, info.classifyId, info.compositeRating, info.coverImgUrl, info.introduce, info.totalOfEpisodes
                )
            )
        }))
    }

    /** Tells the backend which episode is playing; it keeps it as the drama's last watched episode. */
    fun updatePlayPosition(id: String, position: String) {
        // A position that is not a number is sent as 0.
        repository.watchEpisode(id, position.toIntOrNull() ?: 0, RequestManagerFailKT({}))
    }

    /** Keeps the page on screen and writes it to the local watch history. */
    fun reportPage(drama: DramaBean?) {
        drama ?: return
        currentIndex = drama.current
        // Stores the whole drama as JSON with the current time, keyed by its id; loadLastWatch
        // parses it back.
        val entity = WatchHistoryEntity(drama.id, System.currentTimeMillis(), Gson().toJson(drama))
        // Runs off the main thread, since Room rejects main-thread queries by default.
        TaskRunner.runInBackground { DatabaseManager.getInstance().historyDao().insert(entity) }
    }

    /** An interstitial comes every ad_count_cp episodes for users who neither paid nor are in ad-free time. */
    fun isPageNeedUnlock(): Boolean {
        val every = ShortPlayConfigHolder.instance.ad_ctrl_config.ad_count_cp
        // every > 0 is checked before the modulo, so a zero setting never divides. Example: with
        // every 5 and a count of 4, (4 + 1) % 5 == 0, so this page needs one.
        return !isMemberShipFlag() && !VideoShowUtil.inVipTime && every > 0 && (VideoShowUtil.getLookDramaNum() + 1) % every == 0
    }

    /**
     * Raises the counter that isPageNeedUnlock reads; call it once per page change.
     */
    fun onPageChanged() = VideoShowUtil.saveDramaNumPlus1()

    /** A member, or a user who bought this drama. */
    fun isMemberShipFlag(): Boolean =
        VideoShowUtil.isMemberExcludeSingle() || VideoShowUtil.isPositive(dramaUserAction.value?.is_single_member ?: 0)

    /** Spends one of the remaining unlocks on episode [index]. */
    fun unlockByAd(id: String, index: Int, callback: NetworkRepository.Callback<DramaUserActionBean>) =
        repository.unlockEpisode(id, index, callback)

    /** A rewarded ad was watched: the episode count towards the next interstitial starts again. */
    fun onRewardAdWatched() = VideoShowUtil.resetLookDramaNum()

    /** Reports a watched rewarded ad; the backend adds ad_unlock_num unlocks to this drama. */
    fun requestAdUnlock(callback: NetworkRepository.Callback<DramaUserActionBean>) = repository.adUnlock(dramaId, callback)

    /** The user's state after an ad unlock; its ad_unlock_num is how many unlocks one ad gives. */
    fun checkUnlock(id: String, callback: NetworkRepository.Callback<DramaUserActionBean>) =
        repository.fetchUserAction(id, actionType(), callback)

    /**
     * Adds the episodes the backend has unlocked to the local list, without a new emission. The count left stays
     * the local one: the caller mirrors each unlock there, and this answer may come before or after that.
     */
    fun refreshAfterUnlock(id: String) {
        // Appends only entries missing locally, so none is doubled; with no local state the answer
        // is dropped.
        repository.fetchUserAction(id, actionType(), RequestManagerFailKT({ fresh ->
            dramaUserAction.value?.let { fresh.ji_shu.filter { episode -> episode !in it.ji_shu }.forEach { episode -> it.ji_shu.add(episode) } }
        }))
    }

    fun isUnlockAll(): Boolean {
        val action = dramaUserAction.value ?: return false
        val total = action.compilation_info?.totalOfEpisodes ?: return false
        // Episodes are 0-based: a total of 3 needs 0, 1 and 2 in ji_shu. A total of 0 or missing
        // info gives false.
        return total > 0 && (0 until total).all { it in action.ji_shu }
    }

    fun needsLogin(): Boolean = !UpdatePolicy.isLoggedIn()

    /** The ad-free entry shows once ad_unlock_time ads were watched, for users who have not paid. */
    fun isMkggVisible(): Boolean {
        val need = ShortPlayConfigHolder.instance.short_play_config.ad_unlock_time
        // Example: with need 3 and three ads shown, the entry is visible for a user who has not
        // paid; need 0 keeps it hidden.
        return !isMemberShipFlag() && need > 0 && VideoShowUtil.getShowCount() >= need
    }

    /** Spends [n] unlocks on the episode on screen and the ones after it. */
    fun unlockDrama(id: String, n: Int) {
        // Example: on episode 4 with n 2, episodes 4 and 5 are requested; an n of 0 or less sends
        // nothing.
        for (index in currentIndex until currentIndex + n) {
            // Sends one request per episode, all in flight together. Each answer writes its own
            // count left, so the last to arrive wins, and a failure only shows a toast.
            unlockByAd(id, index, RequestManagerFailKT({
                dramaUserAction.value?.let { action ->
                    action.shengyu_lock_num = it.shengyu_lock_num
                    if (index !in action.ji_shu) action.ji_shu.add(index)
                }
            }, { ToastUtil.show(it.errorMsg) }))
        }
    }
}
