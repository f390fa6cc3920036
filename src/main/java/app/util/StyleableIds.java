/*
 * Only constants: eleven public int arrays of ids, grouped by name. Each array lists its ids in
 * ascending numeric order, and several share values with one another.
 */
package app.util;

/**
 * Helper class to get stylable attrs
 */
public final class StyleableIds {

    /**
     * All six values here also appear, in the same relative order, in PreferenceAttrs and
     * SwitchAttrs.
     */
    public static final int[] ButtonAttrs =
        new int[] {
            16843247, 16843248, 16843249, 2130968891, 2130969469, 2130969470
        };

    public static final int[] CompoundButtonAttrs =
        new int[] {
            16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130968884, 2130968885,
            2130968886, 2130968890, 2130969273, 2130969323
        };

    public static final int[] TintAttrs =
        new int[] {
            2130969620
    };

    /**
     * Equals BorderAttrs followed by one trailing id, and that id is the single entry of
     * TintAttrs.
     */
    public static final int[] ColorAttrs =
        new int[] {
            16842930, 16843256, 2130968934, 2130968935, 2130969620
    };

    public static final int[] BorderAttrs = new int[] {
        16842930, 16843256, 2130968934, 2130968935
    };

    public static final int[] ThemeAttrs =
        new int[] {
            16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241,
            16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968621, 2130968623,
            2130968878, 2130968881, 2130968922, 2130968924, 2130969001, 2130969026, 2130969031, 2130969055, 2130969080,
            2130969088, 2130969285, 2130969312, 2130969396, 2130969407, 2130969420, 2130969468, 2130969574, 2130969643
    };

    public static final int[] IconAttrs =
        new int[] {
            16843239, 2130969051, 2130969286};

    public static final int[] ShapeAttrs =
        new int[] {
            16843039, 16843040, 2130969215, 2130969219
    };


    public static final int[] ElevationAttrs =
        new int[] {
            16842994, 16843062, 2130968616, 2130969224, 2130969393, 2130969414, 2130969617
    };

    public static final int[] PreferenceAttrs =
        new int[] {
            16843247, 16843248, 16843249, 16843627, 16843628, 2130968891, 2130969469, 2130969470,
            2130969477, 2130969478
    };

    /**
     * Holds exactly the same ten values in the same order as PreferenceAttrs, but as a separate
     * array, so editing one leaves the other unchanged.
     */
    public static final int[] SwitchAttrs =
        new int[] {
                16843247, 16843248, 16843249, 16843627, 16843628, 2130968891, 2130969469, 2130969470,
                2130969477, 2130969478
    };

}
