package app.actor;

import androidx.compose.runtime.Composer;

import app.resources.drawable.ComposeIconRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.theme.BackIcon;

/**
 * Icon content for a bar: variant 0 draws the share icon at size 18, and any other variant draws
 * the back icon at size 20.
 */
public final class ButtonBarLambda implements Function2 {

    /**
     * These shared instances hold no state, so each is wrapped once in ComposableLambdaHolder.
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
                R.q_2 composer2 = R.q_2.of(composer);
                R.q_2 c;
                // Skip when nothing changed and the composer allows skipping.
                if ((((Number) changed).intValue() & 3) == 2 && (c = (R.q_2) composer2).C()) {
                    c.Q();
                } else {
                    R.q_2 c2 = (R.q_2) composer2;
                    c2.V(-904687801);
                    androidx.compose.ui.graphics.painter.Painter trailingIcon = I6.o_2.b((I6.e_2) ComposeIconRegistry.sendIcon.getValue(), c2, 0);
                    c2.p(false);
                    long j = k0.u_2.c;
                    O.Y_2.a(trailingIcon, "Chia sẻ", androidx.compose.foundation.layout.c_2.j(d0.n_2.b, 18), j,
                            composer2, 3504, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                R.q_2 composer2 = R.q_2.of(composer);
                R.q_2 c3;
                // Same skip rule as the share branch.
                if ((((Number) changed).intValue() & 3) == 2 && (c3 = (R.q_2) composer2).C()) {
                    c3.Q();
                } else {
                    androidx.compose.ui.graphics.vector.ImageVector temp2 = BackIcon.painter;
                    long j2 = k0.u_2.c;
                    O.Y_2.b(temp2, "Quay lại", androidx.compose.foundation.layout.c_2.j(d0.n_2.b, 20), j2,
                            composer2, 3510, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
