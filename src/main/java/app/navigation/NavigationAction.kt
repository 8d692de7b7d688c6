package app.navigation

/** A navigation tap of a compiled-form screen; [kind] 2 (search) and 13 (coming soon) go back. */
class NavigationAction(private val navigator: r3.a_2, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navigator.b()
    }
}
