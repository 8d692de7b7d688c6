package media.hls;

import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;

/** Media3's HlsMediaPlaylist.ServerControl, the value the copied playlist keeps under this name. */
public final class RenditionReports {

    public final HlsMediaPlaylist.ServerControl serverControl;

    public RenditionReports(HlsMediaPlaylist.ServerControl serverControl) {
        this.serverControl = serverControl;
    }
}
