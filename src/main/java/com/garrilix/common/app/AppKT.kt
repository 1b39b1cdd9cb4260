/*
 * More names for the one appViewModel instance; each returns the same object.
 */
package com.garrilix.common.app

object AppKT {
    val instance: AppViewModel get() = appViewModel
}

fun getAppEvents(): AppViewModel = appViewModel

fun getEventViewModel(): AppViewModel = appViewModel
