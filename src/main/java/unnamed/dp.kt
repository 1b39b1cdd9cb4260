/*
 * Lets an Int read as dp, e.g. 8.dp, converted to pixels.
 */
package unnamed

val Int.dp: Int
    get() = dp2px(this)
