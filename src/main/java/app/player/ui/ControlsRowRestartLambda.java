/*
 * Holds the arguments of one MovieDetailComponents.ControlsRow call in final fields and makes that
 * call again each time invoke runs. The constructor captures the playback state, the callbacks,
 * the modifier and two flag words. invoke takes the composer from its first argument, adjusts the
 * flag words and passes everything back in ControlsRow's parameter order.
 */
package app.player.ui;

import kotlin.jvm.functions.*;
import R.d_2;
import R.m_2;
import app.movie.ui.MovieDetailComponents;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

/** Re-invokes {@code ControlsRow} with the captured arguments when its scope recomposes. */
public final class ControlsRowRestartLambda implements Function2 {

    public final boolean isPlaying;
    public final boolean isBuffering;
    public final boolean isLocked;
    public final boolean isMuted;
    public final long positionMs;
    public final long durationMs;
    public final boolean isLandscape;
    public final Function0 onPlayPause;
    public final Function1 onSeek;
    public final Function0 onRewind;
    public final Function0 onForward;
    public final Function0 onToggleOrientation;
    public final Function0 onToggleLock;
    public final Function0 onToggleMute;
    public final Function0 onPrevious;
    public final Function0 onNext;
    public final Function0 onMore;
    public final boolean hasPrevious;
    public final boolean hasNext;
    public final Modifier modifier;
    /**
     * First flag word. invoke sets its bit 0 before passing it to d_2.Z, so a stored 0b100 goes in
     * as 0b101.
     */
    public final int changedFlags;
    /**
     * Second flag word. Unlike changedFlags, it reaches d_2.Z exactly as stored, with no bit
     * forced.
     */
    public final int changedFlags1;

    /**
     * Stores each argument as given, with no checks. A null callback or modifier is kept and
     * passed on to ControlsRow unchanged.
     */
    public ControlsRowRestartLambda(boolean isPlaying, boolean isBuffering, boolean isLocked,
            boolean isMuted, long positionMs, long durationMs,
            boolean isLandscape, Function0 onPlayPause, Function1 onSeek,
            Function0 onRewind, Function0 onForward,
            Function0 onToggleOrientation, Function0 onToggleLock,
            Function0 onToggleMute, Function0 onPrevious, Function0 onNext,
            Function0 onMore, boolean hasPrevious, boolean hasNext,
            Modifier modifier, int changedFlags, int changedFlags1) {
        this.isPlaying = isPlaying;
        this.isBuffering = isBuffering;
        this.isLocked = isLocked;
        this.isMuted = isMuted;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.isLandscape = isLandscape;
        this.onPlayPause = onPlayPause;
        this.onSeek = onSeek;
        this.onRewind = onRewind;
        this.onForward = onForward;
        this.onToggleOrientation = onToggleOrientation;
        this.onToggleLock = onToggleLock;
        this.onToggleMute = onToggleMute;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.onMore = onMore;
        this.hasPrevious = hasPrevious;
        this.hasNext = hasNext;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // arg0 must be an m_2 and arg1 an Integer. Otherwise the cast here or on the next line
        // throws ClassCastException, and a null arg1 throws NullPointerException. The value of
        // arg1 is never read.
        m_2 composer = (m_2) arg0;
        ((Integer) arg1).getClass();
        // OR with 1 forces bit 0 on this word only; changedFlags 0b010 becomes 0b011.
        int flags = d_2.Z(changedFlags | 1);
        int flags1 = d_2.Z(changedFlags1);
        // onSeek is the only Function1. The run of Function0 callbacks (onToggleMute, onPrevious, onNext,
        // onMore) can be swapped without a compile error, so keep this order identical to
        // ControlsRow's.
        MovieDetailComponents.ControlsRow(isPlaying, isBuffering, isLocked, isMuted,
                positionMs, durationMs, isLandscape, onPlayPause, onSeek,
                onRewind, onForward, onToggleOrientation, onToggleLock,
                onToggleMute, onPrevious, onNext, onMore, hasPrevious, hasNext,
                modifier, composer, flags, flags1);
        // Each call returns the same Unit.INSTANCE, whatever ControlsRow did.
        return Unit.INSTANCE;
    }
}
