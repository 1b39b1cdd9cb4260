package unnamed

/** 发现页：解锁与播放事件交给 presenter，点击交给 itemListener，从 initialPosition 开始播 */
data class DramaDiscoverParams(
    val presenter: DramaPresenter? = null,
    val itemListener: DramaItemListener? = null,
    val initialPosition: Int = 0
)
