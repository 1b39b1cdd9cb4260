package com.garrilix.mvvm.room.entity

/** One watched drama: its id, when it was last watched, and the drama as JSON. */
data class WatchHistoryEntity(val dramaId: String, val time: Long, val dramaJson: String)
