package unnamed

/**
 * The app's build environment, and the path of the wallpaper service that
 * [ReportPayloadBuilder.buildHostUrl] puts after the configured host. The path is not in the
 * source (its callers' paths are hidden the same way), so it stays blank: the host's root.
 */
class AppEnvironment {

    fun isDebug(): Boolean = BuildConfig.DEBUG

    companion object {
        @JvmStatic
        val instance: AppEnvironment by lazy { AppEnvironment() }

        @JvmStatic
        fun getBaseUrl(): String = ""
    }
}
