/*
 * Update state for the checksum check, holding the expected hash.
 */
package app.update

data class Verifying(val sha256Expected: String?) : UpdateState()
