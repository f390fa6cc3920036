/*
 * Moves the FAB while it is out of sight. Once hiding completes, the FAB is placed at the bar's X
 * translation for the stored offset and shown again. The bar's animation end is dispatched only
 * after the FAB reappears.
 */
package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BottomAppBarFabVisibilityListener extends FloatingActionButton.OnVisibilityChangedListener {
	public final BottomAppBar bar;

	public final int offset;
	public BottomAppBarFabVisibilityListener(BottomAppBar bar, int offset) {
		this.bar = bar;
		this.offset = offset;
	}
	@Override
	public void onHidden(FloatingActionButton fab) {
		fab.setTranslationX(bar.getFabTranslationX(this.offset));
		
		fab.show(new FloatingActionButton.OnVisibilityChangedListener() {
			@Override
			public void onShown(FloatingActionButton fab) {
				bar.dispatchAnimationEnd();
			}
		}, true);
	}
}
