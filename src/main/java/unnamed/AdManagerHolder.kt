package unnamed

import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager

/** 快手内容 SDK 的加载入口；SDK 未初始化时为 null */
object AdManagerHolder {
    fun getKsLoadManager(): KsLoadManager? = KsAdSDK.getLoadManager()
}
