package media.hls;

/**
 * Both methods return k2.p. updatePlaylist receives the multivariant and media playlists together.
 */
public interface HlsPlaylistProvider {

    k2.p updatePlaylist(HlsMultivariantPlaylist multivariantPlaylist, HlsMediaPlaylist mediaPlaylist);

    k2.p createLoader();


}
