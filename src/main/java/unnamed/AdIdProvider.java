/*
 * Supplies ad placement ID strings, preferring a server-sent AdIdConfigBean held in memory and
 * persisted through SpUtils, and otherwise falling back to hardcoded IDs chosen by the
 * KEY_IS_OLD_USER flag. The static initializer runs once, on first use of the class. It
 * Base64-decodes and deserializes any stored config into cachedConfig, then sets appKey and the
 * three ad type numbers. saveConfig replaces the in-memory config and writes it back in the same
 * serialized form, so later class loads restore it. Getters read cachedConfig and SpUtils on every
 * call, so changes to either show up on the next call.
 */
package unnamed;

import android.text.TextUtils;

import com.garrilix.common.bean.AdIdConfigBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Base64;

/**
 * 广告id管理
 */
public class AdIdProvider {
    /**
     * Null until a non-empty stored config is deserialized or saveConfig is called; each getter
     * checks it and its aid_list for null before use.
     */
    private static AdIdConfigBean cachedConfig;
    public static String appKey;
    public static int adTypeOne;
    public static int adTypeTwo;
    public static int adTypeThree;


    static {
        // 初始化时加载缓存
        try {
            // A missing or empty entry leaves cachedConfig null. Any decode, class or cast failure
            // is caught below and also leaves it null, so a corrupt cache falls through to the
            // defaults.
            String json = SpUtils.getString("AD_CACHE_CONFIG", "");
            if (!TextUtils.isEmpty(json)) {
                // Reverses saveConfig: the stored string is Base64 of ObjectOutputStream bytes, so
                // a change to AdIdConfigBean's serialized form can make an existing cache fail to
                // read.
                byte[] data = Base64.getDecoder().decode(json);
                ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(data));
                cachedConfig = (AdIdConfigBean) ois.readObject();
                ois.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //聚合广告
        appKey = "YOUR_APP_KEY";
        // These assignments run whatever the cache load did, because the try block above catches
        // every Exception.
        adTypeOne = 402623;
        adTypeTwo = 402621;
        adTypeThree = 402622;
    }


    /**
     * 优先返回缓存数据，否则返回默认
     *
     */
    public static String getCqpId() {
        // All three guards matter: a config with a null aid_list or an empty cqp_id falls through
        // to the defaults instead of returning null or an empty string.
        if (cachedConfig != null && cachedConfig.getAid_list() != null && !TextUtils.isEmpty(cachedConfig.getAid_list().getCqp_id())) {
            return cachedConfig.getAid_list().getCqp_id();
        }
        // The defaults differ by user kind; this pair is the same as the one in getCqpHjId.
        if (isOldUser()) {
            return "102129661";
        } else {
            return "102129659";
        }
    }

    /**
     * Returns the cached full_screen_id when present; otherwise both branches return an empty
     * string, so callers get "" rather than null.
     */
    public static String getFullScreenId() {
        if (cachedConfig != null && cachedConfig.getAid_list() != null && !TextUtils.isEmpty(cachedConfig.getAid_list().getFull_screen_id())) {
            return cachedConfig.getAid_list().getFull_screen_id();
        }
        if (isOldUser()) {
            return "";
        } else {
            return "";
        }
    }

    /**
     * Ignores cachedConfig, so the result depends only on isOldUser; the new-user value matches
     * getPreloadIdDefault.
     */
    public static String getPreloadId() {
        if (isOldUser()) {
            return "887906025";
        } else {
            return "887906024";
        }
    }

    public static String getSplashId() {
        if (cachedConfig != null && cachedConfig.getAid_list() != null && !TextUtils.isEmpty(cachedConfig.getAid_list().getSplash_id())) {
            return cachedConfig.getAid_list().getSplash_id();
        }
        if (isOldUser()) {
            return "102129084";
        } else {
            return "102129277";
        }
    }

    /**
     * Delegates to getBannerIdLegacy, which returns an empty string for both user kinds.
     */
    public static String getBannerId() {
        return getBannerIdLegacy();
    }

    public static String getBannerIdLegacy() {
        if (isOldUser()) {
            return "";
        } else {
            return "";
        }
    }


    public static String getCqpHjId() {
        if (cachedConfig != null && cachedConfig.getAid_list() != null && !TextUtils.isEmpty(cachedConfig.getAid_list().getCqp_hj_id())) {
            return cachedConfig.getAid_list().getCqp_hj_id();
        }
        if (isOldUser()) {
            return "102129661";
        } else {
            return "102129659";
        }
    }

    /**
     * Reads the same cached full_screen_id as getFullScreenId but falls back to non-empty
     * hardcoded IDs instead of an empty string.
     */
    public static String getFullScreenVideoId() {
        if (cachedConfig != null && cachedConfig.getAid_list() != null && !TextUtils.isEmpty(cachedConfig.getAid_list().getFull_screen_id())) {
            return cachedConfig.getAid_list().getFull_screen_id();
        }
        if (isOldUser()) {
            return "102129371";
        } else {
            return "102129279";
        }
    }

    public static String getFeedId() {
        if (cachedConfig != null && cachedConfig.getAid_list() != null && !TextUtils.isEmpty(cachedConfig.getAid_list().getFeed_id())) {
            return cachedConfig.getAid_list().getFeed_id();
        }
        if (isOldUser()) {
            return "102129276";
        } else {
            return "102129173";
        }
    }

    public static String getDrawId() {
        if (isOldUser()) {
            return "";
        } else {
            return "";
        }
    }

    /**
     * A constant that neither the cached config nor the user flag affects.
     */
    public static String getNativeId() {
        return "5330249";
    }

    public static String getRewardId() {
        if (cachedConfig != null && cachedConfig.getAid_list() != null && !TextUtils.isEmpty(cachedConfig.getAid_list().getReward_id())) {
            return cachedConfig.getAid_list().getReward_id();
        }
        if (isOldUser()) {
            return "102129660";
        } else {
            return "102129278";
        }
    }

    /**
     * Reads SpUtils on every call and defaults to false, so a device with no stored flag gets the
     * new-user IDs; each call also writes a debug log line.
     */
    public static boolean isOldUser() {
        boolean isOldUser = SpUtils.getBoolean("KEY_IS_OLD_USER", false);
        LogUtil.d("AdCodeIdUtils", "AdCodeUtils isOldUser = " + isOldUser);
        return isOldUser;
    }

    /**
     * The in-memory config is updated first, so getters see it even if serialization below throws.
     * A null config is written as a serialized null and restores as null.
     */
    public static void saveConfig(AdIdConfigBean config) {
        cachedConfig = config;
        // 序列化为Base64保存
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ObjectOutputStream oo = new ObjectOutputStream(bo);
            oo.writeObject(cachedConfig);
            oo.flush();
            String base64 = Base64.getEncoder().encodeToString(bo.toByteArray());
            bo.toByteArray();
            SpUtils.putString("AD_CACHE_CONFIG", base64);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getPreloadIdDefault() {
        return "887906024";
    }

    /**
     * Same cache check as getSplashId but skips isOldUser, always falling back to the new-user
     * splash ID.
     */
    public static String getSplashIdDefault() {
        if (cachedConfig != null && cachedConfig.getAid_list() != null && !TextUtils.isEmpty(cachedConfig.getAid_list().getSplash_id())) {
            return cachedConfig.getAid_list().getSplash_id();
        }
        return "102129277";
    }

}
