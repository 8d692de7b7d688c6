/*
 * Draws the icon content for a share button and a back button through two shared Function2
 * instances. Variant 0 resolves a painter from ComposeIconRegistry.sendIcon, and any other variant
 * uses BackIcon.painter. Both branches pass the painter, a text and a modifier on to O.Y_2.
 */
package app.actor;

import androidx.compose.runtime.Composer;

import app.resources.drawable.ComposeIconRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.theme.BackIcon;

public final class ButtonBarLambda implements Function2 {

    /**
     * Built once; ComposableLambdaHolder wraps these exact instances rather than creating new
     * ones.
     */
    public static final ButtonBarLambda shareInstance = new ButtonBarLambda(0);
    public static final ButtonBarLambda backInstance = new ButtonBarLambda(1);

    public final int variant;

    public ButtonBarLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (variant) {
            case 0: {
                R.q_2 composerImpl = R.q_2.of(composer);
                // Skip when nothing changed and the composer allows skipping.
                if ((((Number) changed).intValue() & 3) == 2 && composerImpl.C()) {
                    composerImpl.Q();
                } else {
                    // V(...) here pairs with p(false) after the painter lookup, and both run only
                    // on the non-skipped path; keep them together when changing the lookup.
                    composerImpl.V(-904687801);
                    androidx.compose.ui.graphics.painter.Painter shareIcon = I6.o_2.b((I6.e_2) ComposeIconRegistry.sendIcon.getValue(), composerImpl, 0);
                    composerImpl.p(false);
                    O.Y_2.a(shareIcon, "Chia sẻ", androidx.compose.foundation.layout.c_2.j(d0.n_2.b, 18), k0.u_2.c,
                            composerImpl, 3504, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                R.q_2 composerImpl = R.q_2.of(composer);
                // Same test as the share branch: changed 2 or 6 gives (changed & 3) == 2, while 3
                // gives 3 and always reaches the drawing branch.
                if ((((Number) changed).intValue() & 3) == 2 && composerImpl.C()) {
                    composerImpl.Q();
                } else {
                    O.Y_2.b(BackIcon.painter, "Quay lại", androidx.compose.foundation.layout.c_2.j(d0.n_2.b, 20), k0.u_2.c,
                            composerImpl, 3510, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
