/*
 * Builds the splash screen and advances the clock a second so it starts its next activity. It then
 * builds the main screen from that intent, prints the activity's class name and every bottom tab's
 * label, and saves the whole window as a PNG under target.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ralveria.ui.activity.MainActivity;
import com.ralveria.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start, with Robolectric as its host: launches the splash, lets its second pass, starts
 * the activity it asked for, prints what shows and saves target/screen.png. Run it with
 * {@code mvn test -Dtest=StartExample}; the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A second of idle time lets the splash's delayed start run, so getNextStartedActivity has
        // an intent to return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("Showing: " + main.getClass().getSimpleName());
        // The view under this raw id is cast to BottomNavigationBar, and its tabs are read
        // directly from its list field.
        BottomNavigationBar bar = main.findViewById(2131296379);
        for (View tab : bar.mBottomNavigationTabs) {
            // The label is taken as each tab group's second child, read as a TextView.
            System.out.println("Tab: " + ((TextView) ((ViewGroup) tab).getChildAt(1)).getText());
        }

        View screen = main.getWindow().getDecorView();
        // The window is measured and laid out at exactly 1080×1920 pixels, whatever the configured
        // screen size, so the bitmap of the same size is fully covered.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screen.png");
        // Creates the target directory if it is absent, so opening the output stream does not
        // fail.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }
}
