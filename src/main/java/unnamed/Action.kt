package unnamed

/** A callback with no arguments. */
typealias Action<T> = () -> T
