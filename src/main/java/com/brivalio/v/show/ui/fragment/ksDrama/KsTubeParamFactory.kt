/*
 * Builds the KSTubeParam for the drama tube page. Most settings are fixed; callers choose the
 * free-episode count, automatic play-page opening and the detail title bar. The current user ID
 * from ReloadManager fills both the user ID and the user name.
 */
package com.brivalio.v.show.ui.fragment.ksDrama

import com.kwad.sdk.api.tube.KSTubeParam
import unnamed.ReloadManager

class KsTubeParamFactory {

    companion object {
        /**
         * With no arguments this gives two free episodes, leaves the SDK's automatic play-page
         * opening on and shows the detail title bar. Callers can override any of the three by
         * name.
         */
        fun createParam(
            freeEpisodeCount: Int = 2,
            disableAutoOpenPlayPage: Boolean = false,
            hideDetailTitleBar: Boolean = false,
        ): KSTubeParam {
            // The unlock count stays 2 whatever freeEpisodeCount is, and the numeric arguments to
            // setUnLockTipDialogCloseNextStep and setDetailPageMode are passed to the SDK as
            // given.
            return KSTubeParam.obtain()
                // 免费的剧集数量
                .setFreeEpisodeCount(freeEpisodeCount)
                // 每次解锁的剧集数量
                .setUnlockEpisodeCount(2)
                .setShowTitleBar(false)
                // 用户id
                .setUserId(ReloadManager.getInstance().getUserId())
                // 用户名
                .setUserName(ReloadManager.getInstance().getUserId())
                // 禁用解锁提示弹框
                .setDisableUnLockTipDialog(true)
                // 解锁提示弹框关闭之后的操作
                .setUnLockTipDialogCloseNextStep(2)
                // 是否禁用自动跳到插件的播放页
                .setDisableAutoOpenPlayPage(disableAutoOpenPlayPage)
                // 是否禁用短剧面板入口
                .setDisableShowTubePanelEntry(false)
                // 短剧详情页的模式
                .setDetailPageMode(0)
                // 是否隐藏详情页的顶部标题栏
                .setHideDetailTitleBar(hideDetailTitleBar)
                // 是否隐藏详情页的底部标题栏
                .setHideDetailBottomTitle(false)
                // 是否隐藏详情页的底部简介栏
                .setHideDetailBottomDesc(false)
                // 是否隐藏播放页的进度条
                .setHideDetailPlaySeekbar(false)
        }
    }
}
