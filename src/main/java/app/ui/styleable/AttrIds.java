/*
 * Holds five public int arrays of identifiers. Each array lists its values in ascending order, and
 * the same value can appear in more than one array, as 16842960 does in themeAttrs and chipAttrs.
 */
package app.ui.styleable;

public abstract class AttrIds {
    /**
     * final fixes only the array reference; any code can still overwrite the elements.
     */
    public static final int[] themeAttrs = {
        16842960,
        2130968973,
        2130969042,
        2130969056,
        2130969252,
        2130969555,
        2130969556,
        2130969557,
        2130969558,
        2130969559,
        2130969605
    };
    public static final int[] fontAttrs = {
        16842755,
        16843245,
        2130968641,
        2130969507
    };
    public static final int[] dialogAttrs = {
        16844014,
        2130968578,
        2130969436,
        2130969924
    };
    public static final int[] colorAttrs = {2130969690};
    public static final int[] chipAttrs = {
        16842753,
        16842960,
        2130969611
    };
}
