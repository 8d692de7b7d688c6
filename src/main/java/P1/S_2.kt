package P1

import androidx.media3.common.StreamKey

/** Media3's StreamKey as the shrunk media code reads it: [k] its group index, [l] its stream index. */
class S_2(@JvmField val key: StreamKey) {
    @JvmField val k: Int = key.groupIndex
    @JvmField val l: Int = key.streamIndex
}
