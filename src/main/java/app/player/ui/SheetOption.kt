package app.player.ui

/** The options OptionSheetContent lists. */
typealias SheetOption = app.detail.DetailOption
