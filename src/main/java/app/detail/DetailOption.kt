package app.detail

/** One choice of the detail's option sheet (OptionSheetContent): its [id], [label] and an optional [description]. */
data class DetailOption(val id: Any?, val label: String, val description: String? = null)
