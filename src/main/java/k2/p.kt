package k2

import androidx.media3.exoplayer.upstream.ParsingLoadable

/** Media3's ParsingLoadable.Parser, as the shrunk media code names it. */
interface p<T> : ParsingLoadable.Parser<T>
