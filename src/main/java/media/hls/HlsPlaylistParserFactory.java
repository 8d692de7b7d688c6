package media.hls;

/**
 * Both methods return k2.p, a playlist parser; the first is for the media playlists of a multivariant one.
 */
public interface HlsPlaylistParserFactory {

    k2.p createPlaylistParser(HlsMultivariantPlaylist multivariantPlaylist, HlsMediaPlaylist previousMediaPlaylist);

    k2.p createPlaylistParser();


}
