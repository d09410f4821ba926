package unnamed

import android.content.Context
import android.content.SharedPreferences

object AppPrefs {

    private val SHARED_STORE = StringDecoder.decode("")
    private val DEFAULT_STORE = StringDecoder.decode("")
    private val SECONDARY_STORE = StringDecoder.decode("")
    private val PREFS_STORE = StringDecoder.decode("")
    private val LAST_REFRESH_TIME = StringDecoder.decode("")
    private val RETRY_COUNT = StringDecoder.decode("")
    private val FIRST_LAUNCH_TIME = StringDecoder.decode("")
    private val FIRST_LAUNCH_FLAG = StringDecoder.decode("")
    private val ONLINE_CHECK_KEY = StringDecoder.decode("")
    private val NOTIFY_ENABLED_KEY = StringDecoder.decode("")
    private val CHECK_ENABLED_FLAG = StringDecoder.decode("")
    private val ALERT_TEXT_KEY = StringDecoder.decode("")
    private val CUSTOM_PREFIX = StringDecoder.decode("")
    private val PREFS_TIMESTAMP_KEY = StringDecoder.decode("")
    private val CACHE_TIME_KEY = StringDecoder.decode("")
    private val SYNC_PENDING_KEY = StringDecoder.decode("")
    private val SYNC_COUNT_KEY = StringDecoder.decode("")
    private val SYNC_INTERVAL_KEY = StringDecoder.decode("")
    private val AUTO_CLEAN_KEY = StringDecoder.decode("")
    private val ENABLED_FLAG_KEY = StringDecoder.decode("")
    private val SHARED_FLAG_KEY = StringDecoder.decode("")
    private val LABEL_KEY = StringDecoder.decode("")
    private val TITLE_KEY = StringDecoder.decode("")
    private val CACHE_SIZE_KEY = StringDecoder.decode("")
    private val PAGE_KEY = StringDecoder.decode("")
    private val SAVE_COUNT_KEY = StringDecoder.decode("")
    private val GUIDE_SHOWN_KEY = StringDecoder.decode("")
    private val TOKEN_KEY = StringDecoder.decode("")
    private val SOURCE_KEY = StringDecoder.decode("")
    private val DAILY_TASK_KEY = StringDecoder.decode("")
    private val AUTO_REFRESH_KEY = StringDecoder.decode("")
    private val PROMPT_SHOWN_KEY = StringDecoder.decode("")
    private val DAILY_REWARD_KEY = StringDecoder.decode("")
    private val CONFIRMED_KEY = StringDecoder.decode("")
    private val LAST_SYNC_KEY = StringDecoder.decode("")
    private val MODE_KEY = StringDecoder.decode("")

    private fun getSharedStore(): PrefsStore {
        return PrefsStore.create(SHARED_STORE)
    }

    private fun getDefaultStore(): PrefsStore {
        return PrefsStore.create(DEFAULT_STORE)
    }

    private fun getSecondaryStore(): PrefsStore {
        return PrefsStore.create(SECONDARY_STORE)
    }

    private fun getPrefsStore(): PrefsStore {
        return PrefsStore.create(PREFS_STORE)
    }

    var lastRefreshTime: Long
        get() = getSharedStore().getLong(LAST_REFRESH_TIME, 0L)
        private set(value) {
            getSharedStore().putLong(LAST_REFRESH_TIME, value)
        }

    var retryCount: Int
        get() = getSharedStore().getInt(RETRY_COUNT, 0)
        private set(value) {
            getSharedStore().putInt(RETRY_COUNT, value)
        }

    var firstLaunchTime: Long
        get() = getSharedStore().getLong(FIRST_LAUNCH_TIME, 0L)
        private set(value) {
            getSharedStore().putLong(FIRST_LAUNCH_TIME, value)
        }

    var isFirstLaunch: Boolean
        get() = getSharedStore().getBoolean(FIRST_LAUNCH_FLAG, true)
        set(value) {
            getSharedStore().putBoolean(FIRST_LAUNCH_FLAG, value)
        }

    var isOnlineCheck: Boolean
        get() = getSharedStore().getBoolean(ONLINE_CHECK_KEY, true)
        set(value) {
            getSharedStore().putBoolean(ONLINE_CHECK_KEY, value)
        }

    var isNotifyEnabled: Boolean
        get() = getSharedStore().getBoolean(NOTIFY_ENABLED_KEY, true)
        set(value) {
            getSharedStore().putBoolean(NOTIFY_ENABLED_KEY, value)
        }

