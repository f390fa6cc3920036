/*
 * Checks how a NavigationView reacts to system window insets, using Robolectric with native
 * graphics. Each case puts a fresh view in a full-size FrameLayout and sends it a 24 px top inset
 * and a 48 px bottom inset. It then lays the view out again and draws it onto a white bitmap. The
 * assertions read the presenter's isBehindStatusBar flag, the first child's top padding, and
 * sample pixels near the top, middle and bottom to tell whether each inset band was painted.
 */
package app.nav;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.*;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.google.android.material.navigation.NavigationView;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NavInsetsListenerTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own activity, and each
     * show call replaces that activity's content view.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Lays the view out below topMargin with a status bar of 24 px and a navigation bar of 48 px; returns it drawn. */
    private Bitmap show(NavigationView nav, int topMargin, int navigationBarColor) {
        FrameLayout root = new FrameLayout(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        params.topMargin = topMargin;
        root.addView(nav, params);
        // The bottom strip takes this colour: black leaves a non-white pixel 10 px above the
        // bottom edge, and transparent leaves it white.
        activity.getWindow().setNavigationBarColor(navigationBarColor);
        activity.setContentView(root);
        // Idling first attaches and lays out the new content, so the insets below reach a view
        // that is already in the window.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The insets are built by hand so the numbers are fixed: 24 px at the top and 48 px at the
        // bottom, with no side insets.
        nav.dispatchApplyWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 48)).build());
        // The second layout pass and idle apply the inset padding before the width and height are
        // read for the bitmap.
        nav.requestLayout();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Bitmap bitmap = Bitmap.createBitmap(nav.getWidth(), nav.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // With a white background, any pixel that is still white means nothing was drawn there.
        canvas.drawColor(Color.WHITE);
        nav.draw(canvas);
        return bitmap;
    }

    @Test
    public void drawsEachInsetOnlyWhereTheViewMeetsItsBar() throws Exception {
        NavigationView nav = new NavigationView(activity, null);
        Bitmap bitmap = show(nav, 0, Color.BLACK);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("/tmp/lib_nav.png"));
        // Ten pixels above the bottom edge falls inside the 48 px bottom band.
        int bottom = nav.getHeight() - 10;
        assertTrue(nav.presenter.isBehindStatusBar);
        assertEquals(24, nav.getChildAt(0).getPaddingTop());
        // The point (10, 10) lies inside the 24 px top band.
        assertNotEquals(Color.WHITE, bitmap.getPixel(10, 10));
        assertEquals(Color.WHITE, bitmap.getPixel(10, nav.getHeight() / 2));
        assertNotEquals(Color.WHITE, bitmap.getPixel(10, bottom));

        nav = new NavigationView(activity, null);
        assertEquals(Color.WHITE, show(nav, 0, Color.TRANSPARENT).getPixel(10, bottom));

        nav = new NavigationView(activity, null);
        // With a 30 px top margin the view no longer reaches the 24 px status-bar area, so it is
        // not behind it: there is no top padding and both sampled ends stay white.
        bitmap = show(nav, 30, Color.BLACK);
        assertFalse(nav.presenter.isBehindStatusBar);
        assertEquals(0, nav.getChildAt(0).getPaddingTop());
        assertEquals(Color.WHITE, bitmap.getPixel(10, 10));
        assertEquals(Color.WHITE, bitmap.getPixel(10, nav.getHeight() - 10));
    }
}
