package L3

/** coil3's Dimension, as the copied sizing code tests it: a side in whole pixels ([a_2]) or undefined. */
interface c_2

/** coil3's Dimension.Pixels: [a] is the size in pixels. */
class a_2(@JvmField val a: Int) : c_2

/** coil3's Size: width [a], height [b]; [c] is Size.ORIGINAL, both sides undefined. */
class h_2(@JvmField val a: c_2, @JvmField val b: c_2) {
    private object Undefined : c_2

    companion object {
        @JvmField
        val c = h_2(Undefined, Undefined)
    }
}
