package unnamed

/** 信息流广告的场景 */
class AdParams(val scene: String = "", val sceneName: String = scene)
