package app.saveable

// rememberSaveable's holder, as the copied save lambda (MultiCaseAction's last case) reads it.

/** A saveable value: [saver] turns [value] into what is saved. */
abstract class SaveableEntry {
    abstract val saver: Saver

    abstract val value: Any?

    interface Saver {
        fun save(entry: SaveableEntry, value: Any): Any?
    }
}
