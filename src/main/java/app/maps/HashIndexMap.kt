package app.maps

/**
 * An open-addressed hash table sized for [capacity] keys: [findIndex] gives a key's slot, or the
 * bitwise inverse of the free slot where it goes; [keys] and [values] are the slots.
 */
class HashIndexMap(capacity: Int) {
    @JvmField val keys = arrayOfNulls<Any>(maxOf(capacity, 1) * 2)
    @JvmField val values = arrayOfNulls<Any>(keys.size)

    fun findIndex(key: Any): Int {
        var slot = (key.hashCode() and Int.MAX_VALUE) % keys.size
        while (true) {
            val present = keys[slot] ?: return slot.inv()
            if (present == key) return slot
            slot = (slot + 1) % keys.size
        }
    }
}
