/*
 * Robolectric tests of app start-up and the main screen's bottom tabs. The splash screen is built
 * with a launch intent, and the looper is advanced one second so it can forward to the main
 * screen; a second test recreates the splash inside that second. The tab test clicks each of the
 * four tabs. It uses shown to check that only the page tagged with that tab's index is visible,
 * and that the selection survives recreation.
 */
package com.ralveria.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.settings.CalculatorFragment;
import app.settings.CategoryFragment;
import app.settings.DeviceCategoryFragment;
import app.settings.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class LaunchAndTabsTest {

    @Test
    public void splashOpensMainAfterASecondWithItsExtrasAndSwallowsBack() {
        Intent launch = new Intent().putExtra("from", "notification");
        ActivityController<SplashActivity> controller =
                Robolectric.buildActivity(SplashActivity.class, launch).setup();
        SplashActivity splash = controller.get();
        // Back returns true, meaning it is consumed, and nothing is started before the delay ends.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Advancing the main looper clock by 1000 ms lets the delayed start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The launch intent's extras are carried into the main screen's intent.
        assertEquals("notification", next.getStringExtra("from"));
        assertTrue(splash.isFinishing());
        // Keys other than back are not consumed.
        assertFalse(splash.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }

    @Test
    public void splashRecreatedWithinASecondOpensMainOnce() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Recreating before the delay has run must still lead to only one start of the main
        // screen.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        SplashActivity splash = controller.get();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes what it returns, so null here means only one start was
        // recorded.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void tappingATabShowsItsPageAndTheTabSurvivesRecreation() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The bar is looked up by its numeric resource id.
        BottomNavigationBar bar = activity.findViewById(2131296379);
        assertEquals(4, bar.mBottomNavigationTabs.size());
        assertTrue(shown(activity, "0") instanceof CalculatorFragment);

        Class<?>[] pages = {CalculatorFragment.class, CategoryFragment.class, DeviceCategoryFragment.class, SettingsFragment.class};
        // Tabs are clicked from last to first, so each click moves away from the page shown
        // before; each page is tagged with its tab index as a string.
        for (int tab = 3; tab >= 0; tab--) {
            bar.mBottomNavigationTabs.get(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tab, activity.currentIndex);
            assertTrue(pages[tab].isInstance(shown(activity, String.valueOf(tab))));
        }

        bar.mBottomNavigationTabs.get(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tools = shown(activity, "2");
        controller.recreate();
        MainActivity recreated = controller.get();
        assertEquals(2, recreated.currentIndex);
        Fragment restored = shown(recreated, "2");
        assertTrue(restored instanceof DeviceCategoryFragment);
        // Recreation builds a new fragment for the saved tab rather than keeping the old object,
        // and the activity tracks that new instance.
        assertFalse(restored == tools);
        assertSame(restored, recreated.currentFragment);
        assertEquals(2, ((BottomNavigationBar) recreated.findViewById(2131296379)).mSelectedPosition);
    }

    /** The fragment under the tag, checked to be the only page of the container on screen. */
    private static Fragment shown(MainActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(fragment);
        assertNotNull(fragment.getView());
        assertEquals(View.VISIBLE, fragment.getView().getVisibility());
        // Only tags 0 to 3 are checked; a page whose view was never created is skipped.
        for (int i = 0; i < 4; i++) {
            Fragment other = activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            if (other != null && other != fragment && other.getView() != null) {
                assertEquals(View.GONE, other.getView().getVisibility());
            }
        }
        return fragment;
    }
}
