/*
 * Holds a 128-bit identifier as two longs and gives it value equality, an unsigned ordering and a
 * hyphenated text form.
 */
package app.uuid

import java.io.Serializable

import hex.ByteHex

class Uuid(
    val mostSignificantBits: Long,
    val leastSignificantBits: Long
) : Comparable<Uuid>, Serializable {

    // Unsigned comparison: most significant bits first, then least significant bits
    override fun compareTo(other: Uuid): Int {
        // Flipping the sign bit makes signed comparison order the values as unsigned. For example,
        // 0x8000000000000000 becomes 0 and 1 becomes Long.MIN_VALUE + 1, so the first sorts after
        // 1.
        return if (this.mostSignificantBits != other.mostSignificantBits) {
            (this.mostSignificantBits xor Long.MIN_VALUE).compareTo(other.mostSignificantBits xor Long.MIN_VALUE)
        } else {
            (this.leastSignificantBits xor Long.MIN_VALUE).compareTo(other.leastSignificantBits xor Long.MIN_VALUE)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Uuid) return false
        return mostSignificantBits == other.mostSignificantBits &&
                leastSignificantBits == other.leastSignificantBits
    }

    override fun hashCode(): Int {
        // The two halves are folded into one long by xor, and Long's own hash then reduces that to
        // an Int.
        return (mostSignificantBits xor leastSignificantBits).hashCode()
    }

    override fun toString(): String {
        // The 36 bytes hold 32 hex digits and 4 hyphens at indices 8, 13, 18 and 23, giving digit
        // groups of 8, 4, 4, 4 and 12.
        val uuidBytes = ByteArray(36)

        ByteHex.formatBytesInto(mostSignificantBits, uuidBytes, 0, 0, 4)
        uuidBytes[8] = '-'.code.toByte()
        ByteHex.formatBytesInto(mostSignificantBits, uuidBytes, 9, 4, 6)
        uuidBytes[13] = '-'.code.toByte()
        ByteHex.formatBytesInto(mostSignificantBits, uuidBytes, 14, 6, 8)
        uuidBytes[18] = '-'.code.toByte()
        ByteHex.formatBytesInto(leastSignificantBits, uuidBytes, 19, 0, 2)
        uuidBytes[23] = '-'.code.toByte()
        ByteHex.formatBytesInto(leastSignificantBits, uuidBytes, 24, 2, 8)

        return String(uuidBytes, Charsets.UTF_8)
    }

    companion object {
        val NIL = Uuid(0L, 0L)
    }
}