    var isCheckEnabled: Boolean
        get() = getSharedStore().getBoolean(CHECK_ENABLED_FLAG, true)
        set(value) {
            getSharedStore().putBoolean(CHECK_ENABLED_FLAG, value)
        }

    // Read from the default store, written to the shared store.
    var alertText: String?
        get() = getDefaultStore().getString(ALERT_TEXT_KEY, "")
        set(value) {
            getSharedStore().putString(ALERT_TEXT_KEY, value)
        }

    @JvmStatic
    fun putCustomString(key: String, value: String) {
        getSecondaryStore().putString(CUSTOM_PREFIX + key, value)
    }

    @JvmStatic
    fun getCustomString(key: String): String? {
        return getSecondaryStore().getString(CUSTOM_PREFIX + key, "")
    }

    var prefsTimestamp: Long
        get() = getPrefsStore().getLong(PREFS_TIMESTAMP_KEY, 0L)
        set(value) {
            getPrefsStore().putLong(PREFS_TIMESTAMP_KEY, value)
        }

    var cacheTime: Long
        get() = getPrefsStore().getLong(CACHE_TIME_KEY, 0L)
        set(value) {
            getPrefsStore().putLong(CACHE_TIME_KEY, value)
        }

    var isSyncPending: Boolean
        get() = getPrefsStore().getBoolean(SYNC_PENDING_KEY, false)
        set(value) {
            getPrefsStore().putBoolean(SYNC_PENDING_KEY, value)
        }

    @JvmStatic
    var syncCount: Int
        get() = getPrefsStore().getInt(SYNC_COUNT_KEY, 0)
        set(value) {
            getPrefsStore().putInt(SYNC_COUNT_KEY, value)
        }

    @JvmStatic
    var syncInterval: Int
        get() = getPrefsStore().getInt(SYNC_INTERVAL_KEY, 0)
        set(value) {
            getPrefsStore().putInt(SYNC_INTERVAL_KEY, value)
        }

    @JvmStatic
    var isAutoCleanEnabled: Boolean
        get() = getPrefsStore().getBoolean(AUTO_CLEAN_KEY, true)
        set(value) {
            getPrefsStore().putBoolean(AUTO_CLEAN_KEY, value)
        }

    @JvmStatic
    var isEnabledFlag: Boolean
        get() = getPrefsStore().getBoolean(ENABLED_FLAG_KEY, true)
        set(value) {
            getPrefsStore().putBoolean(ENABLED_FLAG_KEY, value)
        }

    @JvmStatic
    var isSharedFlag: Boolean
        get() = getPrefsStore().getBoolean(SHARED_FLAG_KEY, true)
        set(value) {
            getPrefsStore().putBoolean(SHARED_FLAG_KEY, value)
        }

    @JvmStatic
    var labelValue: String
        get() {
            return getPrefsStore().getString(LABEL_KEY, StringDecoder.decode("")) ?: StringDecoder.decode("")
        }
        set(value) {
            getPrefsStore().putString(LABEL_KEY, value)
        }

    @JvmStatic
    var titleValue: String
        get() {
            return getPrefsStore().getString(TITLE_KEY, StringDecoder.decode("")) ?: StringDecoder.decode("")
        }
        set(value) {
            getPrefsStore().putString(TITLE_KEY, value)
        }

    @JvmStatic
    var cacheSize: Int
        get() = getPrefsStore().getInt(CACHE_SIZE_KEY, 10)
        set(value) {
            getPrefsStore().putInt(CACHE_SIZE_KEY, value)
        }

    @JvmStatic
    var page: Int
        get() = getPrefsStore().getInt(PAGE_KEY, 0)
        set(value) {
            getPrefsStore().putInt(PAGE_KEY, value)
        }

    @JvmStatic
    var saveCount: Int
        get() = getPrefsStore().getInt(SAVE_COUNT_KEY, 0)
        set(value) {
            getPrefsStore().putInt(SAVE_COUNT_KEY, value)
        }

    @JvmStatic
    var isGuideShown: Boolean
        get() = getSharedStore().getBoolean(GUIDE_SHOWN_KEY, false)
        set(value) {
            getSharedStore().putBoolean(GUIDE_SHOWN_KEY, value)
        }

