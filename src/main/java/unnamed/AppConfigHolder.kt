package unnamed

import com.garrilix.common.bean.AppConfigBean

/** The config ShortPlayConfigHolder loaded, under the names its readers use. */
object AppConfigHolder {
    val config: AppConfigBean get() = ShortPlayConfigHolder.config
    val instance: AppConfigBean get() = ShortPlayConfigHolder.config
    val appConfig: AppConfigBean get() = ShortPlayConfigHolder.config
    val appConfigBean: AppConfigBean get() = ShortPlayConfigHolder.config
}
