package media.hls;

import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;

/** Media3's HlsMediaPlaylist.ServerControl, as the copied playlist keeps it. */
public final class ServerControl {

    public final HlsMediaPlaylist.ServerControl serverControl;

    public ServerControl(HlsMediaPlaylist.ServerControl serverControl) {
        this.serverControl = serverControl;
    }
}
