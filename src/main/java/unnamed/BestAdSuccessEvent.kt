package unnamed

/** 一次激励视频获得了奖励 */
class BestAdSuccessEvent
