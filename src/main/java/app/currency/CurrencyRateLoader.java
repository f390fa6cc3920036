/*
 * Downloads a JSON array of currency rates and stores them through CurrencyDao. The URL comes from
 * the "key_rates_url" preference, with a built-in default. fetchRates only queues the request with
 * OkHttp and returns at once. Parsing and saving happen later, inside the response callback on
 * OkHttp's own thread, so the rates are not yet stored when the call returns.
 */
package app.currency;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.AppPrefs;

import model.Currency;

import dao.CurrencyDao;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CurrencyRateLoader {

    public static void fetchRates(final Context context){
        final String ratesUrl = AppPrefs.getPreferences(context).getString("key_rates_url", "https://data.example/currency/data/currency_rate_all.json");

        OkHttpClient client =  new OkHttpClient();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(ratesUrl);
        requestBuilder.method("GET", null);
        Request request = requestBuilder.build();

        Call call = client.newCall(request);
        call.enqueue(new Callback (){

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) {

                try {
                    // string() reads the whole body into memory. A response whose body is not a
                    // JSON array, such as an error page, makes the JSONArray constructor throw.
                    String body = response.body().string();
                    JSONArray rates = new JSONArray(body);
                    int length = rates.length();
                    ArrayList<Currency> currencyList = new ArrayList<>();

                    // Every element must carry code, source, update_time and currency_num.
                    // getString and getDouble throw on a missing or mistyped key, which abandons
                    // the whole batch.
                    for(int i = 0; i < length; i++){
                        JSONObject object = rates.getJSONObject(i);
                        String code = object.getString("code");
                        String from = object.getString("source");
                        String updateTime = object.getString("update_time");
                        double ratio = object.getDouble("currency_num");

                        Currency c = new Currency();
                        c.rate = ratio;
                        c.updateTime = updateTime;
                        c.source = from;
                        c.code = code;
                        currencyList.add(c);
                    }

                    // The DAO is called only after the loop finishes, so it gets either all parsed
                    // rates at once or, after any exception above, none at all.
                    CurrencyDao currencyDao = new CurrencyDao(context);
                    currencyDao.saveAll(currencyList);

                }catch (Exception e){
                    // Exceptions from reading, parsing or saving are only printed, and the caller
                    // gets no signal either way.
                    e.printStackTrace();
                }

            }

        });

    }

}
