package app.model

/** A choice of an option list, as the option chips name it. */
typealias Choice = app.player.ui.PlayerOption<*>
