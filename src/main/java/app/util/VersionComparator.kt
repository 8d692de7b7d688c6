/*
 * Compares version names part by part as integers and returns the first difference found.
 */
package app.util

/** Orders dotted version names by their numeric parts: "1.10.0" is newer than "1.9.2". */
object VersionComparator {
    fun compare(a: String, b: String): Int {
        val left = parts(a)
        val right = parts(b)
        for (i in 0 until maxOf(left.size, right.size)) {
            // A missing part counts as 0, so "1.2" and "1.2.0" compare equal.
            val diff = left.getOrElse(i) { 0 }.compareTo(right.getOrElse(i) { 0 })
            if (diff != 0) return diff
        }
        return 0
    }

    /**
     * For "v2.0-rc1" this gives [2, 0, 0]: a leading v is dropped, '-' also splits, and a part
     * keeps only its leading digits. A part with no leading digits, or too many digits for an Int,
     * becomes 0.
     */
    private fun parts(version: String): List<Int> =
        version.trim().removePrefix("v").split('.', '-').map { part -> part.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
}
