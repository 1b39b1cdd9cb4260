package unnamed

/** 快手内容页的广告位 */
object AdPositions {
    fun ksDramaHomePosId(): Long = SdkConfig.getSceneId()
}
