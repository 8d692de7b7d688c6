/*
 * Supplies icon-button content as a Kotlin Function2 that takes a composer and an int of change
 * bits. The constructor fixes variant and isActive, and invoke switches on variant. Each branch
 * may first return early through Q when the low two bits equal 2 and C() is true. Otherwise it
 * takes a painter from ComposeIconRegistry, a label and a color according to isActive, and passes
 * them with a c_2.j modifier to Y_2.a. Variants 0 to 3 cover mute, previous episode, next episode
 * and save, and every other value falls through to the password visibility toggle.
 */
package app.player.ui;

import kotlin.jvm.functions.Function2;
import R.m_2;
import R.q_2;
import R.R0_2;
import I6.e_2;
import I6.o_2;
import app.resources.drawable.ComposeIconRegistry;
import O.G_2;
import O.I_2;
import O.Y_2;
import d0.n_2;
import k0.u_2;
import kotlin.Unit;
import androidx.compose.ui.graphics.painter.Painter;

/** Icon content of several icon buttons; {@code variant} selects the button. */
public final class PlayerControlsLambda implements Function2 {

    /**
     * Chooses the branch in invoke: 0 to 3 have their own icons, and every other int, negative
     * ones included, reaches the default branch.
     */
    public final int variant;
    /**
     * Picks between the paired icons and labels in cases 0, 3 and default, while in cases 1 and 2
     * it changes only the color.
     */
    public final boolean isActive;

