package com.garrilix.common.bean.drama

/** The pass-card task: videos watched today against the videos needed. */
data class DramaPassRenWuBean(val watched: Int = 0, val need: Int = 0, val done: Boolean = false)
