/*
 * Holds EmailVerificationBanner's seven arguments and changed so the banner can be composed again
 * with the same values. invoke passes the composer through R.q_2.of and sets bit 0 of changed.
 */
package app.ui.util

/** Compiler-generated restart lambda of EmailVerificationBanner. */
class EmailVerificationBannerRestart(
    private val email: String?,
    private val isResending: Boolean,
    private val isChecking: Boolean,
    private val message: String?,
    private val onResend: () -> Any?,
    private val onCheckVerified: () -> Any?,
    private val onDismissMessage: () -> Any?,
    private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        EmailVerificationBanner(email, isResending, isChecking, message, onResend, onCheckVerified, onDismissMessage,
            R.q_2.of(composer!!), R.d_2.Z(changed or 1))
        return Unit
    }
}
