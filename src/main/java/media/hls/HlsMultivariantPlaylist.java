/*
 * Holds a multivariant playlist: its variants and audio and subtitle renditions as read-only
 * lists, plus muxed formats, variable definitions and session key data. The constructor builds
 * urls from every variant and rendition URI, deduplicated in first-seen order. copyWithStreamKeys
 * keeps only the entries that stream keys select through filterByTrackGroup and builds a new
 * instance, so urls is recomputed from what remains.
 */
package media.hls;

import androidx.media3.common.StreamKey;
import androidx.media3.common.Format;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class HlsMultivariantPlaylist extends HlsPlaylist {

    /**
     * Shared empty instance. muxedAudioFormat is null here while muxedCaptionFormats is an empty
     * list, so readers must handle both.
     */
    public static final HlsMultivariantPlaylist EMPTY = new HlsMultivariantPlaylist("",
            Collections.emptyList(),
            Collections.<MultivariantRendition>emptyList(),
            Collections.<Rendition>emptyList(),
            Collections.<Rendition>emptyList(),
            Collections.<Rendition>emptyList(),
            Collections.<Rendition>emptyList(),
            null,
            Collections.emptyList(),
            false,
            Collections.emptyMap(),
            Collections.emptyList()
    );


    public final List<Uri> urls;

    public final List<MultivariantRendition> variants;

    public final List<Rendition> audios;

    public final List<Rendition> subtitles;

    public final Format muxedAudioFormat;

    public final List muxedCaptionFormats;

    public final Map variableDefinitions;


    public final List sessionKeyDrmInitData;

    public HlsMultivariantPlaylist(
            String baseUri,
            List tags,
            List<MultivariantRendition> variants,
            List<Rendition> videos,
            List<Rendition> audios,
            List<Rendition> subtitles,
            List<Rendition> closedCaptions,
            Format muxedAudioFormat,
            List muxedCaptionFormats,
            boolean hasIndependentSegments,
            Map variableDefinitions,
            List sessionKeyDrmInitData) {

        super(baseUri, tags, hasIndependentSegments);

        // Variant URIs come first, then video, audio, subtitle and closed-caption URIs, each added
        // only if equals finds no match. For example, variants a, b, a and audios b, c give a, b,
        // c.
        ArrayList<Uri> urls = new ArrayList<>();
        for (int i = 0; i < variants.size(); i++) {

            MultivariantRendition variant = variants.get(i);
            Uri uri = variant.url;
            if (!urls.contains(uri)) {
                urls.add(uri);
            }
        }

        addUniqueUris(videos, urls);
        addUniqueUris(audios, urls);
        addUniqueUris(subtitles, urls);
        addUniqueUris(closedCaptions, urls);

        // unmodifiableList wraps the caller's list as a read-only view without copying, so the
        // caller's later changes still show through.
        this.urls = Collections.unmodifiableList(urls);
        this.variants = Collections.unmodifiableList(variants);
        Collections.unmodifiableList(videos);
        this.audios = Collections.unmodifiableList(audios);
        this.subtitles = Collections.unmodifiableList(subtitles);
        Collections.unmodifiableList(closedCaptions);
        this.muxedAudioFormat = muxedAudioFormat;
        // A null caption list stays null instead of becoming an empty list.
        this.muxedCaptionFormats =
                 muxedCaptionFormats != null
                        ? Collections.unmodifiableList(muxedCaptionFormats)
                        : null;
        // Collections.unmodifiableMap and unmodifiableList throw NullPointerException on null, so
        // both arguments must be non-null.
        this.variableDefinitions = Collections.unmodifiableMap(variableDefinitions);
        this.sessionKeyDrmInitData = Collections.unmodifiableList(sessionKeyDrmInitData);
    }

    /**
     * Appends each rendition URI not already in out, keeping first-seen order. The contains check
     * is linear, so the cost grows with the square of the URI count.
     */
    public static void addUniqueUris(List<Rendition> renditions, ArrayList<Uri> out) {
        for (int i = 0; i < renditions.size(); i++) {
            Uri uri = renditions.get(i).url;
            if (!out.contains(uri)) {
                out.add(uri);
            }
        }
    }


    /**
     * Keeps each element of in whose index equals key.streamIndex of some key with key.groupIndex equal to
     * trackGroup. Output keeps input order, and duplicate keys add an element only once. Every key
     * must be a StreamKey, or the cast throws.
     */
    public static <T extends Object> ArrayList<T> filterByTrackGroup(List<T> in, int trackGroup, List keys) {
        ArrayList<T> out = new ArrayList<>(keys.size());
        for (int i = 0; i < in.size(); i++) {
            T trackReference = in.get(i);
            for (int j = 0; j < keys.size(); j++) {
                StreamKey key = (StreamKey) keys.get(j);
                // streamIndex is matched against the position in this playlist's list, not in
                // urls.
                if (key.groupIndex == trackGroup && key.streamIndex == i) {
                    out.add(trackReference);
                    break;
                }
            }
        }
        return out;
    }

    @Override
    public final Object copyWithStreamKeys(List streamKeys) {
         // Track group 0 filters variants, 1 audios and 2 subtitles. Videos and closed captions
         // become empty, while base URI, tags, muxed formats, variable definitions and session key data carry
         // over.
         List<MultivariantRendition> variants = filterByTrackGroup(this.variants, 0, streamKeys);
         List<Rendition> videos =  Collections.<Rendition>emptyList();
         List<Rendition> audios = filterByTrackGroup(this.audios, 1, streamKeys);
         List<Rendition> subtitles =  filterByTrackGroup(this.subtitles, 2, streamKeys);
         List<Rendition> closedCaptions =  Collections.<Rendition>emptyList();

         Map variableDefinitions = this.variableDefinitions;
         List sessionKeyDrmInitData = this.sessionKeyDrmInitData;

        // For example, three variants with keys (0,2) and (1,0) give variants [v2], audios [a0]
        // and no subtitles, and urls then holds only the URIs of v2 and a0.
        return new HlsMultivariantPlaylist(
                 baseUri,
                tags,
                variants,
                videos,
                audios,
                subtitles,
                closedCaptions,
                this.muxedAudioFormat,
                this.muxedCaptionFormats,
                this.hasIndependentSegments,
                variableDefinitions,
                sessionKeyDrmInitData);
    }


}
