package media.hls;

import androidx.media3.exoplayer.upstream.ParsingLoadable;

/**
 * Both methods return ParsingLoadable.Parser. updatePlaylist receives the multivariant and media playlists together.
 */
public interface HlsPlaylistProvider {

    ParsingLoadable.Parser updatePlaylist(HlsMultivariantPlaylist multivariantPlaylist, HlsMediaPlaylist mediaPlaylist);

    ParsingLoadable.Parser createLoader();


}
