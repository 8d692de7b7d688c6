package P1

/** Media3's Tracks.Group, as the shrunk code names it. */
typealias c0_2 = androidx.media3.common.Tracks.Group
