package media.hls;

import B.z_2;

import android.net.Uri;

/**
 * Callbacks for playlist changes and for errors on a given playlist URL.
 */
public interface PlaylistEventListener {

     void onPlaylistChanged();

     boolean onPlaylistError(Uri url, z_2 loadErrorInfo, boolean forceRetry);

}
