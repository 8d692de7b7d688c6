package I0

/** ui's CollectionInfo as the copied accessibility helpers read it: [a] rows, [b] columns. */
class b_2(@JvmField val a: Int, @JvmField val b: Int)
