/*
 * Hands out one fixed scene id constant; callers get it through getSceneId.
 */
package unnamed

/** The content SDK's scene id for the drama detail page. */
object SdkConfig {
    private const val DRAMA_DETAIL_SCENE_ID = 90009005L

    @JvmStatic
    fun getSceneId(): Long = DRAMA_DETAIL_SCENE_ID
}