    public PlayerControlsLambda(boolean isActive, int variant) {
        this.variant = variant;
        this.isActive = isActive;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (variant) {
            case 0: {
                m_2 composer = (m_2) arg0;
                int changed = ((Number) arg1).intValue();
                // Nothing changed and the composer may skip this group
                if ((changed & 3) == 2) {
                    // Low two bits equal to 2 take this path; for example, changed 6 (0b110) does,
                    // while 3 or 0 do not. Q is called only when C() returns true; otherwise
                    // drawing continues.
                    q_2 composerImpl = (q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.Q();
                        return Unit.INSTANCE;
                    }
                }
                // Active state takes unmuteIcon with the label "Unmute", and inactive state takes
                // muteIcon with "Mute". The registry value, the composer and 0 go to o_2.b, whose
                // result is used as the Painter.
                Painter painter = o_2.b(isActive ? (e_2) ComposeIconRegistry.unmuteIcon.getValue()
                        : (e_2) ComposeIconRegistry.muteIcon.getValue(), composer, 0);
                String label = isActive ? "Unmute" : "Mute";
                long color;
                // Color is u_2.c in both states, so only the icon and the label follow isActive in
                // this case.
                color = u_2.c;
                // Case 0 passes 3456 as the next-to-last argument, where cases 1 and 2 pass 432
                // and cases 3 and default pass 384.
                Y_2.a(
                    painter,
                    label,
                    androidx.compose.foundation.layout.c_2.j(n_2.b, 28),
                    color,
                    composer,
                    3456,
                    0
                );
                return Unit.INSTANCE;
            }
            case 1: {
                m_2 composer = (m_2) arg0;
                int changed = ((Number) arg1).intValue();
                if ((changed & 3) == 2) {
                    q_2 composerImpl = (q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.Q();
                        return Unit.INSTANCE;
                    }
                }
                Painter painter = o_2.b(((e_2) ComposeIconRegistry.previousEpisodeIcon.getValue()), composer, 0);
                long color;
                // Active keeps u_2.c unchanged, while inactive passes 0.35f and the same base
                // u_2.c to u_2.b, so both colors start from one value.
                color = isActive ? u_2.c : u_2.b(0.35f, u_2.c);
                Y_2.a(
                    painter,
                    "Previous episode",
                    androidx.compose.foundation.layout.c_2.j(n_2.b, 28),
                    color,
                    composer,
                    432,
                    0
                );
                return Unit.INSTANCE;
            }
            case 2: {
                m_2 composer = (m_2) arg0;
                int changed = ((Number) arg1).intValue();
                if ((changed & 3) == 2) {
                    q_2 composerImpl = (q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.Q();
                        return Unit.INSTANCE;
                    }
                }
                // Mirrors case 1 with nextEpisodeIcon and the label "Next episode"; the 28 passed
                // to c_2.j, the int 432 and the color rule are the same.
                Painter painter = o_2.b(((e_2) ComposeIconRegistry.nextEpisodeIcon.getValue()), composer, 0);
                long color;
                color = isActive ? u_2.c : u_2.b(0.35f, u_2.c);
                Y_2.a(
                    painter,
                    "Next episode",
                    androidx.compose.foundation.layout.c_2.j(n_2.b, 28),
                    color,
                    composer,
                    432,
                    0
                );
                return Unit.INSTANCE;
            }
            case 3: {
                m_2 composer = (m_2) arg0;
                int changed = ((Number) arg1).intValue();
                if ((changed & 3) == 2) {
                    q_2 composerImpl = (q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.Q();
                        return Unit.INSTANCE;
                    }
                }
                Painter painter;
                // Each branch opens two V groups with its own keys and closes them with two
                // p(false) calls before the label is chosen. Adding or dropping a call on one side
                // would leave the opens and closes unequal.
                if (isActive) {
                    q_2 composerImpl = (q_2) composer;
                    composerImpl.V(1507087914);
                    composerImpl.V(1643122265);
                    painter = o_2.b(((e_2) ComposeIconRegistry.savedIcon.getValue()), composer, 0);
                    composerImpl.p(false);
                    composerImpl.p(false);
                } else {
                    q_2 composerImpl = (q_2) composer;
                    composerImpl.V(1507089356);
                    composerImpl.V(352907737);
                    painter = o_2.b(((e_2) ComposeIconRegistry.saveIcon.getValue()), composer, 0);
                    composerImpl.p(false);
                    composerImpl.p(false);
                }
                // isActive is final, so the icon, label and color always follow the same
                // value.
                String label = isActive ? "Đã lưu" : "Lưu";
                long color;
                // Color comes from the G_2 returned by k(I_2.a): field a when active and field o
                // otherwise, each read inside its own V and p(false) pair.
                if (isActive) {
                    q_2 composerImpl = (q_2) composer;
                    composerImpl.V(1507094251);
                    color = ((G_2) composerImpl.k(I_2.a)).a;
                    composerImpl.p(false);
                } else {
                    q_2 composerImpl = (q_2) composer;
                    composerImpl.V(1507096016);
                    color = ((G_2) composerImpl.k(I_2.a)).o;
                    composerImpl.p(false);
                }
                // Case 3 passes 24 to c_2.j, where cases 0 to 2 pass 28 and default passes 20.
                Y_2.a(
                    painter,
                    label,
                    androidx.compose.foundation.layout.c_2.j(n_2.b, 24),
                    color,
                    composer,
                    384,
                    0
                );
                return Unit.INSTANCE;
            }
            default: {
                m_2 composer = (m_2) arg0;
                int changed = ((Number) arg1).intValue();
                if ((changed & 3) == 2) {
                    q_2 composerImpl = (q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.Q();
                        return Unit.INSTANCE;
                    }
                }
                Painter painter;
                // Active state shows hidePasswordIcon with "Ẩn mật khẩu" (hide password), and
                // inactive state shows showPasswordIcon with "Hiện mật khẩu" (show password).
                if (isActive) {
                    q_2 composerImpl = (q_2) composer;
                    composerImpl.V(-1308925995);
                    composerImpl.V(2097200077);
                    painter = o_2.b(((e_2) ComposeIconRegistry.hidePasswordIcon.getValue()), composer, 0);
                    composerImpl.p(false);
                    composerImpl.p(false);
                } else {
                    q_2 composerImpl = (q_2) composer;
                    composerImpl.V(-1308924363);
                    composerImpl.V(963143666);
                    painter = o_2.b(((e_2) ComposeIconRegistry.showPasswordIcon.getValue()), composer, 0);
                    composerImpl.p(false);
                    composerImpl.p(false);
                }
                String label = isActive ? "Ẩn mật khẩu" : "Hiện mật khẩu";
                R0_2 key = I_2.a;
                long color;
                q_2 composerImpl = (q_2) composer;
                // Unlike case 3, the color is read from field s of the same G_2 whatever isActive
                // is, with no V and p(false) pair around it.
                color = ((G_2) composerImpl.k(key)).s;
                Y_2.a(
                    painter,
                    label,
                    androidx.compose.foundation.layout.c_2.j(n_2.b, 20),
                    color,
                    composer,
                    384,
                    0
                );
                return Unit.INSTANCE;
            }
        }
    }
}
