package app.locale

import java.util.Locale

/**
 * Bọc Locale; hai key bằng nhau khi có cùng language tag.
 */
class LocaleKey(val locale: Locale) {
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LocaleKey) return false
        if (this === other) return true
        return locale.toLanguageTag() == other.locale.toLanguageTag()
    }

    /**
     * Hashes the same language tag that equals compares, so equal keys always share a hash.
     */
    override fun hashCode(): Int = locale.toLanguageTag().hashCode()

    override fun toString(): String = locale.toLanguageTag()
}
