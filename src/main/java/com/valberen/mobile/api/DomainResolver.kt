package com.valberen.mobile.api

import app.http.SingletonFactory
import app.api.ApiConfig
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import app.logging.AppLogger
import app.logging.LogLevel
import io.ktor.client.HttpClient
import storage.PreferenceStore

/**
 * Giữ base URL API đang dùng và tải danh sách domain từ xa để lưu vào cài đặt.
 */
class DomainResolver(
    private val settings: PreferenceStore,
    val config: ApiConfig,
) {

  @Serializable
  private data class DomainListDto(
      val apis: List<String>? = null,
  )

  private val json = Json { ignoreUnknownKeys = true }
  private val httpClient by lazy { SingletonFactory(1).invoke() as HttpClient }

  @Volatile
  private var activeBaseUrl: String = run {
    val stored = settings.getString(KEY_ACTIVE_BASE_URL)?.takeIf { it.isNotBlank() }
    // A stored non-blank URL wins; otherwise the primary apiBaseUrl, which is always first in the
    // list, so the list is never empty.
    stored ?: (listOf(config.apiBaseUrl) + config.backupDomains).distinct().first()
  }

  /**
   * Thử lần lượt từng URL danh sách domain; lưu danh sách hợp lệ đầu tiên rồi dừng.
   */
  suspend fun refreshDomains() {
    for (url in config.domainListUrls) {
      // Entries containing '<' or not starting with "http" are skipped without a request.
      if ("<" in url || !url.startsWith("http")) continue
      val domains =
          runCatching {
            val response = httpClient.get(url)
            // Non-2xx responses, network errors and parse failures all yield null, so the next URL
            // is tried.
            if (response.status.value !in 200..299) return@runCatching null
            json.decodeFromString(DomainListDto.serializer(), response.bodyAsText())
                .apis
                ?.map { it.trimEnd('/') }
                ?.filter { it.startsWith("http") }
                ?.takeIf { it.isNotEmpty() }
          }
              .getOrNull() ?: continue
      // Only the first non-empty list is saved, newline-joined with trailing slashes removed.
      settings.putString(KEY_REMOTE_DOMAINS, domains.joinToString("\n"))
      AppLogger.log(LogLevel.DEBUG, "DomainResolver", null, "remote list (${domains.size}) từ $url")
      return
    }
  }

  /** The base URL requests go to now. */
  val baseUrl: String get() = activeBaseUrl

  val store: PreferenceStore get() = settings

  /** Makes [url], a host that answered, the one later requests go to. */
  fun rememberHost(url: String) = setActiveBaseUrl(url)

  fun setActiveBaseUrl(url: String) {
    val normalized = url.trimEnd('/')
    if (normalized.isBlank() || normalized == activeBaseUrl) return
    activeBaseUrl = normalized
    settings.putString(KEY_ACTIVE_BASE_URL, normalized)
    AppLogger.log(LogLevel.DEBUG, "DomainResolver", null, "active → $normalized")
  }

  companion object {
    private const val KEY_ACTIVE_BASE_URL = "api_active_base_url"
    private const val KEY_REMOTE_DOMAINS = "api_remote_domains"
  }
}
