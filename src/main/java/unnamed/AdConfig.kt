package unnamed

/** 信息流广告的场景标签 */
class AdConfig(val tag: String)
