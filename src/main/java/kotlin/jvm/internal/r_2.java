package kotlin.jvm.internal;

/** Kotlin's Intrinsics under its shrunk name: h is sanitizeStackTrace(throwable, classNameToDrop). */
public final class r_2 {
    private r_2() {
    }

    public static <T extends Throwable> T h(T throwable, String classNameToDrop) {
        return Intrinsics.sanitizeStackTrace(throwable, classNameToDrop);
    }
}
