package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Callback that receives the floating action button for the given bar.
 */
public class BottomAppBarFabVisibilityListener extends FloatingActionButton.a_2 {
	public final BottomAppBar bar;

	public final int offset;
	/**
	 * The offset is fixed at construction and reused on every callback.
	 */
	public BottomAppBarFabVisibilityListener(BottomAppBar bar, int offset) {
		this.bar = bar;
		this.offset = offset;
	}
	@Override
	public void a(FloatingActionButton fab) {
		// Translation is set first, then the nested callback is registered with the same bar.
		fab.setTranslationX(bar.A(this.offset));
		
		fab.m(new FloatingActionButton.a_2() {
			@Override
			public void b(FloatingActionButton fab) {
				BottomAppBar.w(bar);
			}
		}, true);
	}
}
