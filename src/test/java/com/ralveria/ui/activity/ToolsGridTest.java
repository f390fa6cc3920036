/*
 * Robolectric test that opens the main screen's third tab and checks its tool grid. The grid has
 * six tiles, each labelled with the matching entry of the tools_all string array. Clicking a
 * tile's container starts that tile's screen, and tiles and target screens are matched by
 * position.
 */
package com.ralveria.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ralveria.R;
import com.zhima.currency.ui.CurrencySplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolsGridTest {
    @Test
    public void eachToolTileOpensItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) activity.findViewById(2131296379)).mBottomNavigationTabs.get(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The page is found by its tab-index tag "2", and the grid inside it by a numeric id.
        GridView grid = activity.getSupportFragmentManager().findFragmentByTag("2").getView().findViewById(2131296587);
        Class<?>[] screens = {CurrencySplashActivity.class, BMIActivity.class, HexConvertActivity.class,
                CompassActivity.class, UppercaseActivity.class, HuangLiActivity.class};
        assertEquals(screens.length, grid.getChildCount());
        for (int i = 0; i < screens.length; i++) {
            assertEquals(activity.getResources().getStringArray(R.array.tools_all)[i],
                    ((TextView) grid.getChildAt(i).findViewById(R.id.categoryName)).getText().toString());
            grid.getChildAt(i).findViewById(R.id.categoryGridContainer).performClick();
            // getNextStartedActivity removes the recorded start it returns, so each loop pass sees
            // only its own tile's screen.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
