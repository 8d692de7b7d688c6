/*
 * Computes a file's SHA-256 by streaming it through MessageDigest in 8 KB chunks, so memory use
 * stays fixed whatever the file's size.
 */
package app.util

import java.io.File
import java.security.MessageDigest

object FileChecksums {
    /** The file's SHA-256 in lower-case hex. */
    fun sha256(file: File): String {
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                digest.update(buffer, 0, n)
            }
        }
        // Each digest byte becomes two hex digits, so the result is always 64 characters.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
