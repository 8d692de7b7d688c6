package media.hls;

import java.util.List;

/**
 * Media3's HlsPlaylist as the copied playlists extend it: base URI, tags, the independent-segments
 * flag, and a copy narrowed to the given stream keys.
 */
public abstract class HlsPlaylist {

    public final String baseUri;

    public final List tags;

    public final boolean hasIndependentSegments;

    protected HlsPlaylist(String baseUri, List tags, boolean hasIndependentSegments) {
        this.baseUri = baseUri;
        this.tags = tags;
        this.hasIndependentSegments = hasIndependentSegments;
    }

    public abstract Object copyWithStreamKeys(List streamKeys);
}
