// Stand-in for the Kuaishou SDK's KSTubeParam: how the drama pages behave (free and unlocked episodes, who watches, which parts show).
package com.kwad.sdk.api.tube

class KSTubeParam private constructor() {
    internal var freeEpisodeCount = 0
        private set
    internal var unlockEpisodeCount = 1
        private set
    internal var showTitleBar = true
        private set
    internal var hideDetailTitleBar = false
        private set
    private var disableAutoOpenPlayPage = false

    fun setFreeEpisodeCount(count: Int) = apply { freeEpisodeCount = count.coerceIn(0, MAX_FREE) }
    fun setUnlockEpisodeCount(count: Int) = apply { unlockEpisodeCount = maxOf(count, 1) }
    fun setShowTitleBar(show: Boolean) = apply { showTitleBar = show }
    fun setDisableAutoOpenPlayPage(disable: Boolean) = apply { disableAutoOpenPlayPage = disable }
    fun isDisableAutoOpenPlayPage() = disableAutoOpenPlayPage
    fun setHideDetailTitleBar(hide: Boolean) = apply { hideDetailTitleBar = hide }

    // The stand-in's pages have no account, unlock tip dialog, panel entry, page modes, bottom bars or seek bar, so these change nothing.
    fun setUserId(userId: String?) = this
    fun setUserName(userName: String?) = this
    fun setDisableUnLockTipDialog(disable: Boolean) = this
    fun setUnLockTipDialogCloseNextStep(step: Int) = this
    fun setDisableShowTubePanelEntry(disable: Boolean) = this
    fun setDetailPageMode(mode: Int) = this
    fun setHideDetailBottomTitle(hide: Boolean) = this
    fun setHideDetailBottomDesc(hide: Boolean) = this
    fun setHideDetailPlaySeekbar(hide: Boolean) = this

    companion object {
        private const val MAX_FREE = 100000

        @JvmStatic
        fun obtain() = KSTubeParam()
    }
}
