package unnamed

/** A unit of work for TaskScheduler. */
abstract class DelayedTask : Runnable
