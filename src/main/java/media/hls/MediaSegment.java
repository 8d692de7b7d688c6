package media.hls;

import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;

/** Media3's HlsMediaPlaylist.Segment as the copied playlist reads it: start and duration in the playlist. */
public final class MediaSegment {

    public final long relativeStartTimeUs;

    public final long durationUs;

    public MediaSegment(HlsMediaPlaylist.Segment segment) {
        this.relativeStartTimeUs = segment.relativeStartTimeUs;
        this.durationUs = segment.durationUs;
    }
}
