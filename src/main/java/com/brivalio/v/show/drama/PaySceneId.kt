/*
 * Lists the payment scenes, pairing each constant with a numeric scene id and a description label.
 */
package com.brivalio.v.show.drama

/**
 * Payment scenes, each with its scene id and a description.
 */
enum class PaySceneId(var sceneId: Int, var desc: String) {
    /**
     * The scene id comes from the constant's argument, not its position, and ids 1 and 2 are
     * skipped, so TYPE3 has ordinal 1 but sceneId 3.
     */
    TYPE0(0, "默认"),
    TYPE3(3, "免广告特权"),
    TYPE4(4, "会员秒杀弹窗"),
    TYPE5(5, "我的"),
    TYPE6(6, "剧集解锁"),
    TYPE7(7, "尊享"),
    TYPE8(8, "会员秒杀banner"),
    TYPE9(9, "会员权益页"),
    TYPE10(10, "首页原价半屏"),
    TYPE11(11, "首页优惠半屏"),
    TYPE12(12, "首页付费Banner"),
    TYPE13(13, "首页新人付费引导"),
    TYPE14(14, "剧集解锁弹窗付费"),
    TYPE15(15, "会员续费引导弹窗"),
    TYPE16(16, "买一个送一弹窗"),
    TYPE17(17, "快手解锁弹窗"),
    TYPE18(18, "快手Banner"),
    TYPE19(19, "订阅会员取消付费挽留弹窗"),
    TYPE20(20, "未发起充值用户挽留弹窗")
}
