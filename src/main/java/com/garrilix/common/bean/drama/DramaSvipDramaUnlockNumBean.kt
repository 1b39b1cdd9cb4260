/*
 * Two counts, unlock_num and total, both defaulting to 0.
 */
package com.garrilix.common.bean.drama

data class DramaSvipDramaUnlockNumBean(val unlock_num: Int = 0, val total: Int = 0)
