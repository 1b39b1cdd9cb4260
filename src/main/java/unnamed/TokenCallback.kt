/*
 * Alias for any two-argument function returning R, used as a callback.
 */
package unnamed

typealias TokenCallback<A, B, R> = (A, B) -> R
