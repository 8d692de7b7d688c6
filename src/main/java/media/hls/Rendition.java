/*
 * Pairs a URI with a Format and group ID. The constructor stores the references as given, with no
 * null checks.
 */
package media.hls;

import androidx.media3.common.Format;

import android.net.Uri;

public final class Rendition {
    public final Uri url;

    public final Format format;

    public final String groupId;

    public Rendition(Uri url, Format format, String groupId) {
        this.url = url;
        this.format = format;
        this.groupId = groupId;
    }

}
