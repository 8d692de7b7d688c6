package P1

import androidx.media3.common.DrmInitData

/** Media3's DrmInitData, as the shrunk media code types a field; it holds the real one. */
class n_2(@JvmField val drmInitData: DrmInitData)
