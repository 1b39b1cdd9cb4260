package com.brivalio.v.show.ui.dialog

/** 为你推荐弹窗从哪里打开；MKGG（免看广告流程）会记下今天已展示 */
enum class RecommendDramaDialogModuleType { DEFAULT, MKGG }
