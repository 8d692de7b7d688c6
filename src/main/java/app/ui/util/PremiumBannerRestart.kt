/*
 * Keeps PremiumBanner's two arguments and changed so invoke can compose the banner again with bit
 * 0 set.
 */
package app.ui.util

/** Compiler-generated restart lambda of PremiumBanner. */
class PremiumBannerRestart(private val isPremium: Boolean, private val onClick: () -> Any?, private val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        PremiumBanner(isPremium, onClick, R.q_2.of(composer!!), R.d_2.Z(changed or 1))
        return Unit
    }
}
