package app.player.ui;

import A5.a_2;
import A5.l_2;
import A5.p;
import R.d_2;
import R.m_2;
import app.movie.ui.MovieDetailComponents;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

/** Re-invokes {@code ControlsRow} with the captured arguments when its scope recomposes. */
public final class SeekBarLambda implements p {

    public final boolean isPlaying;
    public final boolean isBuffering;
    public final boolean isSeeking;
    public final boolean isLive;
    public final long positionMillis;
    public final long bufferedMillis;
    public final boolean isEnabled;
    public final a_2 onSeek;
    public final l_2 thumbContent;
    public final a_2 trackContent;
    public final a_2 leadingContent;
    public final a_2 trailingContent;
    public final a_2 bufferContent;
    public final a_2 onPress;
    public final a_2 onRelease;
    public final a_2 onDrag;
    public final a_2 onTap;
    public final boolean isDragging;
    public final boolean isFocused;
    public final Modifier style;
    public final int changedFlags;
    /**
     * Two flag words; both reach ControlsRow after the composer, in this order.
     */
    public final int changedFlags1;

    public SeekBarLambda(boolean isPlaying, boolean isBuffering, boolean isSeeking,
            boolean isLive, long positionMillis, long bufferedMillis,
            boolean isEnabled, a_2 onSeek, l_2 thumbContent,
            a_2 trackContent, a_2 leadingContent,
            a_2 trailingContent, a_2 bufferContent,
            a_2 onPress, a_2 onRelease, a_2 onDrag,
            a_2 onTap, boolean isDragging, boolean isFocused,
            Modifier style, int changedFlags, int changedFlags1) {
        this.isPlaying = isPlaying;
        this.isBuffering = isBuffering;
        this.isSeeking = isSeeking;
        this.isLive = isLive;
        this.positionMillis = positionMillis;
        this.bufferedMillis = bufferedMillis;
        this.isEnabled = isEnabled;
        this.onSeek = onSeek;
        this.thumbContent = thumbContent;
        this.trackContent = trackContent;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.bufferContent = bufferContent;
        this.onPress = onPress;
        this.onRelease = onRelease;
        this.onDrag = onDrag;
        this.onTap = onTap;
        this.isDragging = isDragging;
        this.isFocused = isFocused;
        this.style = style;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // arg1 must be a non-null Integer, or the cast below throws.
        m_2 composer = (m_2) arg0;
        ((Integer) arg1).getClass();
        // Only the first word gets bit 0; changedFlags1 goes to d_2.Z as stored.
        int flags = d_2.Z(changedFlags | 1);
        int flags1 = d_2.Z(changedFlags1);
        boolean isFocused = this.isFocused;
        Modifier style = this.style;
        // thumbContent is the only l_2. The run of a_2 callbacks (onPress, onRelease, onDrag,
        // onTap) can be swapped without a compile error, so keep this order identical to
        // ControlsRow's.
        MovieDetailComponents.ControlsRow(isPlaying, isBuffering, isSeeking, isLive,
                positionMillis, bufferedMillis, isEnabled, onSeek, thumbContent,
                trackContent, leadingContent, trailingContent, bufferContent,
                onPress, onRelease, onDrag, this.onTap, isDragging, isFocused,
                style, composer, flags, flags1);
        return Unit.INSTANCE;
    }
}
