package unnamed

/** RewardAdWorker 的激励视频回调 */
class RewardVideoCallback(worker: RewardAdWorker) : RewardAdListener(worker)
