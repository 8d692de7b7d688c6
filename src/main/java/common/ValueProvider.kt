package common

import app.update.Downloading

/** A remembered value read through a lambda; the one [kind] used (10) is a [Downloading]'s progress, the update dialog's bar. */
class ValueProvider(@Suppress("unused") private val kind: Int, private val value: Any?) : () -> Any? {
    override fun invoke(): Any? = (value as Downloading).progress
}
