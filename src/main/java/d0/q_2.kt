package d0

/** Compose UI's Modifier, as compiled-form code types its modifier parameters. */
typealias q_2 = androidx.compose.ui.Modifier
