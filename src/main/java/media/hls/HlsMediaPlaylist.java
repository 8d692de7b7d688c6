/*
 * Holds one parsed HLS media playlist as final fields. The constructor copies the segment,
 * trailing-part and rendition-report collections into Guava immutable collections. It then works
 * out durationUs from the last trailing part or, if there are none, the last segment, and clamps
 * the requested start offset into that duration. Base URI, tags and the independent-segments flag
 * go to HlsPlaylist. copyWithStreamKeys hands back the instance unchanged.
 */
package media.hls;

import androidx.media3.common.C;

import java.util.List;
import java.util.Map;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;

public final class HlsMediaPlaylist extends HlsPlaylist {

    public final int playlistType;

    public final long startTimeUs;

    public final boolean preciseStart;

    public final boolean hasDiscontinuitySequence;

    public final int discontinuitySequence;

    public final long mediaSequence;

    public final int version;

    public final long targetDurationUs;

    public final long partTargetDurationUs;

    public final boolean hasEndTag;

    public final boolean hasProgramDateTime;

    public final P1.n_2 protectionSchemes;

    public final ImmutableList segments;

    public final ImmutableList trailingParts;

    public final ImmutableMap renditionReports;

    public final long durationUs;

    public final long startOffsetUs;

    public final boolean hasNonNegativeStartOffset;

    public final ServerControl serverControl;

    public HlsMediaPlaylist(
            int playlistType,
            String baseUri,
            List tags,
            long startOffsetUs,
            boolean preciseStart,
            long startTimeUs,
            boolean hasDiscontinuitySequence,
            int discontinuitySequence,
            long mediaSequence,
            int version,
            long targetDurationUs,
            long partTargetDurationUs,
            boolean hasIndependentSegments,
            boolean hasEndTag,
            boolean hasProgramDateTime,
            P1.n_2 protectionSchemes,
            List<MediaSegment> segments,
            List<PartSegment> trailingParts,
            ServerControl serverControl,
            Map renditionReports) {
        super(baseUri, tags, hasIndependentSegments);

        this.playlistType = playlistType;
        this.startTimeUs = startTimeUs;
        this.preciseStart = preciseStart;
        this.hasDiscontinuitySequence = hasDiscontinuitySequence;
        this.discontinuitySequence = discontinuitySequence;
        this.mediaSequence = mediaSequence;
        this.version = version;
        this.targetDurationUs = targetDurationUs;
        this.partTargetDurationUs = partTargetDurationUs;
        this.hasEndTag = hasEndTag;
        this.hasProgramDateTime = hasProgramDateTime;
        this.protectionSchemes = protectionSchemes;
        // copyOf takes a snapshot, so later changes to the caller's lists or map do not reach this
        // playlist; a null element or entry makes copyOf throw.
        this.segments = ImmutableList.copyOf(segments);
        this.trailingParts = ImmutableList.copyOf(trailingParts);
        this.renditionReports = ImmutableMap.copyOf(renditionReports);

        // Any trailing part takes precedence over segments. For example, a last part starting at
        // 10000000 with duration 2000000 gives 12000000. With neither parts nor segments the
        // duration is 0, so any non-negative offset below clamps to 0.
        if (!trailingParts.isEmpty()) {
            PartSegment part = (PartSegment) Iterables.getLast(trailingParts);
            this.durationUs = part.relativeStartTimeUs + part.durationUs;
        } else if (!segments.isEmpty()) {
            MediaSegment segment = (MediaSegment) Iterables.getLast(segments);
            this.durationUs = segment.relativeStartTimeUs + segment.durationUs;
        } else {
            this.durationUs = 0;
        }

        // C.TIME_UNSET marks an unset offset and passes through unchanged. A non-negative
        // offset is capped at durationUs. A negative one counts back from the end, floored at 0.
        // With duration 30000000: 50000000 gives 30000000, -5000000 gives 25000000, and -40000000
        // gives 0.
        this.startOffsetUs =
                startOffsetUs != C.TIME_UNSET
                        ? startOffsetUs >= 0
                        ? Math.min(this.durationUs, startOffsetUs)
                        : Math.max(0, this.durationUs + startOffsetUs)
                        : C.TIME_UNSET;

        // Reads the raw parameter, not the clamped field, so -5000000 gives false even though the
        // stored offset becomes 25000000. C.TIME_UNSET is negative in Media3, so an unset offset
        // also gives false.
        this.hasNonNegativeStartOffset = startOffsetUs >= 0;
        this.serverControl = serverControl;
    }

    @Override
    public final Object copyWithStreamKeys(List streamKeys) {
        // Any stream keys, including an empty list, yield this same object with nothing filtered.
        return this;
    }

}
