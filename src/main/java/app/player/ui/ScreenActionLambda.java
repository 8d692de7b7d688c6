/*
 * Re-invokes one of several composables as a Kotlin Function2 of a composer and an Integer. The
 * four constructors store title, placeholder and callback in content, firstArg and secondArg in
 * different orders. invoke casts those fields back according to variant, so the constructor and
 * the variant must agree or the call fails with ClassCastException. Every branch passes
 * d_2.Z(changedFlags | 1) as the last argument and returns Unit.INSTANCE.
 */
package app.player.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import R.d_2;
import R.m_2;
import app.movie.ui.MovieDetailComponents;
import com.valberen.mobile.api.dto.InterestDto;
import com.valberen.mobile.api.dto.MovieDto;
import com.valberen.mobile.api.dto.PersonDto;
import home.HomeSections;
import home.InterestCardColors;
import java.util.List;
import kotlin.Unit;
import kotlin.Function;
import androidx.compose.ui.graphics.painter.Painter;
import widgets.LazyKt;

/** Restart lambda shared by several composables; {@code variant} selects which one is re-invoked. */
public final class ScreenActionLambda implements Function2 {

    public final int variant;
    /**
     * Typed as the base Kotlin Function so it can hold a Function0 or a Function3; each case casts
     * it to the arity its target takes.
     */
    public final Function content;
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Stored as given, and invoke sets the lowest bit before passing it to d_2.Z, so 4 becomes 5
     * while 5 stays 5.
     */
    public final int changedFlags;

    /**
     * Fixed variant 1. firstArg holds title, secondArg holds placeholder, and the Function3 goes in
     * content, which case 1 casts back to Function3.
     */
    public ScreenActionLambda(String title, String placeholder, Function3 content, int changedFlags) {
        this.variant = 1;
        this.firstArg = title;
        this.secondArg = placeholder;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixed variant 5. content holds the Function0 title, firstArg the placeholder and secondArg the
     * Z.a_2, which is the layout case 5 reads.
     */
    public ScreenActionLambda(Function0 title, String placeholder, Z.a_2 content, int changedFlags) {
        this.variant = 5;
        this.content = title;
        this.firstArg = placeholder;
        this.secondArg = content;
        this.changedFlags = changedFlags;
    }

    /**
     * secondArg takes title and firstArg takes placeholder, the reverse of the variant-1
     * constructor. content is a Function0, as cases 0, 2, 4, 6 and default expect.
     */
    public ScreenActionLambda(Object title, Object placeholder, Function0 content, int changedFlags, int variant) {
        // Variant is chosen by the caller here; cases 0, 2 and default read secondArg as the first
        // target argument and firstArg as the second.
        this.variant = variant;
        this.secondArg = title;
        this.firstArg = placeholder;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Here the Function0 goes into content and the Function into firstArg; case 3 relies on this when it
     * casts firstArg to Function1.
     */
    public ScreenActionLambda(Object title, Function0 placeholder, Function content, int changedFlags, int variant) {
        // With this layout, secondArg supplies the Integer or List for cases 3 and 4, and content
        // supplies their Function0.
        this.variant = variant;
        this.secondArg = title;
        this.content = placeholder;
        this.firstArg = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (variant) {
            case 0: {
                // Every case casts arg1 to Integer and calls getClass on it, which throws on a
                // null or non-Integer value; the value itself is never used.
                m_2 composer = (m_2) arg0;
                ((Integer) arg1).getClass();
                int flags = d_2.Z(changedFlags | 1);
                // secondArg must be a Painter and firstArg a String, the order the constructor
                // taking a Function0 content and a variant stores them in.
                MovieDetailComponents.IconLabelButton(
                    (Painter) secondArg,
                    (String) firstArg,
                    (Function0) content,
                    composer,
                    flags
                );
                return Unit.INSTANCE;
            }
            case 1: {
                m_2 composer = (m_2) arg0;
                ((Integer) arg1).getClass();
                int flags = d_2.Z(changedFlags | 1);
                // Only the variant-1 constructor fits here, because firstArg and secondArg are
                // both Strings and content is a Function3.
                MovieDetailComponents.HintedSection(
                    (String) firstArg,
                    (String) secondArg,
                    (Function3) content,
                    composer,
                    flags
                );
                return Unit.INSTANCE;
            }
            case 2: {
                m_2 composer = (m_2) arg0;
                ((Integer) arg1).getClass();
                int flags = d_2.Z(changedFlags | 1);
                // secondArg must hold a PersonDto and firstArg a String, or the casts throw.
                MovieDetailComponents.PersonCard(
                    (PersonDto) secondArg,
                    (String) firstArg,
                    (Function0) content,
                    composer,
                    flags
                );
                return Unit.INSTANCE;
            }
            case 3: {
                m_2 composer = (m_2) arg0;
                ((Integer) arg1).getClass();
                int flags = d_2.Z(changedFlags | 1);
                // secondArg is cast to Integer, content to Function0 and firstArg to Function1.
                MovieDetailComponents.filterChip(
                    (Integer) secondArg,
                    (Function0) content,
                    (Function1) firstArg,
                    composer,
                    flags
                );
                return Unit.INSTANCE;
            }
            case 4: {
                m_2 composer = (m_2) arg0;
                ((Integer) arg1).getClass();
                int flags = d_2.Z(changedFlags | 1);
                // Same layout as case 3 but with a List in secondArg, so it suits the constructor
                // taking a Function0 placeholder and a Function content.
                LazyKt.SelectableList(
                    (List) secondArg,
                    (Function1) firstArg,
                    (Function0) content,
                    composer,
                    flags
                );
                return Unit.INSTANCE;
            }
            case 5: {
                m_2 composer = (m_2) arg0;
                ((Integer) arg1).getClass();
                int flags = d_2.Z(changedFlags | 1);
                // Reads the variant-5 layout: the Function0 title in content, the String
                // placeholder in firstArg and the Z.a_2 in secondArg.
                MovieDetailComponents.TitledSection(
                    (Function0) content,
                    (String) firstArg,
                    (Z.a_2) secondArg,
                    composer,
                    flags
                );
                return Unit.INSTANCE;
            }
            case 6: {
                m_2 composer = (m_2) arg0;
                ((Integer) arg1).getClass();
                int flags = d_2.Z(changedFlags | 1);
                // Both content and firstArg are cast to Function0, so either five-argument
                // constructor works as long as firstArg holds a Function0.
                MovieDetailComponents.MovieSummary(
                    (MovieDto) secondArg,
                    (Function0) content,
                    (Function0) firstArg,
                    composer,
                    flags
                );
                return Unit.INSTANCE;
            }
            // Any variant other than 0 to 6 ends here and needs an InterestDto in secondArg and an
            // InterestCardColors in firstArg.
            default: {
                m_2 composer = (m_2) arg0;
                ((Integer) arg1).getClass();
                int flags = d_2.Z(changedFlags | 1);
                HomeSections.InterestCard(
                    (InterestDto) secondArg,
                    (InterestCardColors) firstArg,
                    (Function0) content,
                    composer,
                    flags
                );
                return Unit.INSTANCE;
            }
        }
    }
}
