package media.hls;

import P1.r_2;

import android.net.Uri;

/**
 * Binds one rendition URL to its format and group id.
 */
public final class Rendition {
    public final Uri url;

    public final r_2 format;

    public final String groupId;

    public Rendition(Uri url, r_2 format, String groupId) {
        this.url = url;
        this.format = format;
        this.groupId = groupId;
    }

}
