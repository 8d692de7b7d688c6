package W6;

import kotlin.jvm.functions.Function2;

/** Compose ui's Layout step that stores a node's composite key hash ([u]), and [j] Kotlin's string concatenation, as compiled-form code calls them. */
public final class b_2 {
    private b_2() {}

    /** Remembers [hash] and applies it to the node with [setter] (ComposeUiNode.SetCompositeKeyHash). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void u(int hash, R.q_2 composer, int value, Function2 setter) {
        composer.composer.updateRememberedValue(hash);
        composer.composer.apply(value, setter);
    }

    /** Intrinsics.stringPlus: [first] followed by [second]. */
    public static String j(String first, Object second) {
        return first + second;
    }
}
