package P1

import androidx.media3.common.Format

/** Media3's Format, as the shrunk media code types a field; it holds the real one. */
class r_2(@JvmField val format: Format)