    @JvmStatic
    var tokenValue: String?
        get() = getSharedStore().getString(TOKEN_KEY, "")
        set(value) {
            getSharedStore().putString(TOKEN_KEY, value)
        }

    @JvmStatic
    var sourceValue: String?
        get() = getSharedStore().getString(SOURCE_KEY, "")
        set(value) {
            getSharedStore().putString(SOURCE_KEY, value)
        }

    @JvmStatic
    var isDailyTaskDone: Boolean
        get() = getSharedStore().getBoolean(DAILY_TASK_KEY, false)
        set(value) {
            getSharedStore().putBoolean(DAILY_TASK_KEY, value)
        }

    @JvmStatic
    var isAutoRefresh: Boolean
        get() = getSharedStore().getBoolean(AUTO_REFRESH_KEY, true)
        set(value) {
            getSharedStore().putBoolean(AUTO_REFRESH_KEY, value)
        }

    @JvmStatic
    var isPromptShown: Boolean
        get() = getSharedStore().getBoolean(PROMPT_SHOWN_KEY, false)
        set(value) {
            getSharedStore().putBoolean(PROMPT_SHOWN_KEY, value)
        }

    @JvmStatic
    var isDailyRewardDone: Boolean
        get() = getSharedStore().getBoolean(DAILY_REWARD_KEY, false)
        set(value) {
            getSharedStore().putBoolean(DAILY_REWARD_KEY, value)
        }

    @JvmStatic
    var isConfirmed: Boolean
        get() = getSharedStore().getBoolean(CONFIRMED_KEY, false)
        set(value) {
            getSharedStore().putBoolean(CONFIRMED_KEY, value)
        }

    @JvmStatic
    var lastSyncTime: Long
        get() = getSharedStore().getLong(LAST_SYNC_KEY, System.currentTimeMillis())
        set(value) {
            getSharedStore().putLong(LAST_SYNC_KEY, value)
        }

    @JvmStatic
    var mode: Int
        get() = getSharedStore().getInt(MODE_KEY, 0)
        set(value) {
            getSharedStore().putInt(MODE_KEY, value)
        }

    @JvmStatic
    fun checkAndResetDaily() {
        val now = System.currentTimeMillis()
        // The first call records the launch time; later calls clear the first-launch flag.
        if (firstLaunchTime == 0L) {
            firstLaunchTime = now
        } else {
            isFirstLaunch = false
        }
        // Once per day the daily values are restored.
        if (!TimeUtils.isSameDay(lastRefreshTime, now)) {
            lastRefreshTime = now
            resetDefaults()
        }
    }

    private fun resetDefaults() {
        isOnlineCheck = true
        isNotifyEnabled = true
        isCheckEnabled = true
        isAutoCleanEnabled = true
        cacheSize = 10
        page = 0
        saveCount = 0
        isSharedFlag = true
        cacheSize = 10
        isDailyTaskDone = false
        isDailyRewardDone = false
    }

    const val MAX_CACHE_BYTES = 1024 * 1024 * 1024 // 1 GB
    const val TIME_WINDOW_MS = 0x20000000L

    class PrefsStore(name: String) {
        private val prefs: SharedPreferences =
            AppContextHolder.getInstance().application
                .getSharedPreferences(name, Context.MODE_PRIVATE)

        companion object {
            fun create(name: String): PrefsStore {
                return PrefsStore(name)
            }
        }

        fun getLong(key: String?, defaultValue: Long): Long {
            return prefs.getLong(key, defaultValue)
        }

        fun putString(key: String?, value: String?) {
            prefs.edit().putString(key, value).apply()
        }

        fun putLong(key: String?, value: Long) {
            prefs.edit().putLong(key, value).apply()
        }

        fun putFloat(key: String?, value: Float) {
            prefs.edit().putFloat(key, value).apply()
        }

        fun putBoolean(key: String?, value: Boolean) {
            prefs.edit().putBoolean(key, value).apply()
        }

        fun putInt(key: String?, value: Int) {
            prefs.edit().putInt(key, value).apply()
        }

        fun getFloat(key: String?, defaultValue: Float): Float {
            return prefs.getFloat(key, defaultValue)
        }

        fun getString(key: String?, defaultValue: String?): String? {
            return prefs.getString(key, defaultValue)
        }

        fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
            return prefs.getBoolean(key, defaultValue)
        }

        fun getInt(key: String?, defaultValue: Int): Int {
            return prefs.getInt(key, defaultValue)
        }
    }
}
