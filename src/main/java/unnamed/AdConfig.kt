/*
 * Holds the app configuration in memory. It is loaded once from SpUtils when the object first
 * initialises and saved back on every update, together with several keys that other screens read.
 * update and setNewConfig(false) replace config; the three getters and the small accessors always
 * read whatever config holds at that moment.
 */
package unnamed

import com.garrilix.common.bean.AppConfigBean
import com.google.gson.Gson

/**
 * 服务器下发的应用配置（AppConfigBean）。保存在 SpUtils，启动后从那里读回；
 * appConfigBean / appConfig / adSwitch 都是同一份配置。
 */
object AdConfig {

    const val KEY_APP_CONFIG = "KEY_APP_CONFIG"

    /**
     * Lets Java code reach the object as a field.
     */
    @JvmField
    val instance: AdConfig = this

    private val gson = Gson()

    @JvmField
    var config: AppConfigBean = load()

    val appConfigBean: AppConfigBean
        get() = config

    val appConfig: AppConfigBean
        get() = config

    val adSwitch: AppConfigBean
        get() = config

    private fun load(): AppConfigBean {
        val json = SpUtils.getString(KEY_APP_CONFIG, "")
        // A missing or empty saved value gives a default bean.
        if (json.isEmpty()) return AppConfigBean()
        return try {
            // A null parse result or a parse exception also falls back to defaults instead of
            // failing startup.
            gson.fromJson(json, AppConfigBean::class.java) ?: AppConfigBean()
        } catch (e: Exception) {
            AppConfigBean()
        }
    }

    /**
     * 收到新的服务器配置：替换并保存；背景音乐地址存到 SoundManager 读取的键，红包雨报名弹窗的文字
     * 存到 RedEnvelopRainOpenedDialog 读取的键。
     */
    @JvmStatic
    fun update(bean: AppConfigBean) {
        config = bean
        // The whole bean is stored as JSON under KEY_APP_CONFIG, where load finds it on the next
        // start.
        SpUtils.putString(KEY_APP_CONFIG, gson.toJson(bean))
        // Null text fields are written as empty strings, so readers of these keys never see null.
        SpUtils.putString("KEY_ALL_BG_MUSIC_LINK", bean.all_bg_music_link ?: "")
        SpUtils.putString("opened_btn_text", bean.opened_btn_text ?: "")
        SpUtils.putString("opened_bottom_text", bean.opened_bottom_text ?: "")
        SpUtils.putBoolean("is_first_sign", bean.isIs_first_sign)
    }

    /** false：丢掉保存的配置，回到默认值（注销后，等待重新下发）。true：保存当前配置。 */
    @JvmStatic
    fun setNewConfig(keep: Boolean) {
        if (keep) {
            // Saves the current config again and rewrites every derived key from it.
            update(config)
        } else {
            // Only the main key is removed; the derived keys written by update keep their last
            // values.
            SpUtils.remove(KEY_APP_CONFIG)
            config = AppConfigBean()
        }
    }

    @JvmStatic
    fun getUserData(): AppConfigBean.UserDataBean = config.userData

    @JvmStatic
    fun isKspjssmsy_switch(): Boolean = config.isKspjssmsy_switch

    fun isDialog_bottom_ad_switch(): Boolean = config.isDialog_bottom_ad_switch

    fun getIs_guide(): String? = config.is_guide

    fun getRedSwitch(): Int = config.red_switch
}
