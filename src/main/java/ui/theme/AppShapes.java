/*
 * Builds one o1_2 when the class loads, passing ShapeSizes extraSmall through extraLarge in that
 * order, each through G.e_2.a.
 */
package ui.theme;

import O.o1_2;

public abstract class AppShapes {

    public static final o1_2 defaultShapes;

    static {
        float noneSize = ShapeSizes.none;
        defaultShapes = new o1_2(
                G.e_2.a(ShapeSizes.extraSmall),
                G.e_2.a(ShapeSizes.small),
                G.e_2.a(ShapeSizes.medium),
                G.e_2.a(ShapeSizes.large),
                G.e_2.a(ShapeSizes.extraLarge)
        );
    }
}
