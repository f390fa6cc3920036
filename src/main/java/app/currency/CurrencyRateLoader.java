package app.currency;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import b3.Currency;

import c3.CurrencyDao;

import t3.b0_2;
import t3.d0_2;
import t3.f_2;
import t3.g_2;
import t3.z_2;

import x3.e_2;

/**
 * Fetches the full rate list and hands every parsed entry to CurrencyDao in a single saveAll call.
 */
public class CurrencyRateLoader {

    public static void fetchRates(final Context context){
        final String RATES_URL = "https://data.example/currency/data/currency_rate_all.json";

        z_2 client =  new z_2();

        b0_2.a_2 requestBuilder = new b0_2.a_2();
        requestBuilder.d(RATES_URL);
        requestBuilder.c("GET", null);
        b0_2 request = requestBuilder.a();

        e_2 call = new e_2(client,request,false);
        call.e(new g_2 (){

            // A failed request saves nothing and reports nothing.
            @Override
            public void a(f_2 call, IOException e) {

            }

            @Override
            public void b(f_2 call, d0_2 response) {

                try {
                    // A missing key, a non-numeric currency_num or malformed JSON throws into the
                    // catch below. The whole batch is then dropped, so saveAll gets every entry or
                    // none.
                    String body = response.g.C();
                    JSONArray obj = new JSONArray(body);
                    int length = obj.length();
                    ArrayList<Currency> currencyList = new ArrayList<>();

                    // An empty array yields an empty list, and saveAll is still called with it.
                    for(int i = 0; i < length; i++){
                        JSONObject object = obj.getJSONObject(i);
                        String ratioName = object.getString("code");
                        String from = object.getString("source");
                        String updateTime = object.getString("update_time");
                        double ratio = object.getDouble("currency_num");

                        Currency c = new Currency();
                        c.rate = ratio;
                        c.updateTime = updateTime;
                        c.source = from;
                        c.code = ratioName;
                        currencyList.add(c);
                    }

                    // Uses the Context captured from fetchRates, so that context must stay usable
                    // until the response arrives.
                    CurrencyDao currencyDao = new CurrencyDao(context);
                    currencyDao.saveAll(currencyList);

                }catch (Exception e){
                    e.printStackTrace();
                }

            }

        });

    }

}
