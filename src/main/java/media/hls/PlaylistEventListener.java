/*
 * Callbacks for a playlist change and for a load error on a URL; onPlaylistError returns a boolean
 * to its caller.
 */
package media.hls;

import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import android.net.Uri;

public interface PlaylistEventListener {

     void onPlaylistChanged();

     boolean onPlaylistError(Uri url, LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo, boolean forceRetry);

}
