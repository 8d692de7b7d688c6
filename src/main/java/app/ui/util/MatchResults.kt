package app.ui.util

/** Kotlin's MatchResult.groupValues under the renamed name the trailer preview calls. */
fun MatchResult.a(): List<String> = groupValues
