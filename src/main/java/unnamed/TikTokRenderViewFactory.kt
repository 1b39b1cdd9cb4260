/*
 * Each render view is a TextureRenderView wrapped in a delegate that changes only setVideoSize;
 * every other IRenderView call goes straight to the texture view.
 */
package unnamed

import android.content.Context
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.render.IRenderView
import xyz.doikki.videoplayer.render.RenderViewFactory
import xyz.doikki.videoplayer.render.TextureRenderView

/** 竖屏视频铺满画面（居中裁剪），横屏视频按原比例显示 */
class TikTokRenderViewFactory : RenderViewFactory() {
    override fun createRenderView(context: Context): IRenderView = TikTokRenderView(TextureRenderView(context))

    private class TikTokRenderView(private val proxy: IRenderView) : IRenderView by proxy {
        override fun setVideoSize(videoWidth: Int, videoHeight: Int) {
            // Zero or negative sizes are ignored, leaving size and scale as they were.
            if (videoWidth <= 0 || videoHeight <= 0) return
            proxy.setVideoSize(videoWidth, videoHeight)
            // Height must exceed width to crop: 720x1280 crops, while a square 1080x1080 keeps its
            // ratio.
            proxy.setScaleType(if (videoHeight > videoWidth) BaseVideoView.SCREEN_SCALE_CENTER_CROP else BaseVideoView.SCREEN_SCALE_DEFAULT)
        }
    }

    companion object {
        @JvmStatic
        fun create() = TikTokRenderViewFactory()
    }
}
