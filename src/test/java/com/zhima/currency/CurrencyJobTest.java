/*
 * Runs the currency screens end to end against a MockWebServer. A test first points the rate-URL
 * preference at the server, then the splash fetches the rates. The test polls the DAO until they
 * are saved, and the main screen then converts typed amounts between the listed currencies. The
 * static helpers are also used by the other currency tests: they build response JSON, point at the
 * server, wait for saved rates, and find texts and row amounts in the view tree.
 */
package com.zhima.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zhima.currency.ui.CurrencyMainActivity;
import com.zhima.currency.ui.CurrencySplashActivity;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import app.util.AppPrefs;
import dao.CurrencyDao;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** J11: the splash refreshes rates from the server the URL setting names, then the main screen converts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CurrencyJobTest {
    /**
     * Four rate entries. The expected amounts in these tests follow from these numbers: 100 CNY
     * shows as 100 × 100 / 720 = 13.89 USD and as 100 × 100 / 800 = 12.5 EUR.
     */
    public static final String RATES = "[" + entry("CNY", 100) + "," + entry("USD", 720) + "," + entry("EUR", 800) + "," + entry("HKD", 90) + "]";

    /**
     * As a rule, the server is started before each test and shut down after it, so every test gets
     * its own port and request queue.
     */
    @Rule
    public MockWebServer server = new MockWebServer();

    /**
     * Builds one JSON object with the fields the loader reads. The rate is concatenated as a
     * double, so 720 becomes 720.0 in the text.
     */
    public static String entry(String code, double rate) {
        return "{\"code\":\"" + code + "\",\"source\":\"test\",\"update_time\":\"2024-05-01 10:00:00\",\"currency_num\":" + rate + "}";
    }

    /** Points the rate URL setting at the server and waits until code's rate is saved. */
    public static void awaitRate(MockWebServer server, String code) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Waits up to five seconds for the fetch, and checks that it asked for the path set in
        // pointAt. A null result, meaning no request arrived, makes getPath throw.
        assertEquals("/currency/data/currency_rate_all.json", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // Polls every 50 ms, at most 100 times (about five seconds), until the code's saved rate
        // is non-zero. A timeout is not reported here, so a later assertion is what fails.
        for (int i = 0; i < 100 && new CurrencyDao(app).findByCode(code).rate == 0; i++) Thread.sleep(50);
        Thread.sleep(200); // the change notice follows the saved rates
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void pointAt(MockWebServer server) {
        // commit() writes synchronously, so the URL is in place before any activity or loader
        // reads it.
        AppPrefs.getPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("key_rates_url", server.url("/currency/data/currency_rate_all.json").toString()).commit();
    }

    /**
     * Depth-first search that returns the first TextView, in tree order, whose text equals text
     * exactly, or null if none matches.
     */
    public static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The amount the main list shows for code (scrolled to its row), or null when code has no row. */
    public static String shownAmount(CurrencyMainActivity main, String code) {
        // Idling first lets any pending list update land before positions are scanned.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = main.listView;
        for (int i = 0; i < list.getCount(); i++) {
            // This assumes the adapter's items line up with the list positions. setSelection
            // scrolls the matching row into the laid-out window, because only those children exist
            // as views.
            if (code.equals(main.adapter.items.get(i).code)) list.setSelection(i);
        }
        // The second idle lets the scroll relayout happen before the visible children are read.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (code.equals(((TextView) row.findViewById(R.id.item_currency_code)).getText().toString())) {
                return ((TextView) row.findViewById(R.id.item_currency_rate)).getText().toString();
            }
        }
        return null;
    }

    public void press(CurrencyMainActivity main, String... keys) {
        // Each key is found by its label anywhere in the keypad and clicked. A missing label gives
        // a NullPointerException.
        for (String key : keys) findText(main.keypad, key).performClick();
    }

    @Test
    public void splashRefreshesRatesThenTypedAmountIsConverted() throws Exception {
        server.enqueue(new MockResponse().setBody(RATES));
        pointAt(server);
        CurrencySplashActivity splash = Robolectric.buildActivity(CurrencySplashActivity.class).setup().get();
        awaitRate(server, "HKD");
        // Advances the main looper's clock by a second, so the splash's delayed start of the next
        // screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(CurrencyMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        CurrencyMainActivity main = Robolectric.buildActivity(CurrencyMainActivity.class, next).setup().get();
        // CNY is the base with an amount of 100 on first open. A code that got no rate from the
        // response, such as JPY here, shows NAN.
        assertEquals("CNY", main.baseCode.getText().toString());
        assertEquals("100", shownAmount(main, "CNY"));
        assertEquals("13.89", shownAmount(main, "USD"));
        assertEquals("12.5", shownAmount(main, "EUR"));
        assertEquals("NAN", shownAmount(main, "JPY"));

        main.amountEdit.performClick();
        // "C" clears the field, and the digits then build 720. At 720 CNY, the USD row reads 720 ×
        // 100 / 720 = 100.
        press(main, "C", "7", "2", "0");
        assertEquals("100", shownAmount(main, "USD"));
        // Backspace leaves 72, then the keys give "72." and "72.5". The second point is ignored,
        // so the field stays 72.5, and EUR reads 72.5 × 100 / 800 = 9.0625, shown as 9.06.
        press(main, "⌫", ".", "5", ".");
        assertEquals("72.5", main.amountEdit.getText().toString());
        assertEquals("9.06", shownAmount(main, "EUR"));
        // A tapped row becomes the base currency the amount is in.
        main.listView.performItemClick(null, 1, 0);
        // The amount 72.5 is now read as USD, so CNY shows 72.5 × 720 / 100 = 522.
        assertEquals("USD", main.baseCode.getText().toString());
        assertEquals("522", shownAmount(main, "CNY"));

        // Draws the whole window into a bitmap and saves it as a PNG, which needs the NATIVE
        // graphics mode set on the class.
        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("/tmp/currency_main.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
