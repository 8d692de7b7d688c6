package media.hls;

import android.net.Uri;

import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist;

/** Media3's HlsMultivariantPlaylist.Variant as the copied playlist reads it: its URL. */
public final class MultivariantRendition {

    public final Uri url;

    public MultivariantRendition(HlsMultivariantPlaylist.Variant variant) {
        this.url = variant.url;
    }
}
