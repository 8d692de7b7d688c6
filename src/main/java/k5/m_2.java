package k5;

/** Kotlin's Lazy, as the shrunk code names it: {@code getValue()} gives the value, made on first use. */
public interface m_2 {
    Object getValue();
}
