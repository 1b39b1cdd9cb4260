package com.brivalio.v.show.plays.dialog

/** 选集弹窗的一页：第 index 页，count 集，标签如 "1-30" */
class PageRange(val index: Int, val count: Int, val label: String)
