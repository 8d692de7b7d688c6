package app.episode

/** An episode row's click: kind 1 reports [number] to [onClick], then runs [action] (closes the list). */
class EpisodeClickAction(val number: Int, val kind: Int, val onClick: Function1<*, *>, val action: Function0<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onClick as (Any?) -> Any?).invoke(number)
        if (kind == 1) action()
    }
}
