package app.api

/**
 * Where and how the app reaches its API. Each value can be set with the JVM system property of
 * its name (api.baseUrl, api.domainListUrls...), as runs and tests on a desktop JVM do; the stored
 * preference api_active_base_url overrides [apiBaseUrl] (DomainResolver).
 */
class ApiConfig(
    val apiBaseUrl: String = setting("api.baseUrl") ?: "https://api.valberen.example",
    val backupDomains: List<String> = list("api.backupDomains"),
    // Template entries (with '<') are skipped until a real list address is set.
    val domainListUrls: List<String> = list("api.domainListUrls").ifEmpty { listOf("<DOMAIN_LIST_URL>") },
    val requestTimeoutMs: Long = 30_000L,
    val connectTimeoutMs: Long = 10_000L,
    val socketTimeoutMs: Long = 30_000L,
    val enableLogging: Boolean = false,
    val appVersion: String = setting("api.appVersion") ?: "1.0.0",
    val turnstileSiteKey: String = setting("api.turnstileSiteKey") ?: "<TURNSTILE_SITE_KEY>",
    // The profile menu's Telegram channel; a template value (with '<') opens nothing.
    val telegramChannelUrl: String = setting("app.telegramChannelUrl") ?: "<TELEGRAM_CHANNEL_URL>",
) {
    val baseUrl: String get() = apiBaseUrl

    private companion object {
        fun setting(name: String): String? = System.getProperty(name)?.takeIf { it.isNotBlank() }

        fun list(name: String): List<String> =
            setting(name)?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
    }
}
