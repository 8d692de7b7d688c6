/*
 * Downloads an APK into the app cache, checks its SHA-256 when one is given, and then hands the
 * file to the system package installer. Each stage is reported through the supplied state setter.
 * installApk first checks that the app may install packages. It then empties the updates cache
 * folder, streams the response body into a fixed file and verifies it. Finally it opens the file
 * through a FileProvider content URI. Any failure other than coroutine cancellation is logged and
 * reported as Failed.
 */
package app.update

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.content.FileProvider
import app.core.ProgressCallback
import app.logging.AppLogger
import app.logging.LogLevel
import app.player.ui.StateSetter
import app.util.FileChecksums
import io.ktor.client.HttpClient
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.contentLength
import io.ktor.utils.io.readAvailable
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

class ApkInstaller(
    private val context: Context,
    private val client: HttpClient,
) {
    suspend fun installApk(url: String, sha256: String?, setState: StateSetter) {
        try {
            val pm = context.packageManager
            // Without the install permission, the method only opens the settings screen and
            // returns, so the caller has to invoke it again after the user grants the permission.
            if (!pm.canRequestPackageInstalls()) {
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                    .setData(Uri.parse("package:${context.packageName}"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                setState(Failed("Hãy cho phép cài đặt ứng dụng từ nguồn này trong Settings, rồi thử lại."))
                return
            }

            val updatesDir = File(context.cacheDir, "updates")
            updatesDir.mkdirs()
            // Removes files from earlier downloads. listFiles returns null if the folder could not
            // be created, and then nothing is deleted.
            updatesDir.listFiles()?.forEach { it.delete() }
            val file = File(updatesDir, "app-update.apk")

            AppLogger.log(
                LogLevel.DEBUG,
                "ApkInstaller",
                null,
                "Downloading $url → ${file.absolutePath}"
            )

            // Download
            setState(Downloading(0f, 0L, 0L))
            var totalDownloaded = 0L
            val progressCallback = ProgressCallback(1, setState)
            client.prepareGet(url).execute { response ->
                val total = response.contentLength() ?: -1L
                val channel = response.bodyAsChannel()
                file.outputStream().use { out ->
                    val buf = ByteArray(DEFAULT_BUFFER_SIZE)
                    // readAvailable can return 0 or -1, so only positive counts are written and
                    // counted.
                    while (!channel.isClosedForRead) {
                        val n = channel.readAvailable(buf, 0, buf.size)
                        if (n > 0) {
                            out.write(buf, 0, n)
                            // The running total adds up across chunks. For example, chunks of 8192
                            // and 4000 bytes give 12192.
                            totalDownloaded += n
                            progressCallback(totalDownloaded, total)
                        }
                    }
                }
            }

            // Verify SHA-256
            if (!sha256.isNullOrBlank()) {
                setState(Verifying(sha256))
                val actual = FileChecksums.sha256(file)
                // The comparison ignores case, so an uppercase hex digest matches a lowercase one.
                if (!actual.equals(sha256, ignoreCase = true)) {
                    AppLogger.log(
                        LogLevel.WARNING,
                        "ApkInstaller",
                        null,
                        "SHA-256 mismatch: expected $sha256, got $actual"
                    )
                    // The mismatched file is deleted so it cannot be installed later.
                    file.delete()
                    setState(Failed("File tải về bị lỗi (checksum không khớp). Vui lòng thử lại."))
                    return
                }
            }

            setState(ReadyState)
            // The authority must match a FileProvider declared for this package whose paths cover
            // cacheDir/updates. Otherwise getUriForFile throws, and the catch block reports the
            // failure.
            val uri: Uri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                file,
            )
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/vnd.android.package-archive")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The installer needs read access to the content URI in order to open the APK.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of showing a failure
            // message.
            if (e is CancellationException) throw e
            AppLogger.log(LogLevel.ERROR, "ApkInstaller", e, "Update install failed")
            setState(Failed(e.message ?: "Lỗi không xác định"))
        }
    }
}
