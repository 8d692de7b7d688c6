/*
 * Update state holding the message that ApkInstaller sets on each failure path.
 */
package app.update

data class Failed(val message: String) : UpdateState()
