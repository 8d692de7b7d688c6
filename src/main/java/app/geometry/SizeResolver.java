package app.geometry;

import kotlin.coroutines.Continuation;

/**
 * Strategy for resolving the size to use for a request.
 */
public interface SizeResolver {
    Object resolve(Continuation continuation);

    /**
     * Interface fields are implicitly static and final, so this shared instance is built once.
     */
    RealSizeResolver defaultResolver = createDefaultResolver();
    
    /**
     * Each call makes a new instance, separate from defaultResolver.
     */
    public static RealSizeResolver createDefaultResolver() {
        return new RealSizeResolver();
    }
}
