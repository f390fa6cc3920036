/*
 * Checks what the rate loader and the DAO keep after bad input. It also checks that rates saved
 * after the main screen is open show up in its list. Failed fetches are driven through
 * MockWebServer responses and a shut-down server. Unknown codes go straight to the DAO, and the
 * late-rate case reuses the polling helpers from CurrencyJobTest.
 */
package com.zhima.currency;

import static com.zhima.currency.CurrencyJobTest.awaitRate;
import static com.zhima.currency.CurrencyJobTest.pointAt;
import static com.zhima.currency.CurrencyJobTest.shownAmount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.zhima.currency.ui.CurrencyMainActivity;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.currency.CurrencyRateLoader;
import dao.CurrencyDao;
import model.Currency;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** What the loader and the database keep when responses are bad, and rates that arrive late. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CurrencyRatesTest {
    @Rule
    public MockWebServer server = new MockWebServer();

    public final Application app = RuntimeEnvironment.getApplication();

    /**
     * Queues one response, starts a fetch, and waits up to five seconds for the request to arrive.
     * The fixed half-second sleep gives background parsing and saving time to finish before the
     * database is read.
     */
    public void fetchAndSettle(MockResponse response) throws Exception {
        server.enqueue(response);
        CurrencyRateLoader.fetchRates(app);
        server.takeRequest(5, TimeUnit.SECONDS);
        Thread.sleep(500);
    }

    @Test
    public void badResponsesSaveNothing() throws Exception {
        pointAt(server);
        // One entry lacks currency_num: the whole batch is dropped, the good USD entry too.
        fetchAndSettle(new MockResponse().setBody("[" + CurrencyJobTest.entry("USD", 720)
                + ",{\"code\":\"EUR\",\"source\":\"test\",\"update_time\":\"2024-05-01\"}]"));
        // A server error status with a non-JSON body must also leave the table unchanged.
        fetchAndSettle(new MockResponse().setResponseCode(500).setBody("<html>error</html>"));
        // With the server down, the third fetch fails to connect at all. No request can be taken,
        // so only the sleep is used.
        server.shutdown();
        CurrencyRateLoader.fetchRates(app);
        Thread.sleep(500);
        CurrencyDao dao = new CurrencyDao(app);
        // After all three failures, USD has no rate and no update time, so nothing from the
        // partial first batch was written.
        assertEquals(0, dao.findByCode("USD").rate, 0);
        assertNull(dao.findByCode("USD").updateTime);
    }

    @Test
    public void savedRatesSkipUnknownCodes() {
        Currency unknown = new Currency();
        unknown.code = "XXX";
        unknown.rate = 5;
        ArrayList<Currency> list = new ArrayList<>();
        list.add(unknown);
        CurrencyDao dao = new CurrencyDao(app);
        // The count is taken before the save, so the check holds whatever rows the table starts
        // with. A code with no existing row is neither inserted nor returned.
        int count = dao.findAll().size();
        dao.saveAll(list);
        assertEquals(count, dao.findAll().size());
        assertNull(dao.findByCode("XXX"));
    }

    @Test
    public void ratesArrivingLaterRefreshTheOpenList() throws Exception {
        CurrencyMainActivity main = Robolectric.buildActivity(CurrencyMainActivity.class).setup().get();
        // The screen is opened before any rate exists, so USD starts as NAN.
        assertEquals("NAN", shownAmount(main, "USD"));
        server.enqueue(new MockResponse().setBody(CurrencyJobTest.RATES));
        pointAt(server);
        CurrencyRateLoader.fetchRates(app);
        awaitRate(server, "HKD");
        // The list already open picks up the new rates without being recreated: 100 × 100 / 720 =
        // 13.89.
        assertEquals("13.89", shownAmount(main, "USD"));
    }
}
