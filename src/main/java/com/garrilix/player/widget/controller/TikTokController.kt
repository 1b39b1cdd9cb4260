/*
 * Video controller for the paged drama players; it adds nothing to its base class except a layout
 * id of 0.
 */
package com.garrilix.player.widget.controller

import android.content.Context
import xyz.doikki.videoplayer.controller.BaseVideoController

/**
 * 短剧分页播放的控制器：本身没有布局，控件由每一页的 TikTokView、准备层等组件提供
 */
class TikTokController(context: Context) : BaseVideoController(context) {
    override fun getLayoutId(): Int = 0
}
