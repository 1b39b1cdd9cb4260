package unnamed

import com.garrilix.common.bean.AppConfigBean

object AppConfigModel {
    val mAppConfigBean: AppConfigBean get() = ShortPlayConfigHolder.config
}
