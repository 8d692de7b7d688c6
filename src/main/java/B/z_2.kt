package B

import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

/** Media3's LoadErrorHandlingPolicy.LoadErrorInfo, as the shrunk media code types a parameter; it holds the real one. */
class z_2(@JvmField val info: LoadErrorHandlingPolicy.LoadErrorInfo)
