/*
 * Stand-in for Material's styleable arrays: the attributes the check box reads, in index order
 * (0 button tint, 1 use the theme's colours).
 */
package style;

import com.ralveria.R;

public final class Styleables {
    private Styleables() {}

    public static final int[] CHECK_BOX = {R.attr.buttonTint, R.attr.useMaterialThemeColors};
}
