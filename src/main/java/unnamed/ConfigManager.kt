/*
 * Returns AdConfig's configuration, read again on each access.
 */
package unnamed

import com.garrilix.common.bean.AppConfigBean

/** 与 AdConfig 同一份配置。 */
object ConfigManager {
    @JvmStatic
    val appConfig: AppConfigBean
        get() = AdConfig.config
}
