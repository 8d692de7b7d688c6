package entries

/** The entries a list builder lays out (the cast's person and role pairs), with their count. */
class EntryList(private val entries: List<Any?>) : List<Any?> by entries {
    fun itemCount(): Int = size
}
