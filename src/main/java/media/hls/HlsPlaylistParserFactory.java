package media.hls;

import androidx.media3.exoplayer.upstream.ParsingLoadable;

/**
 * Both methods return a ParsingLoadable.Parser, a playlist parser; the first is for the media playlists of a multivariant one.
 */
public interface HlsPlaylistParserFactory {

    ParsingLoadable.Parser createPlaylistParser(HlsMultivariantPlaylist multivariantPlaylist, HlsMediaPlaylist previousMediaPlaylist);

    ParsingLoadable.Parser createPlaylistParser();


}
