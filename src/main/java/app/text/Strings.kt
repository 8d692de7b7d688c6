package app.text

/** Kotlin's CharSequence.contains(other, ignoreCase). */
fun containsIgnoreCase(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean =
    text.contains(other, ignoreCase)
