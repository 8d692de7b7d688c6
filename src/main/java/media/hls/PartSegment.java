package media.hls;

import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;

/** Media3's HlsMediaPlaylist.Part as the copied playlist reads it: start and duration in the playlist. */
public final class PartSegment {

    public final long relativeStartTimeUs;

    public final long durationUs;

    public PartSegment(HlsMediaPlaylist.Part part) {
        this.relativeStartTimeUs = part.relativeStartTimeUs;
        this.durationUs = part.durationUs;
    }
}
