/*
 * Defines six gradients, each a two-element list of u_2 wrapping M.d results, first stop then
 * second. Arrays.asList returns fixed-size lists backed by their arrays: add and remove throw,
 * while set would change a shared constant.
 */
package ui.theme;

import java.util.Arrays;
import java.util.List;

import k0.M;
import k0.u_2;

public abstract class Gradients {

    public static final List<u_2> primaryGradient = Arrays.asList(new u_2[] {
            new u_2(M.d(0xFFE21221L)), new u_2(M.d(0xFFFF4451L))});
    public static final List<u_2> secondaryGradient = Arrays.asList(new u_2[] {
            new u_2(M.d(0xFFFACC15L)), new u_2(M.d(0xFFFFE580L))});
    public static final List<u_2> tertiaryGradient = Arrays.asList(new u_2[] {
            new u_2(M.d(0xFF7210FFL)), new u_2(M.d(0xFF9D59FFL))});

    public static final List<u_2> accentGradient = Arrays.asList(new u_2[] {
            new u_2(M.d(0xFF335EF7L)), new u_2(M.d(0xFF5F82FFL))});

    public static final List<u_2> warmGradient = Arrays.asList(new u_2[] {
            new u_2(M.d(0xFF22BB9CL)), new u_2(M.d(0xFF35DEBCL))});

    public static final List<u_2> coolGradient = Arrays.asList(new u_2[] {
            new u_2(M.d(0xFFFB9400L)), new u_2(M.d(0xFFFFAB38L))});

}
