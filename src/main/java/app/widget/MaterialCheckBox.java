/*
 * A check box that can tint its button with colors taken from the theme. The constructor wraps the
 * context in a theme overlay, then reads an optional explicit tint list and a flag asking for
 * theme colors. When the view is attached with the flag set and no tint present,
 * setUseMaterialThemeColors builds a four-state tint from three theme colors. That tint is cached
 * in materialTintList and reused afterwards.
 */
package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import style.ColorUtils;
import style.Styleables;
import theme.ThemeAttributes;

public class MaterialCheckBox extends AppCompatCheckBox {

  /** Set of states representing different checked values. */
  public static final int[][] CHECKED_STATE_SETS = new int[][] {
      {android.R.attr.state_enabled, android.R.attr.state_checked},
      {android.R.attr.state_enabled, -android.R.attr.state_checked},
      {-android.R.attr.state_enabled, android.R.attr.state_checked},
      {-android.R.attr.state_enabled, -android.R.attr.state_checked},
  };

  /**
   * Built on the first request for theme colors and reused from then on, so a theme change after
   * that point does not alter this view's tint.
   */
  @Nullable
  public ColorStateList materialTintList;
  public boolean useMaterialThemeColors;

  public MaterialCheckBox(Context context, @Nullable AttributeSet attrs) {
    // The overlay wrap and the attribute read below use the same style attribute and default style
    // pair, so both resolve against the same styling.
    super(overlay.ThemeOverlayWrapper.wrap(context, attrs, 2130968736, 2131886768), attrs, 2130968736);
    Context themedContext = getContext();
    TypedArray typedArray = ThemeAttributes.obtainStyledAttributes(themedContext, attrs, Styleables.CHECK_BOX, 2130968736, 2131886768);
    // Index 0 is an explicit button tint; when present it is applied here, and onAttachedToWindow
    // then leaves it in place.
    if (typedArray.hasValue(0)) {
      setButtonTintList(resource.ResourceUtils.getColorStateList(themedContext, typedArray, 0));
    }
    // Index 1 is the theme-colors flag, defaulting to false when absent.
    useMaterialThemeColors = typedArray.getBoolean(1, false);
    typedArray.recycle();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Theme colors are applied only when no tint list is set yet, so a tint from the layout or an
    // earlier setButtonTintList call wins.
    if (useMaterialThemeColors && getButtonTintList() == null) {
      setUseMaterialThemeColors(true);
    }
  }

  /**
   * If set to true, the check box is tinted with colors taken from the current theme;
   * if set to false, the button tint is cleared.
   */
  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    // Passing false clears any button tint, including one read from the layout.
    setButtonTintList(useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    if (materialTintList == null) {
      int colorControlActivated = ColorUtils.getColor(this, 2130968797);
      int colorSurface = ColorUtils.getColor(this, 2130968813);
      int colorOnSurface = ColorUtils.getColor(this, 2130968806);
      // colors[i] pairs with CHECKED_STATE_SETS[i]: enabled and checked, enabled and unchecked,
      // then the two disabled sets. A negative attribute means that state must be absent, and
      // ColorStateList uses the first set that matches.
      int[][] states = CHECKED_STATE_SETS;
      int[] colors = new int[states.length];

      // Each color comes from ColorUtils.layer with the surface color first and a fraction. The
      // checked enabled state uses the activated color at 1.0, and the unchecked enabled state
      // uses on-surface at 0.54. Both disabled sets use on-surface at 0.38, so they get identical
      // arguments.
      colors[0] = ColorUtils.layer(colorSurface, colorControlActivated, 1.0F);
      colors[1] = ColorUtils.layer(colorSurface, colorOnSurface, 0.54F);
      colors[2] = ColorUtils.layer(colorSurface, colorOnSurface, 0.38F);
      colors[3] = ColorUtils.layer(colorSurface, colorOnSurface, 0.38F);
      materialTintList = new ColorStateList(states, colors);
    }
    return materialTintList;
  }
}
