/*
 * load runs one or two requests in sequence: a uid request only when ReloadManager has none, then
 * the config request. Both share one failure handler, so a uid failure is reported exactly like a
 * config failure. The loaded bean goes into companion fields that every accessor reads, so it is
 * process-wide and replaced whole on each successful load.
 */
package unnamed

import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.network.mvvm.RequestError
import com.garrilix.common.network.mvvm.RequestManagerFailKT

/**
 * Loads the app config (asking for a uid first when there is none) and holds it for everyone.
 * The splash gets "reLoad" for an unknown uid, "exit" for a deregistered account, "YDFailExit" for
 * a refused device and the error text otherwise; on success it gets onProgressComplete and
 * onGroupRequest. An ActivityCallback gets onCallback(0, null) or the error code.
 */
class ShortPlayConfigHolder private constructor(
    private val splash: SplashLifecycleListener?,
    private val activity: ActivityCallback?
) {
    /**
     * Each public constructor fills exactly one receiver, so results go either to a splash or to
     * an activity callback.
     */
    constructor(listener: SplashLifecycleListener) : this(listener, null)
    constructor(callback: ActivityCallback) : this(null, callback)

    fun load() {
        if (ReloadManager.getInstance().readUid() != null) {
            fetch()
            return
        }
        RequestRepository().requestUid(RequestManagerFailKT({ uid ->
            ReloadManager.getInstance().saveUid(uid)
            fetch()
        }, ::onFail))
    }

    /**
     * Repeats the whole sequence, including a uid request if reload cleared the uid.
     */
    fun refresh() = load()

    private fun fetch() {
        RequestRepository().loadConfig(RequestManagerFailKT({ bean ->
            update(bean)
            // The config is stored before any listener runs, so listeners read the new values.
            splash?.onProgressComplete()
            splash?.onGroupRequest(0, "ok")
            activity?.onCallback(0, null)
        }, ::onFail))
    }

    private fun onFail(error: RequestError) {
        splash?.onAdResult(
            when (error.errCode) {
                CODE_UNKNOWN_UID -> "reLoad"
                CODE_DEREGISTERED -> "exit"
                CODE_REFUSED -> "YDFailExit"
                else -> error.errorMsg
            }
        )
        activity?.onCallback(error.errCode, null)
    }

    companion object {
        const val CODE_UNKNOWN_UID = 401
        const val CODE_REFUSED = 403
        const val CODE_DEREGISTERED = 410

        /**
         * config and INSTANCE stay equal only through update; assigning either field directly
         * leaves the other stale.
         */
        @JvmField
        var config: AppConfigBean = AppConfigBean()

        @JvmField
        var INSTANCE: AppConfigBean = config

        val instance: AppConfigBean get() = config
        val mAppConfigBean: AppConfigBean get() = config
        val appConfig: AppConfigBean? get() = config
        val shortPlayConfig: AppConfigBean.ShortPlayConfig get() = config.short_play_config
        val short_play_config: AppConfigBean.ShortPlayConfig
            @JvmName("shortPlayConfigOf") get() = config.short_play_config

        @JvmStatic
        fun getShort_play_config(): AppConfigBean.ShortPlayConfig = config.short_play_config

        @JvmStatic
        fun update(bean: AppConfigBean) {
            config = bean
            INSTANCE = bean
        }
    }
}
