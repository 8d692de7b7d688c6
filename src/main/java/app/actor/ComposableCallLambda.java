/*
 * Replays a call to ButtonRow (variant 0) or ResetPasswordSent (any other variant) with a text and
 * two Function0 values captured at construction, and returns Unit.INSTANCE.
 */
package app.actor;

import androidx.compose.runtime.Composer;

import app.ui.util.ResetPasswordSentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableCallLambda implements Function2 {

    public final int variant;
    public final String text;
    public final Function0 primaryContent;
    public final Function0 secondaryContent;
    public final int changedFlags;

    public ComposableCallLambda(String text, Function0 primary, Function0 secondary, int changedBits, int variant) {
        this.variant = variant;
        this.text = text;
        this.primaryContent = primary;
        this.secondaryContent = secondary;
        this.changedFlags = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A first argument that is not a Composer throws ClassCastException here.
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // Uses the captured flags, not the changed argument, OR-ed with 1 before R.d_2.Z; e.g.
        // captured 4 gives input 5, and captured 0 gives 1.
        int changedBits = R.d_2.Z(changedFlags | 1);
        switch (variant) {
            case 0:
                ButtonRowKt.ButtonRow(text, primaryContent, secondaryContent, composer2, changedBits);
                break;
            default:
                ResetPasswordSentKt.ResetPasswordSent(text, primaryContent, secondaryContent, composer2, changedBits);
                break;
        }
        return Unit.INSTANCE;
    }
}
