package com.garrilix.ad.msdk.presenter

/** 页面/弹窗底部的信息流广告 */
typealias BottomAdPresenter = ExpressAdPresenter
